/*
 * Turns a hex string or char array into bytes, two characters per byte with the first as the high
 * nibble, and throws on odd length or a non-hex character.
 */
package com.velraria.utils;

public class HexCodec {
    public HexCodec() {
        super();
    }

    public static byte[] decodeHex(String hex) throws Exception {
        return decodeHex(hex.toCharArray());
    }

    private static int toDigit(char ch, int index) throws Exception {

        // Character.digit with radix 16 accepts upper- and lower-case letters and returns -1 for
        // anything else, which becomes an exception naming the character and its index.
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new Exception(
                    "Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    /**
     * 把十六进制字符数组解码为字节数组，每2个字符生成1个字节
     */
    public static byte[] decodeHex(char[] src) throws Exception {

        int len = src.length;
        if ((len & 0x01) != 0) {
            throw new Exception("Odd number of characters.");
        }

        byte[] bytes = new byte[len >> 1];
        // i advances twice per pass, once in the body and once in the header, so each pass
        // consumes a pair; "0aFF" yields bytes 0x0A and 0xFF.
        for (int i = 0, j = 0; i < len; i++) {
            int value = toDigit(src[i], i) << 4;
            i++;
            value = value | toDigit(src[i], i);
            bytes[j++] = (byte) (value & 0xFF);
        }
        return bytes;

    }
}
