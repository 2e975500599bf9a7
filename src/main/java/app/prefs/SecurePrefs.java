/*
 * Stores and reads back encrypted string values in private SharedPreferences files. writeSecret
 * encrypts with ValueCipher's key and writes one entry through SharedPrefsUtil, and readSecret
 * fetches that entry and decrypts it with the same key. Both methods are synchronized on the
 * class, so a read and a write made through it never interleave.
 */
package app.prefs;

import android.content.Context;

import support.crypto.ValueCipher;
import support.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SecurePrefs {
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

    /**
     * Returns null for a null context, blank names, a missing or blank stored value, or any
     * failure while reading or decrypting; only a successful decryption yields a string.
     */
    public static synchronized String readSecret(Context context, String file, String item) {
        if (null == context ||
                StringUtils.isBlank(file) ||
                StringUtils.isBlank(item)
                ) {
            return null;
        }

        try {
            String secret = SharedPrefsUtil.getString2(
                    context, file, item, ""
            );

            if (StringUtils.isBlank(secret)) {
                return null;
            }

            String raw = ValueCipher.decrypt(ValueCipher.getKey(), secret);

            return raw;
        } catch (Throwable t) {
            return null;
        }
    }

}
