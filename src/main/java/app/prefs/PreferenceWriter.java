/*
 * Encrypts a secret with ValueCipher's key and stores it under one item of a private
 * SharedPreferences file through SharedPrefsUtil. A blank file or item name or a null context
 * returns without writing, and any failure in encryption or storage is swallowed, so callers get
 * no signal.
 */
package app.prefs;

import android.content.Context;

import support.crypto.ValueCipher;
import support.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

abstract public class PreferenceWriter {
    public static synchronized void writeSecret(Context context, String file, String item, String secret) {
        if (StringUtils.isBlank(file) ||
                StringUtils.isBlank(item) ||
                null == context
                ) {
            return;
        }

        try {
            String secret2 = ValueCipher.encrypt(ValueCipher.getKey(), secret);

            Map<String, String> items = new HashMap<>();

            items.put(item, secret2);

            SharedPrefsUtil.putStrings(context, file, items);

        } catch (Throwable e) {
        }
    }
}
