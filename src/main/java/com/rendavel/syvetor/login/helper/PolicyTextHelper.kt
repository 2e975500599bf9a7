/*
 * Builds the login policy sentence as one string and makes three parts of it tappable links that
 * open policy pages. Each link is a PrivacyLinkSpan whose type picks the page. The span offsets
 * are computed from the lengths of the joined resource strings, so they stay correct only while
 * the append order below matches the order of the offsets.
 */
package com.rendavel.syvetor.login.helper

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.rendavel.syvetor.SyveTorStrings

class PolicyTextHelper {
    fun initViews(activity: Activity, textView:TextView){
        val tips = activity.resources.getString(SyveTorStrings.login_policy_tips)
        val login = activity.resources.getString(SyveTorStrings.login_policy_login)
        val loginDot1 = activity.resources.getString(SyveTorStrings.login_policy_login_dot_1)
        val termsOfUse = activity.resources.getString(SyveTorStrings.login_policy_terms_of_use)
        val childTerms = activity.resources.getString(SyveTorStrings.login_policy_child_terms)
        val builder = StringBuilder(tips).append(login).append(loginDot1).append(termsOfUse).append(loginDot1).append(childTerms)
        val string = builder.toString()

        val spannableString = SpannableString(string)

                // With lengths tips 10, login 4, separator 1, terms 5, child 6, the spans are
                // [10,14), [14,20) and [20,27), and the whole text is 27 characters long.
                var pos = tips.length
                spannableString.setSpan(PrivacyLinkSpan(1,activity), pos, pos + login.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                pos += login.length
                // The second and third links also cover the separator in front of them
                spannableString.setSpan(PrivacyLinkSpan(2, activity), pos, pos + loginDot1.length + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // This moves past the first separator and the terms text, to the start of the
                // second separator.
                pos += termsOfUse.length
                pos += loginDot1.length
                spannableString.setSpan(PrivacyLinkSpan(3, activity), pos, pos + loginDot1.length + childTerms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannableString;
        // Without this movement method, taps never reach the ClickableSpan onClick handlers.
        textView.movementMethod = LinkMovementMethod.getInstance();
        // A transparent highlight hides the colored background that appears while a link is
        // pressed.
        textView.highlightColor = Color.TRANSPARENT;
    }
}
