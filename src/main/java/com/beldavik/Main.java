/*
 * Decrypts a Base64 cipher text given on the command line with a key built from a fixed prefix
 * plus the formatted current date, then Base64-decodes the result and prints it. seedx_Enc and
 * seedx_Dec are inverses: each trims or zero-pads the Base64-decoded key to 16 bytes and expands
 * it with SEEDX.SeedRoundKey into a 32-int schedule. Each then chains 16-byte blocks by XOR with
 * the previous cipher block, starting from the Base64-decoded IV. Encryption appends PKCS#5-style
 * padding, and decryption checks and strips it.
 */
package com.beldavik;

import com.md.common.util.SEEDX;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.net.util.Base64;

public class Main {
	public static void main(String[] args) {


		String plainText = "admin";
		byte[] init_vector = {0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01,0x01};
		// The IV is passed as Base64 because both cipher methods decode their init argument.
		String initVector = Base64.encodeBase64String(init_vector);
		
		String keyStr = "";
		
		StringBuilder sb = new StringBuilder("KEY_PREFIX_PLACEHOLDER");
		sb.append(new SimpleDateFormat("").format(new Date()));
		keyStr = sb.toString();
		
		// The key is encoded only because the cipher methods decode it again, and only its first
		// 16 bytes are used.
		String key = Base64.encodeBase64String(keyStr.getBytes());
		
		String plainText1 = "";
		if(args.length == 1){
			// With exactly one argument, the decrypted text must itself be Base64 and is decoded a
			// second time; otherwise an empty string is printed.
			plainText1 = new String(Base64.decodeBase64(seedx_Dec(key, args[0], initVector)));
		}
		
		System.out.print(plainText1);
	}
	
