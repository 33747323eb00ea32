package com.calrenex.mobile.utils;

/**
 * Encodes bytes with the standard Base64 alphabet and padding; three bytes become four characters.
 */
public class Base64 {

    public static String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
