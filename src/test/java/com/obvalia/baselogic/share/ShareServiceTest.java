package com.obvalia.baselogic.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.talk.baselogic.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/** Shares through the share service; the request handed to WeChat (its served SDK) is read from the intent, nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {

    private static Intent share(Application app, ShareService service, Activity activity, SharePlatform platform) {
        service.share(activity, platform, ViewModuleShare.WXMediaType.kWebPage, "Reading camp", "Join us",
                null, "https://web.example/camp", null, null, null);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aWebPageGoesToWeChatAsItsRequestAndThePanelOffersWhatIsThere() throws Exception {
        Application app = StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareService service = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        assertNull(share(app, service, activity, SharePlatform.WECHAT));
        assertEquals(app.getString(com.obvalia.talk.baselogic.StringResources.no_weixin_available_share), ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        Intent chat = share(app, service, activity, SharePlatform.WECHAT);
        assertEquals("com.tencent.mm", chat.getComponent().getPackageName());
        assertEquals("Reading camp", chat.getStringExtra("_wxobject_title"));
        assertEquals("Join us", chat.getStringExtra("_wxobject_description"));
        assertEquals("https://web.example/camp", chat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(0, chat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        Intent moments = share(app, service, activity, SharePlatform.WECHAT_CIRCLE);
        assertEquals("Reading camp — Join us", moments.getStringExtra("_wxobject_title"));
        assertEquals(1, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        // The panel: in-app friends, Weibo, QZone, QQ and copy link; WeChat waits for its gray switch.
        service.openSharePanel(activity, ViewModuleShare.WXMediaType.kWebPage, "", "Reading camp", "Join us",
                null, "https://web.example/camp", null, null, null, null, true);
        ShadowLooper.idleMainLooper();
        RecyclerView panel = ShadowDialog.getLatestDialog().findViewById(R.id.rvShare);
        panel.measure(0, 0);
        panel.layout(0, 0, 1000, 1000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++) {
            names.add(((TextView) panel.getChildAt(i).findViewById(R.id.tvShareTitle)).getText().toString());
        }
        assertEquals(List.of(app.getString(R.string.rendavel), app.getString(R.string.sina), app.getString(R.string.q_zone),
                app.getString(R.string.qq), app.getString(R.string.copy_link)), names);
        panel.getChildAt(4).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://web.example/camp", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** With Weibo installed, a share to Weibo stays in the app: checking for Weibo opens nothing of its own. */
    @Test
    public void aShareToAnInstalledWeiboDoesNotOpenWeibosStart() throws Exception {
        Application app = StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareService service = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.sina.weibo", "com.sina.weibo.SplashActivity"));
        assertNull(share(app, service, activity, SharePlatform.SINA));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
