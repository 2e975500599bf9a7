// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told whether the sign-in page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
