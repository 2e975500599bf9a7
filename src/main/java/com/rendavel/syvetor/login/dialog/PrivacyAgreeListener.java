/*
 * A single-method callback fired when the privacy agreement is clicked.
 */
package com.rendavel.syvetor.login.dialog;

// 隐私协议同意点击
public interface PrivacyAgreeListener {
    void onPrivacyAgreeClick();
}
