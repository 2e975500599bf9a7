/*
 * Static string helpers for blank and null checks, map lookups with defaults, stack-trace text,
 * gzip-plus-Base64 packing, SHA-1 input hashing and reflective Android lookups. The compression,
 * hashing and reflection helpers catch their own exceptions and return a fallback instead of
 * throwing.
 */
package support.util;

import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import codec.StringCodec;

public abstract class StringUtils {

    public static boolean CH_isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Null, empty and all-whitespace input all count as blank: " \t\n" gives true and " a " gives
     * false.
     */
    public static boolean isBlank(String input) {
        if (input != null) {
            if (input.isEmpty()) {
                return true;
            }
            for (int i = 0, n = input.length(); i < n; i++) {
                if (!Character.isWhitespace(input.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isEqual(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // A null throwable throws here, because nothing is caught.
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /*
        gzip 压缩后以 Base64 编码，前4字节为小端序的原字符串长度
    */
    public static String compressToBase64WithLength(String str) {
        String temp = "";
        try {
            // The prefix stores str.length(), a count of UTF-16 chars rather than UTF-8 bytes; for
            // "abc" the prefix bytes are 03 00 00 00.
            byte[] lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream output = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gzip = new GZIPOutputStream(output);
            gzip.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so output must not be read before this
            // point.
            gzip.close();
            output.close();
            byte[] bytes = new byte[output.toByteArray().length + lengthBytes.length];
            System.arraycopy(lengthBytes, 0, bytes, 0, lengthBytes.length);
            System.arraycopy(output.toByteArray(), 0, bytes, lengthBytes.length, output.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE. A null str fails on length() above, lands in the catch
            // and yields an empty string.
            temp = Base64.encodeToString(bytes, 8);
        } catch (Exception e) {
            temp = "";
        }
        return temp;
    }

    public static String compressToBase64(String str) {
        // Blank input, including null, yields an empty string without compressing.
        if (isBlank(str)) {
            return "";
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(output);
            ByteArrayInputStream input = new ByteArrayInputStream(str.getBytes("utf-8"));
            byte[] buf = new byte[1024];
            int bit = 0;
            while ((bit = input.read(buf, 0, buf.length)) != -1) {
                gzip.write(buf, 0, bit);
            }
            gzip.flush();
            gzip.close();
            byte[] output_buf = output.toByteArray();
            output.flush();
            output.close();
            input.close();
            // Flag 2 is Base64.NO_WRAP, so the result contains no line breaks.
            String ret = new String(Base64.encode(output_buf, 2));
            return ret;
        } catch (Exception e) {
            return "";
        }
    }

    public static String sha1(String input) {
        try {
            // Blank input returns null before any digest is made, and so does any exception.
            if (isBlank(input)) {
                return null;
            }
            MessageDigest md5 = MessageDigest.getInstance("SHA-1");
            md5.update(input.getBytes("UTF-8"));
            byte[] MD5 = md5.digest();
            StringBuilder result = new StringBuilder();
            for (byte b : MD5) {
                result.append(String.format("", b));
            }
            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Falls back to value2 when the map is null, lacks key2, or maps key2 to null.
     */
    public static String getMapValue(Map<String, String> map, String key2, String value2) {
        String ret = value2;
        if (map != null) {
            String value = map.get(key2);
            if (value != null) {
                ret = value;
            }
        }
        return ret;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /*
        含控制字符（0-31）、127 或非 ASCII 字节时返回 false
    */
    public static boolean isPrintable(String s) {
        byte[] bs;
        // getBytes uses the platform default charset. A byte passes when it is negative or above
        // 31, and also below 127. A tab (9) or DEL (127) returns false, while a space (32)
        // continues. A null s throws.
        for (byte b : bs = s.getBytes()) {
            if ((b < 0 || b > '\u001f') && b < Byte.MAX_VALUE) continue;
            return false;
        }
        return true;
    }

    /*
        通过反射调用 Environment 的无参静态方法，失败时返回 null
    */
    public static File getEnvironmentFile() {
        File file = null;
        try {
            // A null parameter-type array finds a no-argument method, and a null target invokes it
            // statically. A missing method, a failed call or a non-File result all end in the
            // catch.
            file = (File) Environment.class.getMethod(new String(StringCodec.decode("")), null).invoke(null, null);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过反射读取 android.os.SystemProperties，失败时返回默认值
     * @param key
     * @param defValue
     * @return
     */
    public static String getSystemProperty(String key, String defValue) {
        try {
            // Outside Android this class lookup fails, and the default is returned.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method getMethod = cls.getMethod("get", String.class, String.class);
            Object result = getMethod.invoke(null, key, defValue);
            return (String) result;
        } catch (Exception e) {
            return defValue;
        }
    }
}