	public static String seedx_Enc(String _pbUserKey, String _pbData, String init){
		String enc_text = "";
		
		int pdwRoundKey[] = new int[32];
		byte[] tmp_pbUserKey = Base64.decodeBase64(_pbUserKey);
		byte[] pbUserKey = new byte[16];
		// A key longer than 16 bytes is truncated, and a shorter one leaves trailing zero bytes.
		if(tmp_pbUserKey.length >= 16){
			System.arraycopy(tmp_pbUserKey, 0, pbUserKey, 0, 16);
		}else{
			System.arraycopy(tmp_pbUserKey, 0, pbUserKey, 0, tmp_pbUserKey.length);
		}
		
		
		byte[] pbData = null;
		byte[] rowpbData = null;
		byte[] padding = null;
		try {
			rowpbData = _pbData.getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		int mod = rowpbData.length%16;
		
		// Padding is always 1 to 16 bytes, each equal to the count: a 5-byte input gets 11 bytes
		// of 0x0B, while a 16-byte input gets a whole extra block of 0x10.
		padding = new byte[16-mod];
		for(int i=0;i<padding.length;i++){		
			padding[i]=(byte)padding.length;
		}
		pbData = new byte[rowpbData.length+16-mod];
		System.arraycopy(rowpbData, 0, pbData, 0, rowpbData.length);
		System.arraycopy(padding, 0, pbData, rowpbData.length, padding.length);
		
		byte[] pbCipher = new byte[pbData.length];
		
		SEEDX.SeedRoundKey(pdwRoundKey, pbUserKey);
		
		
		// blockSize : 16
		byte tmppbCipher[] = new byte[16];
		byte tmppbData[] = new byte[16];
		
		// 시작 init값을 생성
		if(init != null){
			// With a null init, the first block is chained against zeros.
			byte[] tmppbData_tmp = Base64.decodeBase64(init);
			if(tmppbData_tmp.length >= 16){
				System.arraycopy(tmppbData_tmp, 0, tmppbCipher, 0, 16);
			}else{
				System.arraycopy(tmppbData_tmp, 0, tmppbCipher, 0, tmppbData_tmp.length);
			}				
		}
		
		// 암호화
		for(int i=0 ; pbData.length > i ; i+=16){
			System.arraycopy(pbData, i, tmppbData, 0, 16);
			for(int j=0 ; j<16 ; j++){
				// The plain block is XORed with the previous cipher block, which tmppbCipher still
				// holds from the last SeedEncrypt call.
				tmppbData[j] ^= tmppbCipher[j];
			}
			SEEDX.SeedEncrypt(tmppbData, pdwRoundKey, tmppbCipher);
			
			System.arraycopy(tmppbCipher, 0, pbCipher, i, 16);
		}
		
		enc_text = Base64.encodeBase64String(pbCipher);
		
		return enc_text;
	}


	public static String seedx_Dec(String _pbUserKey, String _pbCipher, String init){
		String dec_text = "";
		
		int pdwRoundKey[] = new int[32];	
		byte[] tmp_pbUserKey = Base64.decodeBase64(_pbUserKey);
		byte[] pbUserKey = new byte[16];
		if(tmp_pbUserKey.length >= 16){
			System.arraycopy(tmp_pbUserKey, 0, pbUserKey, 0, 16);
		}else{
			System.arraycopy(tmp_pbUserKey, 0, pbUserKey, 0, tmp_pbUserKey.length);
		}
		
		byte[] pbCipher = Base64.decodeBase64(_pbCipher);
		// Empty input, or input that is not whole 16-byte blocks, yields an empty string without
		// any decryption.
		if(pbCipher.length == 0 || pbCipher.length%16 != 0){
			return dec_text;
		}
		byte[] pbPlain = new byte[pbCipher.length];
		
		SEEDX.SeedRoundKey(pdwRoundKey, pbUserKey);
		
		
		// blockSize : 16
			byte tmppbCipher[] = new byte[16];
			byte tmppbPlain[] = new byte[16];
			
			// 시작 init값을 생성
			byte tmpoutbuff[] = new byte[16];

			if(init != null){
				byte[] tmppbData_tmp = Base64.decodeBase64(init);
				if(tmppbData_tmp.length >= 16){
					System.arraycopy(tmppbData_tmp, 0, tmpoutbuff, 0, 16);
				}else{
					System.arraycopy(tmppbData_tmp, 0, tmpoutbuff, 0, tmppbData_tmp.length);
				}				
			}



			// 복호화
			for(int i=0 ; pbCipher.length > i ; i+=16){
				System.arraycopy(pbCipher, i, tmppbCipher, 0, 16);
				
				SEEDX.SeedDecrypt(tmppbCipher, pdwRoundKey, tmppbPlain);
				for(int j=0 ; j<16 ; j++){
					// Undoes the chaining by XORing with the IV or the previous cipher block.
					tmppbPlain[j] ^= tmpoutbuff[j];
				}
				// The current cipher block is saved only after the XOR, because the next block
				// needs it.
				System.arraycopy(tmppbCipher, 0, tmpoutbuff, 0, 16);
				System.arraycopy(tmppbPlain, 0, pbPlain, i, 16);
			}
			
			
			// PKCS#5 Padding Check
			byte crcB = pbPlain[pbPlain.length-1];
			byte tmpcrcB = (byte)0xff;
			int crcI = 0xff & crcB;
			
			// A last byte of zero or above 16, or a failed match, leaves dec_text empty; for zero
			// the loop is skipped, and 0xff never equals 0.
			if(crcI <= 16){ // 16 (블럭 사이즈)
				for(int i = 1 ; i < crcI+1 ; i++){
					// tmpcrcB keeps the value of crcB only if each of the last crcI bytes equals
					// crcB, because any mismatch ANDs in zero. For example, trailing bytes 03 03
					// 03 give 0x03, and three bytes are removed.
					tmpcrcB &= pbPlain[pbPlain.length-i] == crcB ? crcB : 0;
				}
				if(tmpcrcB == crcB){
					byte[] crcpbPlain = new byte[pbPlain.length-crcI];
					System.arraycopy(pbPlain, 0, crcpbPlain, 0, pbPlain.length-crcI);
					dec_text = new String(crcpbPlain, StandardCharsets.UTF_8);
				}
			}
			
		return dec_text;
		
	}
}
