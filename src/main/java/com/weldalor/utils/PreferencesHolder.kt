/*
 * Opens one private preferences file named "common" on first use.
 */
package com.weldalor.utils

import android.content.Context
import android.content.SharedPreferences

abstract class PreferencesHolder {
    companion object {
        private const val COMMENT_PREFERENCES_NAME = "common"
        /**
         * Built on first access through AppContext, so the context must already be set before any
         * PreferenceUtils call.
         */
        internal val sp: SharedPreferences by lazy {
            AppContext.getContext().getSharedPreferences(
                COMMENT_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            );
        }

    }
}
