/*
 * Reads the stored child-protection and privacy consent flags from DataStore, using the app-wide
 * context from AppContextHolder.
 */
package app.media

import cn.rendavel.util.AppContextHolder
import com.rendavel.base.utils.DataStore

object PrivacyAgreementStore {
    fun hasAgreeChildProtected(): Boolean {
        return DataStore.getBoolean(AppContextHolder.getContext(), "login_agree_child_protected")
    }

    fun hasAgreePrivacy(): Boolean {
        return DataStore.getBoolean(AppContextHolder.getContext(), "login_agree_privacy")
    }
}
