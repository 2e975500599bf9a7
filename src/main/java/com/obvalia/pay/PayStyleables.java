package com.obvalia.pay;

/** Holds styleable IDs copied from the generated R.styleable class, one field per entry. */
public final class PayStyleables {
    private PayStyleables() {
    }

    public static int[] selectLabel = R.styleable.selectLabel;
    public static int selectLabel_check = R.styleable.selectLabel_check;
    public static int selectLabel_text = R.styleable.selectLabel_text;
}
