/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the 16-byte digest as 32 lower-case hex
 * digits.
 */
package com.teldevel.ns.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords are sent as the MD5 of their UTF-8 bytes, 32 lower-case hex digits.
 */
public class MD5Util {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints ff, and %02x pads 10 to
                // 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5; the exception is rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
