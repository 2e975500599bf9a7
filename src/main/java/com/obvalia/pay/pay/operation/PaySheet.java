/*
 * Builds payment order requests, hands them to a payment channel and reports the outcome through
 * the callback interfaces declared here. getSheetAliPay, getSheetWeiXin and startPaySheet fill a
 * PayRequest, wrap it in an AliPayRequest or WeiXinPayRequest and pass it to FishPayManager.pay.
 * getSheetPayPal instead posts a JSON body to K_PAY_SHEET and opens the approval_url from the
 * reply in a web page. On each path ProgressHUD is shown before the request starts and is
 * dismissed in every callback. When no source is given, paysrc comes from
 * BaseController.controller().getPaySrc(). PayOrder carries the order id, pay context and optional
 * sale order id into startPaySheet.
 */
package com.obvalia.pay.pay.operation;

import android.app.Activity;
import android.text.TextUtils;

import com.weldalor.fishpay.FishPayManager;
import com.weldalor.fishpay.PayListener;
import com.weldalor.fishpay.PayResult;
import com.weldalor.fishpay.pays.PayRequest;
import com.weldalor.fishpay.pays.PaymentRequest;
import com.weldalor.fishpay.pays.alipay.AliPayRequest;
import com.obvalia.baselogic.base.BaseController;
import com.app.log.JsonMap;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cydevex.ui.widget.ProgressHUD;
import app.router.PageRouter;
import webpay.WebPayResponse;
import weixinpay.WeiXinPayRequest;

/**
 *落单操作
 **/
public class PaySheet {
    /**
     * pay_method codes written into PayRequest.pay_method or the JSON body; isWeiXinSheet treats
     * 2, 5 and 65 as one group that is built as a WeiXinPayRequest.
     */
    public static final int K_PAY_METHOD_ALI_PAY = 1;//1）支付宝
    public static final int K_PAY_METHOD_WEI_XIN_PAY = 2;//2）微信
    public static final int K_PAY_METHOD_PAY_PAL = 3;//3）Paypal
    public static final int K_PAY_METHOD_WEI_XIN_QR = 5;//5）微信二维码
    public static final int K_PAY_METHOD_WEI_XIN_AIR_WALLEX = 65;//65）微信 Airwallex

    /**
     * Passing K_PAY_TYPE_NONE as paytype leaves both paytype and paycontext unset on the request;
     * any other value sets both.
     */
    public static final int K_PAY_TYPE_NONE = 0;
    public static final int K_PAY_TYPE_ORDER = 1;
    /**
     * Endpoint path that getSheetPayPal posts its JSON body to through HttpRequestBuilder.
     */
    private static final String K_PAY_SHEET = "/order/requiredepositorder";

    /**
     * 获取支付宝支付单，并跳去支付
     *
     * @param context        上下文
     * @param paytype        支付类型，K_PAY_TYPE_NONE 时不设置
     * @param channel        未使用
     * @param paycontext     支付上下文
     * @param payee          收款方
     * @param channelId      渠道
     * @param amount         金额
     * @param paycontextId   支付上下文ID
     * @param statusListener 回调
     */
    public static void getSheetAliPay(Activity context, int paytype, int channel, String paycontext, long payee, int channelId, int amount, long paycontextId, SheetStatusListener statusListener) {
        // pay_method is fixed to K_PAY_METHOD_ALI_PAY here, whatever the channel argument holds;
        // amount and paysrc are always set.
        PayRequest request = new PayRequest();
        request.pay_method = K_PAY_METHOD_ALI_PAY;
        request.amount = amount;
        request.paysrc = BaseController.controller().getPaySrc();
        // payee, channel and paycontextid are only copied when positive, so passing 0 or -1 leaves
        // the request's own defaults in place.
        if (payee > 0) {
            request.payee = payee;
        }
        if (channelId > 0) {
            request.channel = channelId;
        }

        if (paytype != K_PAY_TYPE_NONE) {
            request.paytype = paytype;
            request.paycontext = paycontext;
        }

        if (paycontextId > 0) {
            request.paycontextid = Long.toString(paycontextId);
        }
        // Shown before the pay call; each of the three listener callbacks below dismisses it, so
        // the HUD closes on success, order success and failure alike.
        ProgressHUD.showProgressHUB(context, true);
        AliPayRequest sheet;
        sheet = AliPayRequest.newRequest(context, request);

        // Both onSucceed and onGetOrderSucceed report onSheetStatusSuccess(true, ""), so the
        // caller cannot tell them apart. onFailed passes on only the message; the int result code
        // is dropped.
        FishPayManager.instance().pay(sheet, new PayListener() {
            @Override
            public void onFailed(int result, String errMsg) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusFailed(errMsg);
                }
            }

            @Override
            public void onSucceed(PayResult payResult) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }

