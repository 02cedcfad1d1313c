/*
 * Holds the string ciphers used by the registration flow. decryptAes and encryptAes combine
 * AES/CBC/PKCS5Padding with hand-written Base64 built on Base64Tables. Their key is the first 16
 * UTF-8 bytes of the password, zero-padded, and those same bytes also serve as the IV.
 * encryptWithAndroidId and decryptWithAndroidId use PBEWithMD5AndDES with KEY_PHRASE as the
 * password, the device's android_id as the salt and 20 iterations, so their output depends on the
 * device. Those two return "Fail" on any error instead of throwing.
 */
package app.quiz;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Tables;

public abstract class CryptoUtil {
	/**
	 * Password for the PBE key in both android_id methods; encryption and decryption must use the
	 * same characters.
	 */
	public static final char[] KEY_PHRASE = {'P', 'B', 'E', '_', 'P', 'A', 'S', 'S', 'W', 'O', 'R', 'D', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'};

	/**
	 * Reverses encryptAes, and passes every exception on to the caller, unlike the android_id
	 * methods.
	 */
	public static String decryptAes(String data, String password) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] keyBytes = new byte[16];
		byte[] bytes = password.getBytes("UTF-8");
		// A password shorter than 16 bytes leaves the remaining key bytes zero, and a longer one
		// is cut off. Example: a 20-byte password uses only its first 16 bytes.
		System.arraycopy(bytes, 0, keyBytes, 0, bytes.length <= 16 ? bytes.length : 16);
		// Mode 2 is Cipher.DECRYPT_MODE, and the key bytes also serve as the 16-byte IV.
		cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
		byte[] input = new String(data).getBytes("UTF-8");
		byte[] decodeTable = Base64Tables.decodeTable;
		// Base64-decode the input, keeping only padding and characters of the alphabet
		byte[] filtered = new byte[input.length];
		int count = 0;
		for (int i = 0; i < input.length; i++) {
			byte c = input[i];
			// 61 is '='. Any other character whose table entry is -1 is dropped before decoding.
			if (c == 61 || decodeTable[c] != -1) {
				filtered[count++] = c;
			}
		}
		byte[] encoded = new byte[count];
		System.arraycopy(filtered, 0, encoded, 0, count);
		int length = count;
		// Trailing '=' characters are skipped only to size the output. Each group of four
		// characters yields three bytes, minus one byte for each padding character. Example: 24
		// kept characters ending in "==" give length 22 and 6 groups, so the output is 22 - 6 = 16
		// bytes.
		while (length != 0 && encoded[length - 1] == 61) {
			length--;
		}
		byte[] decoded;
		if (length == 0) {
			decoded = new byte[0];
		} else {
			// Integer division leaves out a trailing partial group of fewer than four characters.
			int groups = count / 4;
			decoded = new byte[length - groups];
			int out = 0;
			for (int group = 0; group < groups; group++) {
				int pos = group * 4;
				byte c2 = encoded[pos + 2];
				byte c3 = encoded[pos + 3];
				byte v0 = decodeTable[encoded[pos]];
				byte v1 = decodeTable[encoded[pos + 1]];
				// In a full group, four 6-bit values pack into three bytes, split as 6+2, 4+4 and
				// 2+6 bits.
				if (c2 != 61 && c3 != 61) {
					byte v2 = decodeTable[c2];
					byte v3 = decodeTable[c3];
					decoded[out] = (byte) (v0 << 2 | v1 >> 4);
					decoded[out + 1] = (byte) ((v1 & 0xf) << 4 | v2 >> 2 & 0xf);
					decoded[out + 2] = (byte) (v2 << 6 | v3);
				} else if (c2 == 61) {
					decoded[out] = (byte) (v1 >> 4 | v0 << 2);
				} else if (c3 == 61) {
					byte v2 = decodeTable[c2];
					decoded[out] = (byte) (v0 << 2 | v1 >> 4);
					decoded[out + 1] = (byte) ((v1 & 0xf) << 4 | v2 >> 2 & 0xf);
				}
				out += 3;
			}
		}
		return new String(cipher.doFinal(decoded), "UTF-8");
	}

	/**
	 * Any checked exception is rethrown unchecked through rethrow, so callers need no throws
	 * clause.
	 */
	public static String encryptAes(String data, String password) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			byte[] keyBytes = new byte[16];
			byte[] bytes = password.getBytes("UTF-8");
			System.arraycopy(bytes, 0, keyBytes, 0, bytes.length > 16 ? 16 : bytes.length);
			// Mode 1 is Cipher.ENCRYPT_MODE; the key and IV are derived the same way as in
			// decryptAes.
			cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
			byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
			// Base64-encode the cipher text
			byte[] encodeTable = Base64Tables.encodeTable;
			// The output holds four characters for every three input bytes, rounded up to a whole
			// group. Example: 16 cipher bytes are 128 bits, which gives 5 groups with a remainder
			// of 8, so the result is 24 characters ending in "==".
			int bitCount = encrypted.length * 8;
			int remainder = bitCount % 24;
			int groups = bitCount / 24;
			byte[] encoded = new byte[remainder != 0 ? (groups + 1) * 4 : groups * 4];
			int out = 0;
			for (int group = 0; group < groups; group++) {
				int pos = group * 3;
				byte b1 = encrypted[pos];
				byte b2 = encrypted[pos + 1];
				byte b3 = encrypted[pos + 2];
				byte low2 = (byte) (b2 & 0xf);
				byte low1 = (byte) (b1 & 3);
				// Java bytes are signed, so >> copies the sign bit into the result, and the XOR
				// clears those copied bits. Example: for b1 = -1 (0xFF), -1 >> 2 is -1, and
				// (byte)(-1 ^ 0xc0) is 63, which is the top six bits of 0xFF.
				int high1 = b1 >> 2;
				if ((b1 & ~0x7f) != 0) {
					high1 ^= 0xc0;
				}
				int high2 = b2 >> 4;
				if ((b2 & ~0x7f) != 0) {
					high2 ^= 0xf0;
				}
				int high3 = b3 >> 6;
				if ((b3 & ~0x7f) != 0) {
					high3 ^= 0xfc;
				}
				encoded[out] = encodeTable[(byte) high1];
				encoded[out + 1] = encodeTable[(byte) high2 | low1 << 4];
				encoded[out + 2] = encodeTable[(byte) high3 | low2 << 2];
				encoded[out + 3] = encodeTable[b3 & 0x3f];
				out += 4;
			}
			int pos = groups * 3;
			// One leftover byte (remainder 8) produces two characters and "==". Two leftover bytes
			// (remainder 16) produce three characters and "=".
			if (remainder == 8) {
				byte b1 = encrypted[pos];
				byte low1 = (byte) (b1 & 3);
				int high1 = b1 >> 2;
				encoded[out] = encodeTable[(byte) ((b1 & ~0x7f) != 0 ? high1 ^ 0xc0 : high1)];
				encoded[out + 1] = encodeTable[low1 << 4];
				encoded[out + 2] = 61;
				encoded[out + 3] = 61;
			} else if (remainder == 16) {
				byte b1 = encrypted[pos];
				byte b2 = encrypted[pos + 1];
				byte low2 = (byte) (b2 & 0xf);
				byte low1 = (byte) (b1 & 3);
				int high1 = b1 >> 2;
				int high2 = b2 >> 4;
				byte shifted2 = (byte) ((b2 & ~0x7f) != 0 ? high2 ^ 0xf0 : high2);
				encoded[out] = encodeTable[(byte) ((b1 & ~0x7f) != 0 ? high1 ^ 0xc0 : high1)];
				encoded[out + 1] = encodeTable[shifted2 | low1 << 4];
				encoded[out + 2] = encodeTable[low2 << 2];
				encoded[out + 3] = 61;
			}
			return new String(encoded, "UTF-8");
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * A null value is decrypted as empty input, and any exception yields the string "Fail".
	 */
	public static String decryptWithAndroidId(Context context, String value) {
		try {
			byte[] encrypted = value != null ? Base64.decode(value, 0) : new byte[0];
			SecretKey secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(KEY_PHRASE));
			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			// The android_id salt must match the one used in encryptWithAndroidId, so only the
			// device that produced the text can decrypt it.
			cipher.init(2, secretKey, new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("utf-8"), 20));
			return new String(cipher.doFinal(encrypted), "utf-8");
		} catch (Exception e) {
			return "Fail";
		}
	}

	/**
	 * A null value is encrypted as zero bytes. Flag 2 is Base64.NO_WRAP, so the result has no line
	 * breaks and can be compared as a single token.
	 */
	public static String encryptWithAndroidId(Context context, String value) {
		try {
			byte[] bytes = value != null ? value.getBytes("utf-8") : new byte[0];
			SecretKey secretKey = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(KEY_PHRASE));
			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			cipher.init(1, secretKey, new PBEParameterSpec(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes("utf-8"), 20));
			return new String(Base64.encode(cipher.doFinal(bytes), 2), "utf-8");
		} catch (Exception e) {
			return "Fail";
		}
	}

	/**
	 * Casting to the inferred type parameter lets a checked Throwable pass without a throws
	 * declaration. The RuntimeException return type only lets callers write "throw rethrow(t)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
