/*
 * Turns a payment error code from -5 to -1 into a short message, in Chinese when
 * DeviceUtils.isLanguageChinese() is true and in English otherwise, and returns an empty string
 * for any other code.
 */
package com.obvalia.pay.pay.operation;

import com.velraria.utils.DeviceUtils;

/**
 * 支付错误码对应的提示文字
 * -1: 一般错误
 * -2: 用户取消
 * -3: 发送失败
 * -4: 认证被否决
 * -5: 不支持错误
 **/
public final class PayErrorMessages {
    public static final int $stable = 0;
    /**
     * Single shared instance; callers reach getErrorMessage through INSTANCE because the
     * constructor is private.
     */
    public static final PayErrorMessages INSTANCE = new PayErrorMessages();

    private PayErrorMessages() {}

    /**
     * The language check runs on each call, so the same code can give different text if the device
     * language changes between calls.
     */
    public final String getErrorMessage(int code) {
        String data;
        switch (code) {
            case -5:
                if (DeviceUtils.isLanguageChinese()) {
                    data = "不支持错误";
                } else {
                    data = "Unsupport error";
                }
                break;
            case -4:
                if (DeviceUtils.isLanguageChinese()) {
                    data = "认证被否决";
                } else {
                    data = "Authentication failed";
                }
                break;
            case -3:
                if (DeviceUtils.isLanguageChinese()) {
                    data = "发送失败";
                } else {
                    data = "Unable to send";
                }
                break;
            case -2:
                if (DeviceUtils.isLanguageChinese()) {
                    data = "用户取消";
                } else {
                    data = "User canceled";
                }
                break;
            case -1:
                if (DeviceUtils.isLanguageChinese()) {
                    data = "一般错误";
                } else {
                    data = "General errors";
                }
                break;
            // Any code outside -5..-1, including 0 and positive values, gives "" rather than null,
            // so callers can test for empty text.
            default:
                data = "";
                break;
        }
        return data;
    }
}
