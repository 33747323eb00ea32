/*
 * Derives a Base64 string from a password and salt by hashing the UTF-8 bytes of password{salt}
 * with SHA-512, then feeding each digest back through digestRound together with those same bytes.
 * The result is both returned and stored in the static hash field, so that field holds whichever
 * call finished last.
 */
package com.calrenex.mobile.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha512 {
    public static String hash;

    /**
     * One round computes SHA-512 over the input followed by the salt bytes, giving null if SHA-512
     * is unavailable.
     */
    private static byte[] digestRound(byte[] input, byte[] salt)
    {
        byte[] hashed = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            digest.update(input);
            hashed = digest.digest(salt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hashed;
    }

    public static String toSha512(String password, String salt){

        String saltedPassword = password + "{" + salt + "}";
        byte[] hashed = null;
        byte[] byteSaltedPassword = null;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byteSaltedPassword = saltedPassword.getBytes("UTF-8");
            hashed = digest.digest(byteSaltedPassword);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The loop starts at 1 and runs 4999 times, so together with the first digest each
        // password gets 5000 SHA-512 passes in all.
        for (int i = 1;  i < 5000; i++) {
            hashed = digestRound(hashed, byteSaltedPassword);
        }
        hash = Base64.encode(hashed);
        return hash;
    }
}
