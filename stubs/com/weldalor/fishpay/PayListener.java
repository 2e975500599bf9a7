// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): told how a payment ended.
package com.weldalor.fishpay;

public interface PayListener {

    void onFailed(int result, String errMsg);

    void onSucceed(PayResult payResult);

    void onGetOrderSucceed();
}
