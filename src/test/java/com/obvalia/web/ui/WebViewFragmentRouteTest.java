package com.obvalia.web.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$webview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** WebViewActivity's page: the Kotlin web fragment is in the "webview" route group with the Java pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewFragmentRouteTest {
    @Test
    public void theWebFragmentPathGivesTheFragmentWithItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter's init reads the version name, which the test manifest lacks.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        ARouter.init(app);
        // On a device init finds the route groups in the APK's dex; here the group is handed over.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$webview());

        RendaVelWebViewFragment page = (RendaVelWebViewFragment) ARouter.getInstance()
                .build("/webview/web/fragment/palfishwebview").withString("url", "https://example.com/a").navigation();

        assertEquals("https://example.com/a", page.getArguments().getString("url"));
    }
}
