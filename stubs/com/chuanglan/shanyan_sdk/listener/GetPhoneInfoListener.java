// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told whether the number can be fetched.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
