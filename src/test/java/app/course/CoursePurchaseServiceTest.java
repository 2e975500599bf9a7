package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.talk.baseservice.service.TradeService;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** The trade service other modules reach by route: a purchase's new level and teacher go to the server. */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchaseServiceTest {

    @Test
    public void routedServiceUpdatesThePurchaseAndLeavesOutUnsetIds() throws Exception {
        try (StandInServer server = new StandInServer().answer("/ugc/curriculum/buy/update", "{\"ret\":1,\"data\":{}}")
                .start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            StartRunner.signedIn();
            TradeService service = (TradeService) ARouter.getInstance().build("/course/service/update/purchase/info").navigation();
            AtomicBoolean done = new AtomicBoolean();
            service.updateCoursePurchase(31, 7, 0, 3, 0, 905, () -> done.set(true));
            AppUnderTest.await(() -> done.get() ? true : null);

            JSONObject body = new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/buy/update"));
            assertTrue(done.get());
            assertEquals(31, body.getLong("kid"));
            assertEquals(7, body.getLong("sid"));
            assertEquals(905, body.getLong("tuid"));
            assertFalse(body.has("clid"));
        }
    }
}
