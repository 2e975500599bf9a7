/*
 * Keeps newly gained coupons that arrive in pushed chat messages until the UI collects them, and
 * backs the pending list with a per-user file so it survives restarts. onMessage parses each
 * pushed coupon, appends it, rewrites the cache and posts a kGainNewCoupon event. getCoupons hands
 * back the pending list and empties it, and checkCoupon re-posts the event while any coupons
 * remain.
 */
package com.obvalia.pay.coupon.model;

import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.chat.DependablePushMessageHandler;

import com.obvalia.account.AccountImpl;
import com.obvalia.talk.baseservice.service.CouponMessageEventType;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponMessageManager implements DependablePushMessageHandler.DependablePushMessageListener {

    private static CouponMessageManager sManager;

    /**
     * Created on the first call. The constructor reads the cache file of whichever user id is
     * current at that moment.
     */
    public static CouponMessageManager instance() {
        if (null == sManager) {
            sManager = new CouponMessageManager();
        }

        return sManager;
    }

    private CouponMessageManager() {
        loadCache();
    }

    /**
     * Returns a copy and then clears the shared list, so each pending coupon is handed out once.
     * The file is rewritten only when something was cleared.
     */
    public ArrayList<Coupon> getCoupons() {
        ArrayList<Coupon> coupons = new ArrayList<>(mCoupons);

        if (!mCoupons.isEmpty()) {
            mCoupons.clear();
            saveCache();
        }

        return coupons;
    }

    public void checkCoupon() {
        if (!mCoupons.isEmpty()) {
            EventBus.getDefault().post(new EventMessage(CouponMessageEventType.kGainNewCoupon));
        }
    }

    /**
     * Only the coupon-gain category is handled, and its content must be a JSON array of coupon
     * objects. Each entry goes through addCoupon separately, so an array of three gives three file
     * writes and three events. An entry that is not an object still yields a Coupon with default
     * fields, because parse returns itself when given null.
     */
    @Override
    public void onMessage(int category, ChatMessage baseMessage) {
        if (category == ChatMessageType.kCouponGainMessage.value()) {
            try {
                JSONArray jsonArray = new JSONArray(baseMessage.content());
                for (int index = 0; index < jsonArray.length(); ++index) {
                    addCoupon(new Coupon().parse(jsonArray.optJSONObject(index)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static final String kKeyMessages = "messages";

    private void addCoupon(Coupon coupon) {
        if (coupon != null) {
            mCoupons.add(coupon);

            saveCache();
            EventBus.getDefault().post(new EventMessage(CouponMessageEventType.kGainNewCoupon));
        }
    }

    /**
     * Built on every call from the data dir, the fixed prefix and the current user id, so each
     * save goes to the file of whoever is signed in at that moment.
     */
    private String getCachePath() {
        return AppDirManager.instance().dataDir() + kCacheFilePrefix + AccountImpl.instance().getUserId();
    }

    private void loadCache() {
        String cachePath = getCachePath();

        // Reading and writing both use GBK. Changing one without the other would garble the cached
        // texts.
        JSONObject jsonObject = FileUtils.loadFromFile(new File(cachePath), "GBK");
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray(kKeyMessages);
            for (int index = 0; index < jsonArray.length(); ++index) {
                mCoupons.add(new Coupon().parse(jsonArray.optJSONObject(index)));
            }
        }
    }

    private void saveCache() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        for (Coupon coupon : mCoupons) {
            jsonArray.put(coupon.toJson());
        }

        try {
            jsonObject.put(kKeyMessages, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FileUtils.saveToFile(jsonObject, new File(getCachePath()), "GBK");
    }

    private static final String kCacheFilePrefix = "CouponMessageManager";

    private ArrayList<Coupon> mCoupons = new ArrayList<>();
}
