package cn.cydevex.web;

import android.net.Uri;

public class WebUrlUtils {

    /** The decoded value of one query parameter of url, or null when the url or the parameter is missing. */
    public static String getParamFromUrl(String url, String key) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
