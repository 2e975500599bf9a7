/*
 * Searches a course's teachers by keyword. Each request sends the course id "kid", the search
 * "key" and, when positive, a "limit". The response's "users" array is parsed into a profile map
 * keyed by id, and each list item is resolved by its "id" against that map. setFilter starts a new
 * query, while setLimit only affects later requests.
 */
package cn.obvalia.junior.appointment.selectteacher.model;

import android.util.LongSparseArray;

import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.profile.profile.ServicerProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程下老师搜索查询
 */
public class TeacherSearchQuery extends BaseListQuery {
  private final long mCourseId;
  /**
   * Profiles from every response are added here. The map is not cleared, so earlier results stay
   * available for lookup.
   */
  private final LongSparseArray<ServicerProfile> mUsers = new LongSparseArray<>();
  private long mLimit;
  private String mFilter;

  public TeacherSearchQuery(long courseId) {
    super();
    mCourseId = courseId;
    mLimit = 0;
    mFilter = "";
  }

  @Override
  protected void fillQueryBody(JSONObject request) throws JSONException {
    super.fillQueryBody(request);
    request.put("kid", mCourseId);
    request.put("key", mFilter);
    // A limit of 0 (the default) or less leaves the page size to the server.
    if (mLimit > 0) {
      request.put("limit", mLimit);
    }
  }

  @Override
  protected ServicerProfile parseItem(JSONObject jsonItem) {
    // Returns null when the item's id was not among the users parsed for this response or earlier
    // ones.
    return mUsers.get(jsonItem.optLong("id"));
  }

  @Override
  protected String getQueryUrlSuffix() {
    return "/account/search/teacher/kid";
  }

  @Override
  protected void parseExtension(JSONObject data) {
    JSONArray users = data.optJSONArray("users");
    if (null != users && users.length() > 0) {
      for (int i = 0; i < users.length(); ++i) {
        MemberInfo memberInfo = new ServicerProfile().parse(users.optJSONObject(i));
        ((LongSparseArray) mUsers).put(memberInfo.id(), memberInfo);
      }
    }
  }

  public void setFilter(String filter) {
    mFilter = filter;
    refresh();
  }

  /**
   * Unlike setFilter, this does not refresh.
   */
  public void setLimit(long limit) {
    this.mLimit = limit;
  }
}
