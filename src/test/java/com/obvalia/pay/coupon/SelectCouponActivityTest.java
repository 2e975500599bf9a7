package com.obvalia.pay.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Coupons at checkout: asked for the trade's payee and price (in cents), and listed to choose from. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {

    @Test
    public void couponsForTheTradeAreAskedAndListed() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/trade/wallet/coupon/fortrade/v2",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"coupon\":3,\"brief\":\"Ten off\",\"quota\":\"10\",\"usetp\":1,\"balance\":10}],\"more\":0}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)
                    .putExtra("price", 12.5f).putExtra("course_owner", 9L);
            SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The list refreshes through its pull-to-refresh animation, which runs on the looper clock.
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return StartRunner.texts(activity.getWindow().getDecorView()).contains("Ten off") ? true : null;
            });

            assertTrue(StartRunner.texts(activity.getWindow().getDecorView()).contains("Ten off"));
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/coupon/fortrade/v2"));
            assertEquals(1250, sent.getInt("amount"));
            assertEquals(9, sent.getLong("payee"));
        }
    }

    @Test
    public void aTwoDecimalPriceIsAskedInFullCents() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponActivity.class)
                    .putExtra("price", 16.8f).putExtra("course_owner", 9L);
            SelectCouponActivity activity = Robolectric.buildActivity(SelectCouponActivity.class, intent).setup().get();
            String sent = AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return server.requests().stream().anyMatch(r -> r.getPath().contains("/coupon/fortrade/v2"))
                        ? AppUnderTest.body(server, "/coupon/fortrade/v2") : null;
            });

            assertEquals(1680, new JSONObject(sent).getInt("amount"));
        }
    }
}
