// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): a pay sheet for one payment channel.
package com.weldalor.fishpay.pays;

public abstract class PaymentRequest {
}
