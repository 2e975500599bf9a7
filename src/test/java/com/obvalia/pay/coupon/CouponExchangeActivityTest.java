package com.obvalia.pay.coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.obvalia.pay.StringResources;
import com.obvalia.talk.baselogic.ViewIds;

import classroomtest.AppUnderTest;
import devserver.StandInServer;
import start.StartRunner;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Redeeming a coupon code: a used-up code is told in a dialog, a good one closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponExchangeActivityTest {

    private static CouponExchangeActivity submit(String code) {
        CouponExchangeActivity activity = Robolectric.buildActivity(CouponExchangeActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.etInput)).setText(code);
        activity.findViewById(ViewIds.bnNext).performClick();
        return activity;
    }

    @Test
    public void overdueCodeShowsItsDialogAndAGoodCodeClosesTheScreen() throws Exception {
        StartRunner.consent();
        try (StandInServer server = new StandInServer().answer("/trade/wallet/coupon/exch", request ->
                request.getBody().readUtf8().contains("OLD") ? "{\"ret\":3,\"msg\":\"overdue\"}" : "{\"ret\":1,\"data\":{}}")
                .start(URI.create(System.getProperty("devserver.url")).getPort())) {
            CouponExchangeActivity overdue = submit("OLD-1");
            AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != null ? true : null);

            Dialog dialog = ShadowDialog.getLatestDialog();
            String shown = StartRunner.texts(dialog.getWindow().getDecorView());
            assertTrue(shown, shown.contains(overdue.getString(StringResources.coupon_exchange_failed_overdue)));
            assertFalse(overdue.isFinishing());

            CouponExchangeActivity good = submit("NEW-2");
            AppUnderTest.await(() -> good.isFinishing() ? true : null);
            assertTrue(good.isFinishing());
        }
    }
}
