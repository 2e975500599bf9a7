package com.velraria.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hashing of text, passwords included, and a letter test.
 */
public class HashUtils {

    /** Lowercase hex MD5 of the UTF-8 text. */
    public static String toMD5Hex(String text) {
        try {
            return FileUtils.toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passwords are sent as their MD5, never as typed. */
    public static String encodePassword(String password) {
        return toMD5Hex(password);
    }

    public static boolean isAlphabetic(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
