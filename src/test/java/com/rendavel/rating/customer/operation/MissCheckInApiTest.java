package com.rendavel.rating.customer.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import devserver.StandInServer;

import start.StartRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paid make-up of missed check-ins: the server tells what it costs, and a short balance asks for a top-up. */
@RunWith(RobolectricTestRunner.class)
public class MissCheckInApiTest {

    @Test
    public void makeUpCostIsReadAndShortBalanceAsksForTopUp() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/sign/getreplenish", "{\"ret\":1,\"data\":{\"lost\":2,\"cost\":20,\"fcn\":1}}")
                .answer("/sign/replenish", "{\"ret\":4,\"msg\":\"balance too low\"}")
                .start(url.port())) {
            StartRunner.signedIn();
            Map<String, String> answers = new ConcurrentHashMap<>();
            MissCheckInApi.getMissCheckInLength(7, new MissCheckInApi.GetMissCheckInListener() {
                @Override
                public void onGetMissCheckInFailed(String errorMsg) {
                    answers.put("length", "failed");
                }

                @Override
                public void onGetMissCheckInLength(int lost, int cost, int fcn) {
                    answers.put("length", lost + "/" + cost + "/" + fcn);
                }
            });
            MissCheckInApi.setMissCheckIn(7, 2, 20, new MissCheckInApi.SetMissCheckInListener() {
                @Override
                public void onSetMissCheckInFailed(String errorMsg) {
                    answers.put("makeUp", "failed");
                }

                @Override
                public void onSetMissCheckInSuccess() {
                    answers.put("makeUp", "done");
                }

                @Override
                public void onSetMissCheckInRecharge(String errorMsg) {
                    answers.put("makeUp", "top up: " + errorMsg);
                }
            });
            for (long end = System.currentTimeMillis() + 30000; answers.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("2/20/1", answers.get("length"));
            assertEquals("top up: balance too low", answers.get("makeUp"));
            RecordedRequest makeUp = server.requests().stream().filter(r -> r.getPath().contains("/sign/replenish")).findFirst().get();
            JSONObject body = new JSONObject(makeUp.getBody().readUtf8());
            assertEquals(7, body.getLong("uid"));
            assertEquals(20, body.getInt("cost"));
        }
    }
}
