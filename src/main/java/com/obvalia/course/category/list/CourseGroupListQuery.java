/*
 * Fetches a list of course groups from the group list endpoint and builds each item as a new
 * CourseGroup parsed from its JSON object.
 */
package com.obvalia.course.category.list;

import com.obvalia.course.category.model.CourseGroup;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONObject;

public class CourseGroupListQuery extends BaseListQuery {
    @Override
    protected String getQueryUrlSuffix() {
        return "/ugc/curriculum/group/list";
    }

    @Override
    protected CourseGroup parseItem(JSONObject jsonObject) {
        return new CourseGroup().parse(jsonObject);
    }
}
