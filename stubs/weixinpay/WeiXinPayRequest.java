// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): a WeChat pay sheet, under the package its callers import.
package weixinpay;

import android.app.Activity;

import com.weldalor.fishpay.pays.PayRequest;
import com.weldalor.fishpay.pays.PaymentRequest;

public class WeiXinPayRequest extends PaymentRequest {

    public static WeiXinPayRequest newRequest(Activity activity, String appId, PayRequest request) {
        return new WeiXinPayRequest();
    }
}
