package cn.rendavel.web;

import android.content.Context;
import android.util.AttributeSet;

import cn.cydevex.web.AppWebView;

/** The X5 web view the old page stack builds on. */
public class WebViewBase extends AppWebView {

    public WebViewBase(Context context) {
        super(context);
    }

    public WebViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
