/*
 * Hashes UTF-8 text with MD5 and writes the 16 digest bytes as 32 hex digits.
 */
package com.elrabex.caikerr;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The page's random_cipher: the MD5 digest of the text, in lower-case hex.
 */
public class CipherUtil {
    public static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x turns a negative byte into its unsigned value, so -1 prints "ff" and 10
                // prints "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
