package com.obvalia.pay.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.router.RouteResult;
import com.app.log.JsonMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupons a page hands to "/pay/service/coupon/select": combinable ones come back as one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponPayServiceTest {

    @Test
    public void combinableCouponsComeBackAsOneWithTheSummedBalance() throws Exception {
        JsonMap param = new JsonMap();
        param.set("coupon", new JSONArray()
                .put(new JSONObject().put("coupon", 11).put("usage", 1001).put("usetp", 1).put("balance", 5))
                .put(new JSONObject().put("coupon", 12).put("usage", 1001).put("usetp", 1).put("balance", 3)));

        RouteResult result = new CouponPayService().startService(null, param);

        assertTrue(result.getResult());
        assertEquals(8, result.getData().getInt("balance"));
        assertEquals(1001, result.getData().getInt("usage"));
    }

    @Test
    public void paramsWithoutCouponsGiveAnEmptyCoupon() throws Exception {
        RouteResult result = new CouponPayService().startService(null, new JsonMap());

        assertTrue(result.getResult());
        assertEquals(0, result.getData().length());
    }
}
