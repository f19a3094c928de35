/*
 * Stand-in for the SEEDX cipher of the outside com.md common library, which can't be had.
 * It keeps the three calls that Main makes and hands each 16-byte block on to
 * Bouncy Castle's SEEDEngine (KISA SEED, 128-bit key).
 */
package com.md.common.util;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Pack;

public class SEEDX {
	// Keeps the 16 key bytes in the first four ints, big-endian, for the two calls below.
	public static void SeedRoundKey(int[] pdwRoundKey, byte[] pbUserKey) {
		Pack.bigEndianToInt(pbUserKey, 0, pdwRoundKey, 0, 4);
	}

	public static void SeedEncrypt(byte[] pbData, int[] pdwRoundKey, byte[] pbCipher) {
		process(true, pbData, pdwRoundKey, pbCipher);
	}

	public static void SeedDecrypt(byte[] pbCipher, int[] pdwRoundKey, byte[] pbData) {
		process(false, pbCipher, pdwRoundKey, pbData);
	}

	private static void process(boolean encrypt, byte[] in, int[] pdwRoundKey, byte[] out) {
		byte[] key = new byte[16];
		Pack.intToBigEndian(pdwRoundKey, 0, 4, key, 0);
		SEEDEngine engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(key));
		engine.processBlock(in, 0, out, 0);
	}
}
