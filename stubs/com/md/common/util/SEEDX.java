/*
 * Stand-in for the SEEDX cipher of the outside com.md common library, which can't be had.
 * It keeps the three calls that Main makes and hands each 16-byte block on to
 * Bouncy Castle's SEEDEngine (KISA SEED, 128-bit key).
 */
package com.md.common.util;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

public class SEEDX {
	// Keeps the 16 key bytes in the first four ints, big-endian, for the two calls below.
	public static void SeedRoundKey(int[] pdwRoundKey, byte[] pbUserKey) {
		for (int i = 0; i < 4; i++) {
			pdwRoundKey[i] = (pbUserKey[4 * i] & 0xff) << 24 | (pbUserKey[4 * i + 1] & 0xff) << 16
					| (pbUserKey[4 * i + 2] & 0xff) << 8 | (pbUserKey[4 * i + 3] & 0xff);
		}
	}

	public static void SeedEncrypt(byte[] pbData, int[] pdwRoundKey, byte[] pbCipher) {
		process(true, pbData, pdwRoundKey, pbCipher);
	}

	public static void SeedDecrypt(byte[] pbCipher, int[] pdwRoundKey, byte[] pbData) {
		process(false, pbCipher, pdwRoundKey, pbData);
	}

	private static void process(boolean encrypt, byte[] in, int[] pdwRoundKey, byte[] out) {
		byte[] key = new byte[16];
		for (int i = 0; i < 16; i++) {
			key[i] = (byte) (pdwRoundKey[i / 4] >>> (24 - 8 * (i % 4)));
		}
		SEEDEngine engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(key));
		engine.processBlock(in, 0, out, 0);
	}
}
