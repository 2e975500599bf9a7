package com.obvalia.pay.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** My coupons: the usable ones are asked for (ctype 0) and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCouponActivityTest {

    @Test
    public void availableCouponsAreListed() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/trade/wallet/coupon",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"coupon\":3,\"brief\":\"Ten off\",\"quota\":\"10\",\"remains\":\"￥6\",\"usetp\":1,\"balance\":10}],\"more\":0}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The list refreshes through its pull-to-refresh animation, which runs on the looper clock.
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // Each tab asks for its own kind; any of them can be the one shown first.
                return StartRunner.texts(activity.getWindow().getDecorView()).contains("Ten off")
                        && server.requests().stream().filter(r -> r.getPath().contains("/trade/wallet/coupon?"))
                                .anyMatch(r -> r.getBody().clone().readUtf8().contains("\"ctype\":0")) ? true : null;
            });

            assertTrue(StartRunner.texts(activity.getWindow().getDecorView()).contains("Ten off"));
            // A coupon with remains says what its number is: the sign before the quota, "Left" before the remains.
            String row = StartRunner.texts(activity.getWindow().getDecorView());
            assertTrue(row, row.contains("Ten off\n￥\n10\nLeft\n6\n"));
            AppUnderTest.png(activity.getWindow().getDecorView(), "my-coupons");
            // the page opens at its top, its nav bar in the window
            assertEquals(0, ((View) activity.findViewById(com.obvalia.pay.R.id.navBar).getParent().getParent()).getScrollY());
            // Each tab asks for its own kind; the usable kind (ctype 0) is among them.
            assertTrue(server.requests().stream().filter(r -> r.getPath().contains("/trade/wallet/coupon?"))
                    .anyMatch(r -> r.getBody().clone().readUtf8().contains("\"ctype\":0")));
        }
    }
}
