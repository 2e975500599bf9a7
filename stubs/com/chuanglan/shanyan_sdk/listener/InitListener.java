// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told how set-up went.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
