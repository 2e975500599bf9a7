// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): a finished payment.
package com.weldalor.fishpay;

public class PayResult {
}
