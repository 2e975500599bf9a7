package com.obvalia.web.ui;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WebViewActivity's page: the Kotlin web fragment is in the "webview" route group with the Java pages. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentRouteTest {
    @Test
    public void theWebFragmentPathGivesTheFragmentWithItsUrl() throws Exception {
        StartRunner.signedIn();

        RendaVelWebViewFragment page = (RendaVelWebViewFragment) ARouter.getInstance()
                .build("/webview/web/fragment/palfishwebview").withString("url", "https://example.com/a").navigation();

        assertEquals("https://example.com/a", page.getArguments().getString("url"));
    }
}
