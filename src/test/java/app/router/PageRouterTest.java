package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.detail.PodcastDetailActivity;
import cn.obvalia.moments.main.MomentsActivity;
import cn.rendavel.webview.WebViewParam;

import com.app.log.JsonMap;
import com.obvalia.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import start.StartRunner;

/** A route string opens its page: old paths through RouteMapper, the query as extras, placeholders from params. */
@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {

    @Test
    public void oldRouteOpensItsPageWithTheQueryAsExtras() throws Exception {
        Application app = StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(PageRouter.INSTANCE.openUrl(host, "/open/podcast/detail?podcastId=7", new JsonMap()).getResult());
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PodcastDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("podcastId"));
    }

    @Test
    public void placeholdersRequestCodeAndUnknownRoutes() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonMap[] received = new JsonMap[1];
        Router.instance().register("/test/course/:type/:id", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                received[0] = params;
                return true;
            }
        });
        JsonMap params = new JsonMap();
        params.set("type", 2);
        params.set("id", 15L);
        params.set("from", "home");
        assertTrue(PageRouter.INSTANCE.openUrl(host, "/test/course/:type/:id", params).getResult());
        assertEquals("15", received[0].getString("id"));
        assertEquals("home", received[0].getString("from"));

        // A positive requestCode starts the page for a result from the given activity.
        JsonMap forResult = new JsonMap();
        forResult.set("requestCode", 5);
        PageRouter.INSTANCE.openUrl(host, "/moments/main", forResult);
        ShadowActivity.IntentForResult started = AppUnderTest.await(() -> shadowOf(host).getNextStartedActivityForResult());
        assertEquals(MomentsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5, started.requestCode);

        assertFalse(PageRouter.INSTANCE.canRoute("/no/such/page", ""));
        assertFalse(PageRouter.INSTANCE.openUrl(host, "/no/such/page", new JsonMap()).getResult());
    }

    @Test
    public void webAddressWithEncodedValueAndMorePairsOpensWhole() throws Exception {
        Application app = StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(PageRouter.INSTANCE.openWebPage(host, "https://m.example/page?back=%2Fhome&tab=2", new JsonMap()));
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        String url = ((WebViewParam) opened.getSerializableExtra("ext_webview_param")).getUrl();
        assertTrue(url, url.startsWith("https://m.example/page?back=") && url.endsWith("&tab=2"));
    }

    @Test
    public void longerPlaceholderKeepsItsOwnValue() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JsonMap[] received = new JsonMap[1];
        Router.instance().register("/test/sublist/:classifyname/:classify", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                received[0] = params;
                return true;
            }
        });
        JsonMap params = new JsonMap();
        params.set("classifyname", "grammar");
        params.set("classify", 3);
        assertTrue(PageRouter.INSTANCE.openUrl(host, "/test/sublist/:classifyname/:classify", params).getResult());
        assertEquals("grammar", received[0].getString("classifyname"));
        assertEquals("3", received[0].getString("classify"));
    }
}
