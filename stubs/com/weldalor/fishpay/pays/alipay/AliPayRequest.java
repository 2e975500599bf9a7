// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): an Alipay pay sheet.
package com.weldalor.fishpay.pays.alipay;

import android.app.Activity;

import com.weldalor.fishpay.pays.PayRequest;
import com.weldalor.fishpay.pays.PaymentRequest;

public class AliPayRequest extends PaymentRequest {

    public static AliPayRequest newRequest(Activity activity, PayRequest request) {
        return new AliPayRequest();
    }
}