            @Override
            public void onGetOrderSucceed() {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }
        });
    }

    /**
     * PayPal path: builds a JSON body by hand instead of a PayRequest, posts it to K_PAY_SHEET,
     * then opens the approval_url from the response in a web page.
     */
    public static void getSheetPayPal(Activity context, long payee, int channelId, int amount, PayResultCallback callback) {
        // Hides the keyboard before the HUD covers the screen.
        DeviceUtils.hideSoftInput(context);
        JSONObject object = new JSONObject();
        try {
            object.put("pay_method", K_PAY_METHOD_PAY_PAL);
            object.put("amount", amount);
            object.put("paysrc", BaseController.controller().getPaySrc());
            if (payee > 0) {
                object.put("payee", payee);
            }
            if (channelId > 0) {
                object.put("channel", channelId);
            }
            object.put("ip", "1.1.1.1");
        } catch (JSONException e) {
        }
        ProgressHUD.showProgressHUB(context, true);
        new HttpRequestBuilder(K_PAY_SHEET)
                .addParams(object)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    // The HUD is dismissed first, on both success and failure.
                    ProgressHUD.dismiss(context);
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        // The response body is parsed into a WebPayResponse whose request string
                        // is itself JSON; approval_url is read from it with optString, so a
                        // missing key gives "".
                        WebPayResponse resp = WebPayResponse.parse(result._data);
                        try {
                            // If the request string is not valid JSON, the trace is printed and no
                            // page opens, but the callback below still reports true because it
                            // depends only on result._succ.
                            JSONObject jsonObject = new JSONObject(resp.getRequestString());
                            PageRouter.INSTANCE.openWebPage(context, jsonObject.optString("approval_url"), new JsonMap());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onResult(true, "");
                        }
                    } else {
                        if (callback != null) {
                            // On failure the callback gets false with the engine's error text.
                            callback.onResult(false, result.errMsg());
                        }
                    }
                }).build();
    }


    /**
     * 获取微信支付单，并跳去支付
     */
    public static void getSheetWeiXin(Activity context, int paytype, int pay_method, String paycontext, long payee, int channelId, int amount, long paycontextId, SheetStatusListener statusListener) {
        // Same flow as getSheetAliPay, but pay_method comes from the caller and the ip field is
        // always set before the request is wrapped as a WeiXinPayRequest.
        PayRequest request = new PayRequest();
        request.pay_method = pay_method;
        request.amount = amount;
        request.paysrc = BaseController.controller().getPaySrc();
        if (payee > 0) {
            request.payee = payee;
        }
        if (channelId > 0) {
            request.channel = channelId;
        }

        if (paytype != PaySheet.K_PAY_TYPE_NONE) {
            request.paytype = paytype;
            request.paycontext = paycontext;
        }
        if (paycontextId > 0) {
            request.paycontextid = Long.toString(paycontextId);
        }
        request.ip = "1.1.1.1";
        // The second argument is passed empty here, as it is in startPaySheet.
        WeiXinPayRequest sheet = WeiXinPayRequest.newRequest(context,"", request);
        ProgressHUD.showProgressHUB(context, true);
        FishPayManager.instance().pay(sheet, new PayListener() {
            @Override
            public void onFailed(int result, String errMsg) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusFailed(errMsg);
                }
            }

            @Override
            public void onSucceed(PayResult payResult) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }

            @Override
            public void onGetOrderSucceed() {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }
        });
    }

    /**
     * Groups the methods built as WeiXinPayRequest; for example 65 gives true and 1
     * (K_PAY_METHOD_ALI_PAY) gives false.
     */
    private static boolean isWeiXinSheet(int payMethod) {
        return payMethod == K_PAY_METHOD_WEI_XIN_PAY
                || payMethod == K_PAY_METHOD_WEI_XIN_QR
                || payMethod == K_PAY_METHOD_WEI_XIN_AIR_WALLEX;
    }


    public static void startPaySheet(Activity context,
                                     int paytype, int pay_method,
                                     PayOrder payOrder, int amount, SheetStatusListener statusListener) {
        // Delegates with sheetText "", paysrc -1, payee -1 and channelId -1. Because -1 fails the
        // "> 0" checks, payee and channel stay unset and paysrc falls back to getPaySrc().
        startPaySheet(context, "", -1, paytype, pay_method, payOrder, "", "", -1, -1, amount, statusListener

        );
    }

    /**
     * 发起支付单
     *
     * @param context
     * @param sheetText      微信支付时为空则使用默认 paysrc
     * @param paysrc         支付来源，-1 时使用默认值
     * @param paytype        支付的订单类型
     * @param pay_method     订单支付方式 例如支付宝PaySheet.K_PAY_METHOD_ALI_PAY
     * @param payOrder       订单
     * @param extra1         未使用
     * @param extra2         未使用
     * @param amount         支付单金额
     * @param statusListener 支付单状态返回，
     */
    public static void startPaySheet(Activity context,
                                     String sheetText, int paysrc,
                                     int paytype, int pay_method,
                                     PayOrder payOrder, String extra1,
                                     String extra2,
                                     long payee, int channelId, int amount, SheetStatusListener statusListener) {
        // Resolves paysrc, with -1 meaning "use the default". For a WeiXin method with empty
        // sheetText, a caller value is replaced. For example pay_method 2, paysrc 7 and sheetText
        // "" give -1 and then getPaySrc(), while pay_method 1 with paysrc 7 keeps 7.
        if (isWeiXinSheet(pay_method)
                && (-1 == paysrc
                || TextUtils.isEmpty(sheetText))) {
            paysrc = -1;

        } else if (-1 == paysrc) {
            paysrc = -1;
        }
        PayRequest request = new PayRequest();
        request.pay_method = pay_method;
        request.amount = amount;
        // -1 is the marker for the default source; any other value, including 0, is sent as given.
        if (-1 == paysrc) {
            request.paysrc = BaseController.controller().getPaySrc();
        } else {
            request.paysrc = paysrc;
        }
        BaseController.controller().getOpenWeChatApp();
        if (payee > 0) {
            request.payee = payee;
        }
        if (channelId > 0) {
            request.channel = channelId;
        }

        if (paytype != PaySheet.K_PAY_TYPE_NONE) {
            request.paytype = paytype;
            request.paycontext = PayOrder.getPayContext(payOrder);
        }
        // A positive order id is sent as its decimal string, for example 123 becomes "123"; 0 or a
        // negative id leaves paycontextid unset.
        if (PayOrder.getOrderId(payOrder) > 0) {
            request.paycontextid = Long.toString(PayOrder.getOrderId(payOrder));
        }
        // ip is set only for K_PAY_METHOD_WEI_XIN_PAY and K_PAY_METHOD_WEI_XIN_QR, not for
        // K_PAY_METHOD_WEI_XIN_AIR_WALLEX, even though all three are built as WeiXinPayRequest.
        if (K_PAY_METHOD_WEI_XIN_PAY == pay_method || K_PAY_METHOD_WEI_XIN_QR == pay_method) {
            request.ip = "1.1.1.1";
        }
        // A null or empty sale order id leaves saleorder_id unset.
        if (!TextUtils.isEmpty(PayOrder.getSaleOrderId(payOrder))) {
            request.saleorder_id = PayOrder.getSaleOrderId(payOrder);
        }

        PaymentRequest sheet;
        // Every pay_method outside isWeiXinSheet, including K_PAY_METHOD_PAY_PAL, is wrapped as an
        // AliPayRequest here.
        if (isWeiXinSheet(pay_method)) {
            sheet = WeiXinPayRequest.newRequest(context, "", request);
        } else {
            sheet = AliPayRequest.newRequest(context, request);
        }
        ProgressHUD.showProgressHUB(context, true);
        // Same callback mapping as the other FishPayManager paths: both success callbacks give
        // (true, "") and failure gives only the message.
        FishPayManager.instance().pay(sheet, new PayListener() {
            @Override
            public void onFailed(int result, String errMsg) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusFailed(errMsg);
                }
            }

            @Override
            public void onSucceed(PayResult payResult) {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }

            @Override
            public void onGetOrderSucceed() {
                ProgressHUD.dismiss(context);
                if (statusListener != null) {
                    statusListener.onSheetStatusSuccess(true, "");
                }
            }
        });
    }



    // ***** 定义接口回调

    /**
     * 对订单状态的回调
     */
    public interface SheetStatusListener {
        /**
         * 订单支付成功回调
         *
         * @param result 支付是否成功 true = 成功   false = 不成功
         * @param errMsg 错误的描述内容
         */
        void onSheetStatusSuccess(boolean result, String errMsg);


        /**
         * Called from every onFailed in this class with the payment library's message text.
         */
        void onSheetStatusFailed(String errMsg);
    }

    /**
     * 订单支付的内容对象
     */
    public static class PayOrder {
        /**
         * Sent as paycontextid only when it is greater than 0.
         */
        private final long orderId;
        private final String payContext;
        /**
         * The only mutable field; it stays null until setSaleOrderId is called.
         */
        private String saleOrderId;

        /**
         * 支付订单
         *
         * @param orderId    订单ID
         * @param payContext 支付上下文
         */
        public PayOrder(long orderId, String payContext) {
            this.orderId = orderId;
            this.payContext = payContext;

        }


        /**
         * Package-level static accessors that take the order as an argument; startPaySheet reads
         * through them while building the request.
         */
        static long getOrderId(PayOrder order) {
            return order.orderId;
        }

        static String getPayContext(PayOrder order) {
            return order.payContext;
        }

        static String getSaleOrderId(PayOrder order) {
            return order.saleOrderId;
        }

        /**
         * Must be called before startPaySheet, because the value is read once, when the request is
         * built.
         */
        public void setSaleOrderId(String id) {
            saleOrderId = id;
        }
    }


    /**
     * Pal回调
     */
    public interface PayResultCallback {
        /**
         * getSheetPayPal calls this with (true, "") once the server reports success, after trying
         * to open the approval page, and with false plus result.errMsg() otherwise.
         */
        void onResult(boolean result, String errMsg);
    }
}
