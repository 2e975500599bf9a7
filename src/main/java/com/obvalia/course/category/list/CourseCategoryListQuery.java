/*
 * Fetches a list of course categories from a caller-given URL suffix, adds version 1 to the
 * request body, and collects an integer durations array from each response's extension alongside
 * the parsed items.
 */
package com.obvalia.course.category.list;

import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import category.CourseCategoryManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseCategoryListQuery extends BaseListQuery {

    private final String mSuffixUrl;
    private final ArrayList<Integer> mDurations = new ArrayList<>();

    public CourseCategoryListQuery(String suffixUrl) {
        mSuffixUrl = suffixUrl;
    }

    @Override
    protected void fillQueryBody(JSONObject extra) throws JSONException {
        super.fillQueryBody(extra);
        extra.put("version", 1);
    }

    public ArrayList<Integer> getDurations() {
        return mDurations;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return mSuffixUrl;
    }

    @Override
    protected void parseExtension(JSONObject extra) {
        // The list is cleared before each parse, so durations reflect only the latest response. A
        // missing array leaves the list empty, and non-numeric entries become 0.
        mDurations.clear();
        JSONArray array = extra.optJSONArray("durations");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                mDurations.add(array.optInt(i));
            }
        }
    }

    @Override
    protected CourseCategory parseItem(JSONObject jsonObject) {
        CourseCategory category = new CourseCategory().parse(jsonObject);
        // Returns whatever the category manager hands back for this item, which is not necessarily
        // the instance just parsed.
        category = CourseCategoryManager.instance().addItem(category);
        return category;
    }
}
