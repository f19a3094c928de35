/*
 * Tests Main's entry point and its two cipher helpers against fixed Base64 strings under one key,
 * with run capturing whatever main prints.
 */
package com.beldavik;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {
	private static final String KEY = "MDEyMzQ1Njc4OWFiY2RlZg==";
	private static final String PLAIN = "SEED in CBC mode, three blocks here";
	private static final String CIPHER = "TtNKukRNEmrzC83ZueYMlgRycG6whhVf5HhkBWofX7kUTODUJbrU3u239wi4jQn5";

	private static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			Main.main(args);
		} finally {
			// Restored in finally so that an exception from main cannot leave later tests writing
			// into this buffer.
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void mainPrintsTheDecryptedToken() {
		assertEquals("hello world", run("TIwv5F2Phv5g8FNynoo79enulMaf6QfvWXHz8B2XQQo="));
		// With no arguments, main is expected to print nothing at all.
		assertEquals("", run());
	}

	@Test
	public void encryptGivesSeedCbcWithPadding() {
		assertEquals(CIPHER, Main.seedx_Enc(KEY, PLAIN, null).trim());
	}

	@Test
	public void decryptChecksThePadding() {
		assertEquals(PLAIN, Main.seedx_Dec(KEY, CIPHER, null));
		// A shortened ciphertext is expected to yield an empty string, not an exception.
		assertEquals("", Main.seedx_Dec(KEY, "TtNKukRNEmrzC83ZueYMlgRycG6whhVf5HhkBWofX7k=", null));
	}
}
