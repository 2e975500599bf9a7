/*
 * Queries the collected-course endpoint through the inherited curriculum list.
 */
package com.obvalia.course.collection;

import com.obvalia.course.list.CurriculumList;

public class CollectionCourseList extends CurriculumList {

    public CollectionCourseList(long userId) {
        super(userId);
    }

    @Override
    public String getQueryUrlSuffix() {
        return "/ugc/curriculum/collectlist";
    }

    /**
     * Drops one loaded item locally and notifies listeners, with no server call.
     */
    public void removeItem(int index) {
        mItems.remove(index);
        notifyListUpdate();
    }
}
