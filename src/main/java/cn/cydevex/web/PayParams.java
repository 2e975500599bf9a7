/*
 * Holds the seven values of one payment request, set by the constructor and read through getters;
 * nothing shown writes them after construction.
 */
package cn.cydevex.web;

public class PayParams {

    private int payMethod;
    private int channel;
    private int payType;
    private int amount;
    private String payContext;
    private String saleOrderId;
    private String hbFqNum;

    public PayParams(int payMethod, int channel, int payType, int amount,
                     String payContext, String saleOrderId, String hbFqNum) {
        // Arguments are stored as given with no range or null checks, so a null order id or
        // hbFqNum is returned as null.
        this.payMethod = payMethod;
        this.channel = channel;
        this.payType = payType;
        this.amount = amount;
        this.payContext = payContext;
        this.saleOrderId = saleOrderId;
        this.hbFqNum = hbFqNum;
    }


    public int getAmount() {
        return amount;
    }

    public int getChannel() {
        return channel;
    }

    public String getHbFqNum() {
        return hbFqNum;
    }

    public String getPayContext() {
        return payContext;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public int getPayType() {
        return payType;
    }

    public String getSaleOrderId() {
        return saleOrderId;
    }
}
