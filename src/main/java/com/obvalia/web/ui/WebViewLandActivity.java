package com.obvalia.web.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The in-app web page for screens held in landscape (the manifest fixes its orientation). */
@Route(path = "/webview/web/webview/land")
public class WebViewLandActivity extends WebViewActivity {
}
