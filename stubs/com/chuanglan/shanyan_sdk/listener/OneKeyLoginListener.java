// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told how the sign-in went.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
