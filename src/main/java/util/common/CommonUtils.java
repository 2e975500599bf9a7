/*
 * Static helpers: closing without throwing, argument checks that throw with the caller's message,
 * reading a stream fully into bytes, and MD5 hex hashing of a string.
 */
package util.common;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 全局公用的工具类
 */
public class CommonUtils {

    /**
     * Null is ignored, and any exception from close is printed rather than rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty string counts as missing, just like null; the same string is returned, so the check
     * can sit inside an assignment.
     */
    public static String checkNullOrEmpty(String str, String errMsg) {
        if (str == null || str.isEmpty()) {
            throw new IllegalArgumentException(errMsg);
        }
        return str;
    }
    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return       the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference, String errMsg) {
        if (reference == null) {
            throw new NullPointerException(errMsg);
        }
        return reference;
    }

    public static final byte[] input2byte(InputStream inStream)
                                                        throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        // The loop reads 100-byte chunks until read returns -1 or 0; the stream is left open for
        // the caller to close.
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    public static String md5(String src) {
        try {
            MessageDigest       messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // under different defaults; a null src throws NullPointerException.
            messageDigest.update(src.getBytes());
            byte[] bytes = messageDigest.digest();
            return bytesToHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the decimal hashCode, not a 32-character hex digest.
            return String.valueOf(src.hashCode());
        }
    }

    private static String bytesToHexString(byte[] src){
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < src.length; i++) {
            // Masking turns negative bytes into 0 to 255, so -1 becomes ff; a single hex digit
            // gets a leading zero, so 10 gives 0a, and every byte yields two characters.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
