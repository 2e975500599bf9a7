/*
 * OkHttp CookieJar that copies response cookies into the WebView CookieManager under the response
 * host, and supplies no cookies to OkHttp requests.
 */
package net.garvevia;

import android.webkit.CookieManager;

import com.velraria.utils.DebugLog;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class WebCookieJar implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String domain = url.host();
            // Any exception is only logged, and one thrown inside the loop stops the remaining
            // cookies of that response from being written.
            cookieManager.setAcceptCookie(true);
            for (Cookie cookie : cookies) {
                cookieManager.setCookie(domain, cookie.toString());
            }
        } catch (Exception e) {
            DebugLog.e(e.getMessage());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Requests made through this jar carry no cookies from it; stored cookies go only to
        // CookieManager.
        return Collections.emptyList();
    }
}
