/*
 * Loads recommended servicer profiles and adds two extra fields to each one. The response carries
 * a "userinfos" array plus two objects keyed by user id, "teacertificationtype" and "teachingage".
 * Each profile is parsed first, then its certification type and teaching age are looked up under
 * the string form of its id. The resulting list goes to a listener, or the error message does when
 * the request fails.
 */
package app.userapi;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecommendTeacherApi {
    public static final int $stable = 0;
    public static final RecommendTeacherApi INSTANCE = new RecommendTeacherApi();

    /**
     * Any successful response reaches onGetRecommendTeachers, even with an empty list when "ent"
     * or "userinfos" is absent. Only a failed request reaches the failure callback.
     */
    public final void getRecommendTeachers(Context context,RecommendTeachersListener listener) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/ugc/curriculum/excellent/get")
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        ArrayList<ServicerProfile> list = new ArrayList<>();
                        // httpTask.m_result is the same object held in result.
                        JSONObject resultObj = httpTask.m_result._data.optJSONObject("ent");
                        if (resultObj != null) {
                            JSONArray infos = resultObj.optJSONArray("userinfos");
                            // Both lookup objects are keyed by id string. For a profile with id 42
                            // the code reads certificationTypeObj.optString("42"), which gives ""
                            // when the key is absent.
                            JSONObject certificationTypeObj = resultObj.optJSONObject("teacertificationtype");
                            JSONObject teachingAgeObj = resultObj.optJSONObject("teachingage");
                            if (infos != null) {
                                for (int index = 0, size = infos.length(); index < size; index++) {
                                    JSONObject info = infos.optJSONObject(index);
                                    ServicerProfile profile = new ServicerProfile();
                                    // The value returned by parse is added to the list, and
                                    // profile.id() is read after parsing, so the lookups use the
                                    // parsed id.
                                    list.add(profile.parse(info));
                                    profile.setTeacertificationtype(certificationTypeObj != null ? certificationTypeObj.optString(String.valueOf(profile.id())) : "");
                                    profile.setTeachingAge(teachingAgeObj != null ? teachingAgeObj.optString(String.valueOf(profile.id())) : "");
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onGetRecommendTeachers(list);
                        }
                    } else {
                        if (listener != null) {
                            listener.onGetRecommendTeachersFailed(result.errMsg());
                        }
                    }
                });
        requestBuilder.build();
    }

    /**
     * Success always carries a non-null list, possibly empty.
     */
    public interface RecommendTeachersListener {
        void onGetRecommendTeachers(ArrayList<ServicerProfile> list);
        void onGetRecommendTeachersFailed(String errMsg);
    }

    private RecommendTeacherApi() {

    }
}
