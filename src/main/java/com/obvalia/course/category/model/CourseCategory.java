/*
 * Models one course category parsed from a server JSON object, together with its sub-categories.
 * parse fills the fields and rebuilds the sub-category list, registering each parsed SubCategory
 * with the SubCategoryRegistry singleton as it goes. copy takes over another instance's values,
 * and toJson writes the scalar fields back under the same keys.
 */
package com.obvalia.course.category.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import category.SubCategoryRegistry;

public class CourseCategory implements Serializable {

    /**
     * Preferred background key; parse falls back to "bkg_img" only when this key is absent, and
     * toJson always writes this one.
     */
    private static final String BACKGROUND = "bkgimg";

    private static final String CCID = "ccid";
    private static final String TITLE = "title";
    private static final String CN = "cn";
    private static final String BRIEF = "brief";
    private static final String AVATAR = "avatar";

    private int mId;

    private String mCategoryName;
    private String mBackgroundUrl;
    private int mCourseCount;

    private String mDescription;

    private String mAvatar;

    /**
     * Starts empty so getSubCategories never returns null for a fresh instance; copy may replace
     * it with another instance's list.
     */
    private ArrayList<SubCategory> mSubCategories = new ArrayList<>();


    public static final int S_MULTI_STUDENT_CLASS_COURSE_ID = -100;

    public CourseCategory() {

    }

    public CourseCategory(int id) {
        this.mId = id;
    }

    /**
     * Clears first so repeated parses don't accumulate entries, and a null array leaves the list
     * empty. Each parsed item is also handed to the registry, so every parse adds its items there
     * again.
     */
    private void parseSubCategories(JSONArray jsonArray) {
        mSubCategories.clear();
        if (null != jsonArray) {
            for (int i = 0; i < jsonArray.length(); i++) {
                SubCategory item = new SubCategory().parse(jsonArray.optJSONObject(i));
                mSubCategories.add(item);
                SubCategoryRegistry.instance().addItem(item);
            }
        }
    }

    public String categoryName() {
        return mCategoryName;
    }

    /**
     * A null source is ignored. The sub-category list is taken by reference, so both instances
     * then share one list, and a later parse on either clears it for both.
     */
    public void copy(CourseCategory courseCategory) {
        if (null == courseCategory) {
            return;
        }
        this.mId = courseCategory.mId;
        this.mCategoryName = courseCategory.categoryName();
        this.mBackgroundUrl = courseCategory.getBackGroundUrl();
        this.mCourseCount = courseCategory.courseCount();
        this.mDescription = courseCategory.description();
        this.mAvatar = courseCategory.getAvatarStr();
        this.mSubCategories = courseCategory.getSubCategories();
    }

    public int courseCount() {
        return mCourseCount;
    }

    public String description() {
        return mDescription;
    }

    public String getAvatarStr() {
        return mAvatar;
    }

    public String getBackGroundPictureStr() {
        return mBackgroundUrl;
    }

    public String getBackGroundUrl() {
        return mBackgroundUrl;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return mSubCategories;
    }

    public int id() {
        return mId;
    }

    /**
     * A null object leaves all fields unchanged. Missing keys give 0 or an empty string through
     * the opt getters; for example, a missing "cn" gives a course count of 0.
     */
    public CourseCategory parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mId = jsonObject.optInt(CCID);
            mCategoryName = jsonObject.optString(TITLE);
            if (jsonObject.has(BACKGROUND)) {
                mBackgroundUrl = jsonObject.optString(BACKGROUND);
            } else {
                mBackgroundUrl = jsonObject.optString("bkg_img");
            }
            mCourseCount = jsonObject.optInt(CN);
            mDescription = jsonObject.optString(BRIEF);
            mAvatar = jsonObject.optString(AVATAR);
            parseSubCategories(jsonObject.optJSONArray("subCategorys"));
        }
        return this;
    }

    /**
     * Omits the sub-categories, so parsing this output yields an empty sub-category list.
     */
    public JSONObject toJson() {
        JSONObject item = new JSONObject();
        try {
            item.put(CCID, mId);
            item.put(TITLE, mCategoryName);
            item.put(BACKGROUND, mBackgroundUrl);
            item.put(CN, mCourseCount);
            item.put(BRIEF, mDescription);
            item.put(AVATAR, mAvatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
