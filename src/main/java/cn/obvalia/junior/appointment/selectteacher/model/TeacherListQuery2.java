/*
 * Pages through the teachers available for one course and grade, five at a time. The request is
 * built from the course id, grade, follow flag, optional filter data and an optional single time
 * stamp. Each response's "userinfos" array fills a profile cache keyed by uid. Each item's "uid"
 * is then looked up in that cache and paired with its isfollow, isperferred and isdefault flags.
 * The follow flag is reset to true on refresh, sent with every request, and overwritten from each
 * response for the next page. setFilterData and setStamps re-query immediately; setSingle only
 * changes the next request.
 */
package cn.obvalia.junior.appointment.selectteacher.model;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.JsonItemListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeacherListQuery2 extends JsonItemListQuery<FilterableTeacher> {
    private final int k12Grade;
    private final long mCourseId;
    /**
     * Profile cache filled in parseExtension. Nothing in this class clears it, so entries build up
     * across pages and refreshes.
     */
    private final HashMap<Long, ServicerProfile> mUsers;
    private TeacherFilterData teacherFilterData;
    /**
     * Zero or negative means no stamp filter is sent.
     */
    private long mStamps;
    private boolean isSingle;
    private boolean isFollow;

    public TeacherListQuery2(long mCourseId, int k12Grade) {
        super();
        this.mCourseId = mCourseId;
        this.k12Grade = k12Grade;
        this.mUsers = new HashMap<>();
        this.isSingle = true;
        this.isFollow = true;
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        if (jsonObject != null) {
            jsonObject.put("kid", this.mCourseId);
        }

        if (jsonObject != null) {
            jsonObject.put("isfollow", this.isFollow);
        }

        if (jsonObject != null) {
            jsonObject.put("grade", this.k12Grade);
        }

        if (jsonObject != null) {
            // Page size is fixed at 5.
            jsonObject.put("limit", 5);
        }

        TeacherFilterData teacherFilterData = this.teacherFilterData;
        if (teacherFilterData != null) {
            // A voice or gender value of 0 is treated as unset and left out of the request.
            if (teacherFilterData.getVoice() != 0 && jsonObject != null) {
                jsonObject.put("voice", teacherFilterData.getVoice());
            }

            if (teacherFilterData.getGender() != 0 && jsonObject != null) {
                jsonObject.put("gender", teacherFilterData.getGender());
            }

            // Once filter data is set, "countries" and "notcountries" are always sent, even as
            // empty arrays.
            JSONArray array = new JSONArray();
            Iterator<String> iterator = teacherFilterData.getCountries().iterator();
            String item;
            while (iterator.hasNext()) {
                item = iterator.next();
                array.put(item);
            }
            if (jsonObject != null) {
                jsonObject.put("countries", array);
            }

            array = new JSONArray();
            iterator = teacherFilterData.getNotCountries().iterator();
            while (iterator.hasNext()) {
                item = iterator.next();
                array.put(item);
            }

            if (jsonObject != null) {
                jsonObject.put("notcountries", array);
            }
        }

        // The single stamp is wrapped in a one-element array, and isSingle chooses the key. For
        // example, with isSingle=true and stamp 1000 the request gets "stampsbyone":[1000]; with
        // isSingle=false it gets "appointstamps":[1000].
        if (this.mStamps > 0L) {
            JSONArray array = new JSONArray();
            array.put(this.mStamps);
            if (jsonObject != null) {
                jsonObject.put(this.isSingle ? "stampsbyone" : "appointstamps", array);
            }
        }

    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject jsonObject) {
        // A missing key or a null object keeps the default of true. The value is then sent with
        // the next page request.
        this.isFollow = jsonObject != null ? jsonObject.optBoolean("isfollow", true) : true;
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        JSONArray array = jsonObject != null ? jsonObject.optJSONArray("userinfos") : null;
        if (array != null && array.length() > 0) {
            int i = 0;

            for (int size = array.length(); i < size; ++i) {
                // Each profile is stored under its own id, which parseItem later looks up by the
                // item's "uid".
                MemberInfo memberInfo = new ServicerProfile().parse(array.optJSONObject(i));
                ((Map) this.mUsers).put(memberInfo.id(), memberInfo);
            }
        }
    }

    public final void setFilterData(TeacherFilterData data) {
        this.teacherFilterData = data;
        this.refresh();
    }

    public final void setStamps(long stamp) {
        this.mStamps = stamp;
        this.refresh();
    }


    @Override
    public void queryMore() {
        // Loaded items are cleared before the next page is requested, so only the newest page
        // stays in mItems.
        mItems.clear();
        super.queryMore();
    }

    @Override
    public void refresh() {
        // Resets the follow flag so the first page always asks with isfollow=true.
        this.isFollow = true;
        super.refresh();
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/teacherapi/teachermg/appoint/teacher/get";
    }

    @Override
    protected FilterableTeacher parseItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        } else {
            long uid = jsonObject.optLong("uid");
            ServicerProfile profile = this.mUsers.get(uid);
            // Items whose uid has no cached profile yield null instead of a teacher.
            if (profile != null) {
                boolean isFollow = jsonObject.optBoolean("isfollow");
                boolean isReference = jsonObject.optBoolean("isperferred");
                boolean isDefault = jsonObject.optBoolean("isdefault");
                return new FilterableTeacher(profile, isFollow, isReference, isDefault);
            } else {
                return null;
            }
        }
    }

   /**
    * Does not refresh; the new value only shapes the key used by the next request.
    */
   public final void setSingle(boolean single) {
        this.isSingle = single;
    }
}
