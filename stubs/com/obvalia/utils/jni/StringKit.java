// Stand-in for the app's native string library (libStringKit, JNI), which can't be had.
// encodeMD5Native returns the lowercase hex MD5 of the UTF-8 text as bytes; the native one may
// mix in a key of its own, which is not known and not made up here.
package com.obvalia.utils.jni;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringKit {

    public byte[] encodeMD5Native(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
