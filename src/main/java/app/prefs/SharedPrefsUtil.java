/*
 * Thin helpers over Android SharedPreferences opened in MODE_PRIVATE by file name: one reads a
 * single string with a default, the other writes a whole map of strings through one editor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public abstract class SharedPrefsUtil {
    public static String getString2(Context ctx, String sharedPrefsName, String item, String defVal
    ) {
        SharedPreferences sp = ctx.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);

        // A missing key yields defVal; SecurePrefs passes "" here and then treats blank as absent.
        String val = sp.getString(item, defVal);

        return val;
    }

    /*
     * 对应存储方法
     */

    public static void putStrings(Context ctx, String sharedPrefsName, Map<String, String> items
    ) {
        SharedPreferences sp = ctx.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        if (null != editor) {
            Set<String> keys = items.keySet();

            for (String key : keys) {

                String val = items.get(key);

                editor.putString(key, val);
            }

            // commit applies the whole batch together and blocks until the write finishes.
            editor.commit();
        }
    }

}
