// Stand-in for the fishpay payment wrapper (com.weldalor.fishpay): what a pay sheet is asked for.
package com.weldalor.fishpay.pays;

public class PayRequest {

    public int pay_method;
    public int amount;
    public int paysrc;
    public long payee;
    public int channel;
    public int paytype;
    public String paycontext;
    public String paycontextid;
    public String ip;
    public String saleorder_id;
}
