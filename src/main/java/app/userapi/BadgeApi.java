/*
 * Requests badge data from the server and hands the parsed results to listeners supplied by the
 * caller. Each method puts its argument into a JSON parameter object, ties an HttpRequestBuilder
 * to a lifecycle owner and calls build() once every option is set. The response lambda then reads
 * the "ent" object from the result data. The share path also sets up sharing through ShareHelper
 * before it notifies its listener, and the profile path turns a JSON array into Badge objects.
 * Both methods return void, so results arrive only through the listener callbacks.
 */
package app.userapi;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.weldalor.im.picture.PictureMessageContent;

import com.rendavel.profile.utils.ShareHelper;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeApi {
    /**
     * Parameter name that carries the member id whose badges are requested.
     */
    private static final String OWNER = "owner";
    /**
     * Response field that holds the payload object in both handlers.
     */
    private static final String ENT = "ent";

    /**
     * Fetches the share image for the badge identified by key. On success with a non-empty "img"
     * it parses the picture, passes it to ShareHelper and then reports qrcode, url and content. If
     * "ent" is missing or "img" is empty, neither callback fires, so the caller hears nothing. A
     * failed request reports the engine's error message, and a null shareListener is allowed on
     * every path.
     */
    public static void getBadgeSharePicture(Activity activity, String key, BadgeShareListener shareListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("key", key);
        } catch (JSONException e) {
            //ignore the exception
        }
        // The lifecycle owner comes from the activity, so the request is tied to that activity's
        // lifecycle.
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/honour/badge/info/share/img/v2").addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        JSONObject jsonObject = result._data.optJSONObject(ENT);
                        if (jsonObject == null) {
                            return;
                        }
                        String pictureJson = jsonObject.optString("img");
                        String qrcode = jsonObject.optString("qrcode");
                        // An empty or absent "img" skips both the share setup and the success
                        // callback.
                        if (!TextUtils.isEmpty(pictureJson)) {
                            PictureMessageContent pictureMessageContent = new PictureMessageContent().parse(pictureJson);
                            String url = pictureMessageContent.url();
                            // Share setup runs before the listener is told, so it is already
                            // prepared when onGetBadgeShareImage fires.
                            ShareHelper.initShare(activity, pictureMessageContent, url);
                            if (shareListener != null) {
                                shareListener.onGetBadgeShareImage(qrcode, url, pictureMessageContent);
                            }
                        }
                    } else {
                        if (shareListener != null) {
                            shareListener.onGetBadgeShareImageFailed(result.errMsg());
                        }
                    }

                });
        requestBuilder.build();
    }

    /**
     * The picture argument receives the url taken from the parsed PictureMessageContent, not the
     * raw "img" JSON.
     */
    public interface BadgeShareListener {

        void onGetBadgeShareImage(String qrCode, String picture, PictureMessageContent pictureMessageContent);
        void onGetBadgeShareImageFailed(String error);
    }


    /**
     * Loads the badges shown on a member's profile. Failed requests are dropped without a
     * callback, because this listener has no failure method, and a null listener makes the handler
     * return before any parsing.
     */
    public static void getUserProfileBadges(LifecycleOwner owner, long memberId, ProfileBadgesListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put(OWNER, memberId);
        } catch (JSONException e) {
            //ignore the exception
        }
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/honour/badges/for/profile").addParams(params)
                .setLifeCycleOwner(owner)
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        JSONObject jsonObject = result._data.optJSONObject(ENT);
                        if (jsonObject == null || listener == null) {
                            return;
                        }
                        ArrayList<Badge> badges = new ArrayList<>();
                        JSONArray badgesJsonArray = jsonObject.optJSONArray("badges");
                        if (badgesJsonArray != null) {
                            // Non-object entries and entries whose parse returns null are skipped.
                            // For example, [objA, 5, objB] yields two badges if both objects
                            // parse.
                            for (int i = 0; i < badgesJsonArray.length(); i++) {
                                JSONObject badgeJson = badgesJsonArray.optJSONObject(i);
                                if (badgeJson != null) {
                                    Badge badge = new Badge().parse(badgeJson);
                                    if (badge != null) {
                                        badges.add(badge);
                                    }
                                }
                            }
                        }
                        // The count comes from "badgecn" and not from the list size: badgecn 7
                        // with three parsed entries reports 7 and a three-item list. A missing
                        // field gives 0.
                        listener.onGetProfileBadges(jsonObject.optInt("badgecn"), badges);
                    }
                });
        requestBuilder.build();
    }

    public interface ProfileBadgesListener {
        void onGetProfileBadges(int badgeCount, ArrayList<Badge> badges);
    }
}
