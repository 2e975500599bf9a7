package com.obvalia.pay.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.pay.PayViewIds;
import com.weldalor.fishpay.FishPayManager;
import com.weldalor.fishpay.PayResult;

import classroomtest.AppUnderTest;
import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Wallet top-up: the server's tiers and offer are shown, the first tier alone chosen at open, a finger's tap choosing another (readable on its colour) and reaching PayPal; an unpaid sheet keeps the page open, a paid one closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeActivityTest {

    @Test
    public void serverTiersAndOfferAreShownAndOnlyAPaidSheetClosesThePage() throws Exception {
        try (StandInServer server = StartRunner.standIn("/topup/config", "{\"ret\":1,\"data\":{\"infos\":[{\"amount\":50,\"reward\":0},"
                + "{\"amount\":100,\"reward\":5},{\"amount\":200,\"reward\":12},{\"amount\":500,\"reward\":40},{\"amount\":1000,\"reward\":100}],"
                + "\"activity\":{\"title\":\"Top-up week\",\"description\":\"Extra coins on every tier\",\"action\":\"{\\\"title\\\":\\\"Join now\\\"}\"}}}")) {
            // the route the app's balance-short prompts open
            ARouter.getInstance().build("/pay/recharge/activity").navigation(StartRunner.home());
            RechargeActivity activity = StartRunner.open(RechargeActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(activity.getWindow().getDecorView()).contains("￥1000") ? true : null);
            assertTrue(StartRunner.texts(activity.getWindow().getDecorView()).contains("￥200"));
            // the first tier alone is shown chosen at open; a finger's tap on another chooses it and only it
            assertEquals("slFirst", chosen(activity));
            AppUnderTest.png(activity.getWindow().getDecorView(), "recharge-open");
            AppUnderTest.tap(activity.findViewById(PayViewIds.slSecond));
            assertEquals("slSecond", chosen(activity));
            AppUnderTest.png(activity.getWindow().getDecorView(), "recharge-tapped");
            // its white amount stands on the background the label colours (contrast 3:1 at least)
            TextView amount = activity.findViewById(PayViewIds.slSecond).findViewById(PayViewIds.tvText);
            View under = amount;
            while (under.getBackground() == null) {
                under = (View) under.getParent();
            }
            Bitmap colour = Bitmap.createBitmap(under.getWidth(), under.getHeight(), Bitmap.Config.ARGB_8888);
            under.getBackground().draw(new Canvas(colour));
            assertTrue(ColorUtils.calculateContrast(amount.getCurrentTextColor(), colour.getPixel(under.getWidth() / 2, under.getHeight() / 2)) >= 3);
            // the offer banner the answer holds
            AppUnderTest.png((View) activity.findViewById(PayViewIds.btnJoinIn).getParent(), "recharge-offer");
            assertEquals(View.VISIBLE, activity.findViewById(PayViewIds.btnJoinIn).getVisibility());
            assertEquals("Join now", ((TextView) activity.findViewById(PayViewIds.btnJoinIn)).getText().toString());
            assertEquals("Extra coins on every tier", ((TextView) activity.findViewById(PayViewIds.tvDescription)).getText().toString());

            // a finger reaches PayPal (no loading overlay left over the page), then Alipay again
            AppUnderTest.tap(activity.findViewById(PayViewIds.vgPayPal));
            assertTrue(activity.findViewById(PayViewIds.iv_paypal_check).isSelected());
            AppUnderTest.tap(activity.findViewById(PayViewIds.vgAliPay));

            activity.findViewById(PayViewIds.btnRecharge).performClick();
            AppUnderTest.await(() -> activity.findViewById(PayViewIds.vgAliPay).isClickable() ? true : null);
            assertTrue(activity.findViewById(PayViewIds.vgAliPay).isClickable());
            assertFalse(activity.isFinishing());

            FishPayManager.setTestResult(new PayResult());
            try {
                activity.findViewById(PayViewIds.btnRecharge).performClick();
                AppUnderTest.await(() -> activity.isFinishing() ? true : null);
            } finally {
                FishPayManager.setTestResult(null);
            }
            assertTrue(activity.isFinishing());
        }
    }

    /** The tiers shown chosen (SelectLabel turns the chosen one's amount white), by id name. */
    private static String chosen(RechargeActivity activity) {
        StringBuilder names = new StringBuilder();
        for (int id : new int[] {PayViewIds.slFirst, PayViewIds.slSecond, PayViewIds.slThird, PayViewIds.slForth, PayViewIds.slFifth}) {
            if (((TextView) activity.findViewById(id).findViewById(PayViewIds.tvText)).getCurrentTextColor() == Color.WHITE) {
                names.append(names.length() > 0 ? " " : "").append(activity.getResources().getResourceEntryName(id));
            }
        }
        return names.toString();
    }
}
