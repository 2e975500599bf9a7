// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told of taps on the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {

    void ActionListner(int type, int code, String message);
}
