/*
 * Queries a filtered page of courses for one category and keeps the extra data that the response
 * carries alongside the items. The setters store the category, sub-category, course type, rank
 * mode and filter, and fillQueryBody turns them into request fields on top of the fields
 * CurriculumList already writes. When isQueryMore() is false, the response also yields a service
 * member, a category record whose id replaces mCategory, and per-user descriptions.
 * handleQuerySuccResult picks up a title. Callers read these values back through the getters after
 * a query has been handled.
 */
package com.obvalia.course.list;

import com.obvalia.course.base.Course;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.image.MemberInfo;
import category.CourseCategoryManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseCategoryList extends CurriculumList {

    public static final int K_CURRICULUM_BANNER_FILTER_ALL = 0;
    public static final int K_CURRICULUM_BANNER_FILTER_FOREIGNER= 1;
    /**
     * K_ORDINARY_LESSON_C_TYPE is the default mCType that the constructor sets and fillQueryBody
     * sends as ctype.
     */
    public static final int K_ORDINARY_LESSON_C_TYPE = 0;
    public static final int K_OFFICIAL_LESSON_C_TYPE = 1;

    private static final String CATEGORY = "category";

    /**
     * Fixed per instance and returned as the URL suffix in place of CurriculumList's own path.
     */
    private final String mSuffixString;

    private String mTopPicUrl;
    private int mCategory;
    protected int mSubCategory;
    private int mCType;
    private int mRankMode;
    private int mFilter;
    protected boolean mApiNewVersion;
    private MemberInfo mRendaVelServer;
    /**
     * Maps a uid to its description from the usersdescs array; getDesc reads it.
     */
    private final HashMap<Long, String> userDesc = new HashMap<>();
    private String mTitle;

    public CourseCategoryList(String suffixString) {
        this(suffixString, false);
    }

    public CourseCategoryList(String suffixString, boolean apiNewVersion) {
        super();

        mSuffixString = suffixString;
        mApiNewVersion = apiNewVersion;
        mSubCategory = 0;
        mCategory = 0;
        mCType = K_ORDINARY_LESSON_C_TYPE;
        mRankMode = 0;
        // -1 keeps filter out of the request body until setFilter stores a value of 0 or more.
        mFilter = -1;
        // CurriculumList sends this as limit, so each request asks for 10 items unless setLimit
        // changes it.
        setLimit(10);
    }

    public void setCategory(int category){
        mCategory = category;
    }

    public void setCType(int cType) {
        mCType = cType;
    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject jsonObject) {
        mTopPicUrl = jsonObject.optString("toppic");

        super.parseNotItemEntityBeforeItems(jsonObject);
    }

    @Override
    public String getQueryUrlSuffix() {
        return mSuffixString;
    }

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);

        // With category 0 no category field is sent. Example: category 5 on the new API with
        // sub-category 2 gives category2=5 and subcategory2=2. The old API gives category=5 only,
        // and mSubCategory is never sent.
        if (0 != mCategory) {
            if (mApiNewVersion) {
                jsonObject.put("category2", mCategory);
                jsonObject.put("subcategory2", mSubCategory);
            } else {
                jsonObject.put("category", mCategory);
            }
        }

        // JSONObject.put replaces the ctype that CurriculumList wrote, so mCType is what goes out
        // (0 by default).
        jsonObject.put("ctype", mCType);
        jsonObject.put("rank", mRankMode);

        if (mFilter >= 0) {
            jsonObject.put("filter", mFilter);
        }
    }

    /**
     * 设置过滤条件，小于0时不传
     * @param filter
     */
    public void setFilter(int filter) {
        mFilter = filter;
    }

    public String getTopPicUrl(){
        return mTopPicUrl;
    }

    @Override
    protected void parseExtension(JSONObject jsonObject) {
        super.parseExtension(jsonObject);
        // Runs only when isQueryMore() is false, so responses for later pages leave these fields
        // as they were.
        if (!isQueryMore()) {
            JSONObject onlineservice = jsonObject.optJSONObject("onlineservice");
            if (null != onlineservice) {
                mRendaVelServer = new MemberInfo().parse(onlineservice);
            }

            JSONObject category = jsonObject.optJSONObject("category");
            if (category != null) {
                // mCategory takes the id of the category that addItem returns, so later requests
                // send that id even if setCategory stored another one.
                CourseCategory ccMgr = CourseCategoryManager.instance().addItem(new CourseCategory().parse(category));
                mCategory = ccMgr.id();
            }

            JSONArray expertMsgJsonArray = jsonObject.optJSONArray("usersdescs");
            if (null != expertMsgJsonArray && expertMsgJsonArray.length() > 0) {
                for (int i = 0; i < expertMsgJsonArray.length(); i++) {
                    JSONObject object = expertMsgJsonArray.optJSONObject(i);
                    if (object != null) {
                        // A missing uid reads as 0 through optLong, and a repeated uid keeps the
                        // last desc.
                        userDesc.put(object.optLong("uid"), object.optString("desc"));
                    }
                }
            }
        }
    }


    public String getDesc(long userId) {
        // Returns an empty string rather than null for a user with no description.
        return userDesc.containsKey(userId) ? userDesc.get(userId) : "";
    }

    public MemberInfo getRendaVelServer() {
        return mRendaVelServer;
    }

    @Override
    protected void handleQuerySuccResult(JSONObject jsonObject) {
        super.handleQuerySuccResult(jsonObject);
        JSONObject jsonObjectEnt = jsonObject.optJSONObject("ent");
        if (jsonObjectEnt != null) {
            // Without a title key, mTitle keeps its previous value.
            if (jsonObjectEnt.has("title")) {
                mTitle = jsonObjectEnt.optString("title");
            }
        }
    }

    public int getCourseCategoryId() {
        return mCategory;
    }

    public void setSubCategory(int subCategory) {
        // Ignored on the old API, because fillQueryBody only sends a sub-category under the new
        // API; otherwise the change is followed by refresh().
        if (mApiNewVersion) {
            mSubCategory = subCategory;
            refresh();
        }
    }

    public void setRankMode(int rankMode) {
        mRankMode = rankMode;
        refresh();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setItems(ArrayList<Course> items){
        // A null or empty list is ignored and the current items stay; otherwise they are replaced,
        // then notifyListUpdate() is called.
        if (null != items && items.size() > 0) {
            mItems.clear();
            mItems.addAll(items);
            notifyListUpdate();
        }
    }
}
