/*
 * Encrypts and decrypts password strings with DES under a fixed key and carries the ciphertext as
 * Base64 text. decryptPassword reverses encryptPassword.
 */
package com.velraria.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PasswordCipher{

    private static final String PASSWORD_ENC_SECRET="YOUR_DES_KEY";
    private static final String TRANSFORMATION = "DES";
    private static final String CHARSET_NAME = "UTF-8";

    public static String decryptPassword(String encryptedPassword) {
        // Null or empty input gives null.
        if ((encryptedPassword == null) || ("".equals(encryptedPassword))) {
            return null;
        }
        // Starts as the input, so any failure inside the try block returns the input unchanged.
        String password = encryptedPassword;
        try {
            DESKeySpec desKeySpec = new DESKeySpec(PASSWORD_ENC_SECRET.getBytes(CHARSET_NAME));
            SecretKey secretKey = SecretKeyFactory.getInstance(TRANSFORMATION).generateSecret(desKeySpec);
            // Removes the Base64 layer added by encryptPassword before the bytes are decrypted.
            byte[] decryptPwdBA = Base64.decode(encryptedPassword, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(decryptPwdBA);
            password = new String(data);
        } catch (Exception e) {
        }
        return password;
    }

    public static String encryptPassword(String plainPassword) {
        // Any exception, including one from a null input, leaves this holding the input, so a null
        // input comes back as null.
        String password = plainPassword;
        try {
            DESKeySpec desKeySpec = new DESKeySpec(PASSWORD_ENC_SECRET.getBytes(CHARSET_NAME));
            SecretKey secretKey = SecretKeyFactory.getInstance(TRANSFORMATION).generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(password.getBytes(CHARSET_NAME));
            // Base64.DEFAULT wraps lines, so the result ends with a newline. Decoding with DEFAULT
            // accepts that.
            password = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return password;
    }

}
