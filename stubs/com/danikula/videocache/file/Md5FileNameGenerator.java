// Stand-in for AndroidVideoCache (com.danikula.videocache): the MD5 of the URL plus its extension.
package com.danikula.videocache.file;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
