package cn.cydevex.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.app.log.TKLogReporter;
import com.velraria.utils.AppDirManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebBridgeImplTest {

    private static final String CALL = "{\"callId\":\"1\",\"module\":\"demo\",\"method\":\"echo\",\"param\":{\"v\":\"%s\"}}";

    @Test
    public void onlyPagesOfAllowedHostsReachTheBridgeHandlers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDirManager.instance().init(activity.getApplication());
        TKLogReporter.preInit(activity.getApplication(), System.getProperty("devserver.url"));
        AppWebView webView = new AppWebView(activity);
        WebBridgeImpl bridge = new WebBridgeImpl(webView, ".pages.example");
        List<String> received = new ArrayList<>();
        bridge.registerHandler("demo", "echo", (params, callback) -> {
            received.add(params.getString("v"));
            callback.success(null);
            return true;
        });

        webView.loadUrl("https://class.pages.example/index.html");
        bridge.javascriptInterfaceImpl.call(String.format(CALL, "allowed"));
        shadowOf(Looper.getMainLooper()).idle();
        webView.loadUrl("https://pages.example.evil.test/index.html");
        bridge.javascriptInterfaceImpl.call(String.format(CALL, "refused"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("allowed"), received);
    }
}
