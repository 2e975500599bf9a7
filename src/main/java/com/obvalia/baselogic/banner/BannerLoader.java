/*
 * Fetches the banner list from the server and hands it to a callback. getBanner builds the request
 * parameters from the current user role and the two given ids, then sends an asynchronous request
 * tied to the given lifecycle owner. The listener turns each entry of the response's list array
 * into a Banner and reports success. If the request fails, it passes on the result's error message
 * instead.
 */
package com.obvalia.baselogic.banner;

import androidx.lifecycle.LifecycleOwner;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerLoader {

    public interface BannerLoadCallback {
        void onGetBannerSuccess(ArrayList<Banner> banners);
        void onGetBannerFailed(String failedMsg);
    }

    /**
     * Both callbacks run from the request listener, not before getBanner returns; a null callback
     * means the result is dropped.
     */
    public static void getBanner(LifecycleOwner owner, long ccid, long csid, BannerLoadCallback bannerLoadCallback) {
        JSONObject params = new JSONObject();

        try {
            // The role flag picks btype: parent gives 12; otherwise junior gives 0; anyone else
            // gives 1. Parent is tested first, so it wins if both hold.
            params.put("btype", BaseController.isParent() ? 12 : BaseController.isJunior() ? 0 : 1);
            params.put("ccid", ccid);
            params.put("csid", csid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/specialoffer/banneractivity")
                .addParams(params)
                .setLifeCycleOwner(owner)
                .setListener(result -> {
                    HttpEngine.Result m_result = result.m_result;
                    if (m_result._succ) {
                        ArrayList<Banner> banners = new ArrayList<>();
                        // A successful response without a list array still reports success, with
                        // an empty list.
                        JSONArray jsonArray = result.m_result._data.optJSONArray("list");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Array entries that are not objects give null to parse, which
                                // returns a blank Banner that is still added to the list.
                                banners.add(new Banner().parse(jsonArray.optJSONObject(i)));
                            }
                        }

                        if (null != bannerLoadCallback) {
                            bannerLoadCallback.onGetBannerSuccess(banners);
                        }
                    } else {
                        if (null != bannerLoadCallback) {
                            bannerLoadCallback.onGetBannerFailed(m_result.errMsg());
                        }
                    }
                })
                .build();

    }
}
