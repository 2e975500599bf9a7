/*
 * Builds a follow-list query for one owner and follow category, and turns each result item into a
 * ServicerProfile. When the category is 2 and the current user is not a customer, it uses the
 * teacher endpoint and reads profiles from "userinfos". Otherwise it uses the live follow list and
 * reads "users" plus "userviews". parseExtension fills two id-keyed caches, and parseItem then
 * resolves each item's "uid" against them for the same response. This class only adds to the
 * caches and never clears them.
 */
package com.rendavel.profile.follow.model;

import android.util.LongSparseArray;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.UserHatInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowServicerList extends BaseListQuery {
    private final long mOwnerId;
    private final int mFollowingCate;
    /**
     * Member data keyed by member id; a repeated id overwrites the earlier entry.
     */
    private final LongSparseArray<MemberInfo> users = new LongSparseArray<>();
    /**
     * Per-user view data keyed by id, filled only on the live follow-list path.
     */
    private final LongSparseArray<UserHatInfo> views = new LongSparseArray<>();

    public FollowServicerList(long ownerId, int followingCate) {
        this.mOwnerId = ownerId;
        this.mFollowingCate = followingCate;
    }

    @Override
    protected void fillQueryBody(JSONObject dataJson) throws JSONException {
        super.fillQueryBody(dataJson);
        dataJson.put("owner", mOwnerId);
        dataJson.put("fcate", mFollowingCate);
        // Category 2 always adds "isallkid", for customers as well as others.
        if (mFollowingCate == 2) {
            dataJson.put("isallkid", true);
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        // The same category-and-role test appears again in parseExtension and parseItem; all three
        // must change together or the endpoint, the parsing and the view attachment will disagree.
        if (mFollowingCate == 2 && !BaseController.isCustomer()){
            return "/teacherapi/teachermg/follow/teachers/get";
        } else {
            return "/ugc/live/follow/list";
        }
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        if (mFollowingCate == 2 && !BaseController.isCustomer()){
            JSONArray jsonArray = jsonObject.optJSONArray("userinfos");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // On the teacher endpoint each entry is parsed as a ServicerProfile but stored
                    // under the MemberInfo type in the shared cache.
                    MemberInfo servicerProfile = new ServicerProfile().parse(
                            jsonArray.optJSONObject(i));
                    users.put(servicerProfile.id(), servicerProfile);
                }
            }
        }else {
            JSONArray jsonArray = jsonObject.optJSONArray("users");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    MemberInfo memberInfo = new MemberInfo().parse(jsonArray.optJSONObject(i));
                    users.put(memberInfo.id(), memberInfo);
                }
            }
            JSONArray userViewsArray = jsonObject.optJSONArray("userviews");
            if (userViewsArray != null && userViewsArray.length() > 0) {
                for (int i = 0; i < userViewsArray.length(); i++) {
                    UserHatInfo userHatInfo = new UserHatInfo().parse(userViewsArray.optJSONObject(i));
                    views.put(userHatInfo.id(), userHatInfo);
                }
            }
        }
    }

    @Override
    protected ServicerProfile parseItem(JSONObject jsonObject) {
        // A missing "uid" reads as 0, and an id not present in the cache gives null from the map,
        // which goes straight into the constructor.
        ServicerProfile servicerProfile = new ServicerProfile(users.get(jsonObject.optLong("uid")));
        // Views are attached only for a non-zero id and never for the teacher endpoint, whose
        // views map is empty.
        if (servicerProfile.id() != 0 && !(mFollowingCate == 2 && !BaseController.isCustomer())){
            servicerProfile.setUserViews(views.get(servicerProfile.id()));
        }
        return servicerProfile;
    }
}
