/*
 * Callback contract for login status, login failure, closing the auth screen, and bind results.
 */
package com.obvalia.talk.baseservice.service;

public interface AuthListener {
    void getOpenLoginAuthStatusSuccess(int reqcode, String s);
    void loginFail(int reqcode, String s);
    void finishAuthActivity(int reqcode, String s);
    void onBindSuc();
    void onBindFail(String token);
}
