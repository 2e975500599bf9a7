/*
 * Maps the course module's Android layout resource ids and view tags to their view-binding classes
 * for the data binding library. getDataBinder first turns a layout id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string
 * expected for that layout and builds the matching binding; ids it does not know yield null.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names the two binding-variable ids. collectDependencies lists the mappers of
 * other modules, and the tag strings, local codes and both tables must stay consistent whenever a
 * layout is added.
 */
package com.obvalia.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.databinding.ActivityCourseDrawbackBindingImpl;
import com.obvalia.course.databinding.ActivityCourseListBindingImpl;
import com.obvalia.course.databinding.CategoryDetailMultiClassBindingImpl;
import com.obvalia.course.databinding.ClassCourseHistoryBindingImpl;
import com.obvalia.course.databinding.CourseCategoryBindingImpl;
import com.obvalia.course.databinding.CourseCategoryMoreBindingImpl;
import com.obvalia.course.databinding.CourseClassInputBindingImpl;
import com.obvalia.course.databinding.CourseTimeLengthBindingImpl;
import com.obvalia.course.databinding.CourseViewPagerBindingImpl;
import com.obvalia.course.databinding.CreateCourseClassLessonTimeBindingImpl;
import com.obvalia.course.databinding.CourseDetailBindingImpl;
import com.obvalia.course.databinding.LessonGroupAllBindingImpl;
import com.obvalia.course.databinding.LessonListBindingImpl;
import com.obvalia.course.databinding.OfficialClassDetailBindingImpl;
import com.obvalia.course.databinding.OfficialCourseLevelSelectBindingImpl;
import com.obvalia.course.databinding.ShareCourseBindingImpl;
import com.obvalia.course.databinding.SubCategoryBindingImpl;
import com.obvalia.course.databinding.CourseCreateBindingImpl;
import com.obvalia.course.databinding.MyPurchasedCourseBindingImpl;
import com.obvalia.course.databinding.CourseDetailBindingImpl2;
import com.obvalia.course.databinding.CourseNavFrameBindingImpl;
import com.obvalia.course.databinding.ItemOrderDeadlineBindingImpl;
import com.obvalia.course.databinding.ViewItemTranslationLanguageBindingImpl;
import com.obvalia.course.databinding.ActivityCourseMyCreateBindingImpl;
import com.obvalia.course.databinding.LessonCategoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, filled once when its class is initialized and
 * only read afterwards, so any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 through 25, one per layout, used as switch labels in getDataBinder. They must
   * stay distinct and above zero, because SparseIntArray.get returns 0 for an id it does not hold
   * and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYDETAILMULTICLASS = 1;

  private static final int LAYOUT_ACTIVITYCLASSCOURSEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCLASSCOURSEHISTORY = 3;

  private static final int LAYOUT_ACTIVITYCOURSECATEGORY = 4;

  private static final int LAYOUT_ACTIVITYCOURSECATEGORYMORE = 5;

  private static final int LAYOUT_ACTIVITYCOURSECLASSINPUT = 6;

  private static final int LAYOUT_ACTIVITYCOURSECONCERNED = 7;

  private static final int LAYOUT_ACTIVITYCOURSECREATE = 8;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCOURSEDRAWBACK = 10;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 11;

  private static final int LAYOUT_ACTIVITYCOURSEMYCREATE = 12;

  private static final int LAYOUT_ACTIVITYCOURSESUBCATEGORYMORE = 13;

  private static final int LAYOUT_ACTIVITYCOURSETIMELENGHT = 14;

  private static final int LAYOUT_ACTIVITYCREATECOURSECLASSLESSONTIME = 15;

  private static final int LAYOUT_ACTIVITYLESSONGROUPALL = 16;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 17;

  private static final int LAYOUT_ACTIVITYOFFICIALCLASSDETAIL = 18;

  private static final int LAYOUT_ACTIVITYOFFICIALCOURSELEVELSELECTNEW = 19;

  private static final int LAYOUT_ACTIVITYSHARECOURSEGROUPBUY = 20;

  private static final int LAYOUT_ACTIVITYSUBCATEGORY = 21;

  private static final int LAYOUT_COURSEFRAGMENTMYPURCHASEDCOURSE = 22;

  private static final int LAYOUT_FRAGMENTCOURSECONCERNED = 23;

  private static final int LAYOUT_ITEMORDERDEADLINE = 24;

  private static final int LAYOUT_VIEWITEMTRANSLATIONLANGUAGE = 25;

  /**
   * Maps R.layout ids to the local codes above; the initial capacity of 25 matches the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs one layout with its code. A layout left out here makes getDataBinder return
    // null for it even if a case for its code exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_category_detail_multi_class, LAYOUT_ACTIVITYCATEGORYDETAILMULTICLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_class_course_detail, LAYOUT_ACTIVITYCLASSCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_class_course_history, LAYOUT_ACTIVITYCLASSCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_category, LAYOUT_ACTIVITYCOURSECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_category_more, LAYOUT_ACTIVITYCOURSECATEGORYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_class_input, LAYOUT_ACTIVITYCOURSECLASSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_concerned, LAYOUT_ACTIVITYCOURSECONCERNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_create, LAYOUT_ACTIVITYCOURSECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_drawback, LAYOUT_ACTIVITYCOURSEDRAWBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_my_create, LAYOUT_ACTIVITYCOURSEMYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_sub_category_more, LAYOUT_ACTIVITYCOURSESUBCATEGORYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_course_time_lenght, LAYOUT_ACTIVITYCOURSETIMELENGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_create_course_class_lesson_time, LAYOUT_ACTIVITYCREATECOURSECLASSLESSONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_lesson_group_all, LAYOUT_ACTIVITYLESSONGROUPALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_lesson_list, LAYOUT_ACTIVITYLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_official_class_detail, LAYOUT_ACTIVITYOFFICIALCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_official_course_level_select_new, LAYOUT_ACTIVITYOFFICIALCOURSELEVELSELECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_share_course_group_buy, LAYOUT_ACTIVITYSHARECOURSEGROUPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.activity_sub_category, LAYOUT_ACTIVITYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.course_fragment_my_purchased_course, LAYOUT_COURSEFRAGMENTMYPURCHASEDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.fragment_course_concerned, LAYOUT_FRAGMENTCOURSECONCERNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.item_order_deadline, LAYOUT_ITEMORDERDEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.course.R.layout.view_item_translation_language, LAYOUT_VIEWITEMTRANSLATIONLANGUAGE);
  }

  /**
   * Builds a new list holding eight mapper instances on every call, one for each other module
   * listed, in the order of the adds. Nothing is cached, so each call returns new objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.obvalia.picture.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.picker.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to its binding. Example: layoutId R.layout.activity_course_list gives
   * code 11, and a view tagged "layout/activity_course_list_0" yields an
   * ActivityCourseListBindingImpl; any other tag raises IllegalArgumentException naming the layout
   * and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The resource id is translated into the compact code so the switch below can use the
    // compile-time constants; ids of layouts not listed in this module come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the layout is not listed here, so the view is never touched and null is
    // returned. The view is dereferenced only for known layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so it fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string. equals is called on the literal, so a tag that is
      // not an equal String fails the match and reaches the throw rather than causing a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORYDETAILMULTICLASS: {
          // Example for code 1: the tag "layout/activity_category_detail_multi_class_0" builds
          // CategoryDetailMultiClassBindingImpl with the same component and view that were passed
          // in.
          if("layout/activity_category_detail_multi_class_0".equals(tag)) {
            return new CategoryDetailMultiClassBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between layout and binding can be
          // read from the exception alone.
          throw new IllegalArgumentException("The tag for activity_category_detail_multi_class is invalid. Received: " + tag);
        }
        // Binding class names do not always echo the layout name. This layout yields
        // CourseDetailBindingImpl, while activity_course_detail yields CourseDetailBindingImpl2,
        // so check the case and not the name before changing either.
        case  LAYOUT_ACTIVITYCLASSCOURSEDETAIL: {
          if("layout/activity_class_course_detail_0".equals(tag)) {
            return new CourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSCOURSEHISTORY: {
          if("layout/activity_class_course_history_0".equals(tag)) {
            return new ClassCourseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_course_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECATEGORY: {
          if("layout/activity_course_category_0".equals(tag)) {
            return new CourseCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECATEGORYMORE: {
          if("layout/activity_course_category_more_0".equals(tag)) {
            return new CourseCategoryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_category_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECLASSINPUT: {
          if("layout/activity_course_class_input_0".equals(tag)) {
            return new CourseClassInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_class_input is invalid. Received: " + tag);
        }
        // activity_course_concerned is bound by CourseViewPagerBindingImpl, while
        // fragment_course_concerned further down is bound by CourseNavFrameBindingImpl.
        case  LAYOUT_ACTIVITYCOURSECONCERNED: {
          if("layout/activity_course_concerned_0".equals(tag)) {
            return new CourseViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_concerned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECREATE: {
          if("layout/activity_course_create_0".equals(tag)) {
            return new CourseCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if("layout/activity_course_detail_0".equals(tag)) {
            return new CourseDetailBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDRAWBACK: {
          if("layout/activity_course_drawback_0".equals(tag)) {
            return new ActivityCourseDrawbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_drawback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEMYCREATE: {
          if("layout/activity_course_my_create_0".equals(tag)) {
            return new ActivityCourseMyCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_my_create is invalid. Received: " + tag);
        }
        // This is the one case that builds LessonCategoryBinding rather than a class whose name
        // ends in Impl.
        case  LAYOUT_ACTIVITYCOURSESUBCATEGORYMORE: {
          if("layout/activity_course_sub_category_more_0".equals(tag)) {
            return new LessonCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_sub_category_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSETIMELENGHT: {
          if("layout/activity_course_time_lenght_0".equals(tag)) {
            return new CourseTimeLengthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_time_lenght is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECOURSECLASSLESSONTIME: {
          if("layout/activity_create_course_class_lesson_time_0".equals(tag)) {
            return new CreateCourseClassLessonTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_course_class_lesson_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSONGROUPALL: {
          if("layout/activity_lesson_group_all_0".equals(tag)) {
            return new LessonGroupAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_group_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLESSONLIST: {
          if("layout/activity_lesson_list_0".equals(tag)) {
            return new LessonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALCLASSDETAIL: {
          if("layout/activity_official_class_detail_0".equals(tag)) {
            return new OfficialClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALCOURSELEVELSELECTNEW: {
          if("layout/activity_official_course_level_select_new_0".equals(tag)) {
            return new OfficialCourseLevelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_course_level_select_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECOURSEGROUPBUY: {
          if("layout/activity_share_course_group_buy_0".equals(tag)) {
            return new ShareCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_course_group_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCATEGORY: {
          if("layout/activity_sub_category_0".equals(tag)) {
            return new SubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTMYPURCHASEDCOURSE: {
          if("layout/course_fragment_my_purchased_course_0".equals(tag)) {
            return new MyPurchasedCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_my_purchased_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECONCERNED: {
          if("layout/fragment_course_concerned_0".equals(tag)) {
            return new CourseNavFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_concerned is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDEADLINE: {
          if("layout/item_order_deadline_0".equals(tag)) {
            return new ItemOrderDeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_deadline is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTRANSLATIONLANGUAGE: {
          if("layout/view_item_translation_language_0".equals(tag)) {
            return new ViewItemTranslationLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_translation_language is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout code is 0. Every code stored in the lookup, 1 to 25, has a case
    // that either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from tag string to R.layout id, using the same strings that getDataBinder
   * checks. For example, "layout/item_order_deadline_0" gives R.layout.item_order_deadline, while
   * "layout/item_order_deadline_1", an unknown tag or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here triggers its class initialization, so its map is built on
    // the first call and not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing because HashMap.get returns null for a missing key, and
    // unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id: 0 gives "_all", 1 gives "fragment", and
   * any other id gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles roots made of several views. For every input the result is null; the only other
   * outcome is a RuntimeException when the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips the tag check entirely.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0){
        // Only the first view's tag is inspected; the remaining views are not read.
        Object tag = views[0].getTag();
        if(tag == null) { throw new RuntimeException("view must have a tag"); }
      }
    }
    return null;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  /**
   * Keys must equal, character for character, the tag strings tested in getDataBinder. A layout
   * added to the switch but not here makes getLayoutId return 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids, the inverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP's keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_category_detail_multi_class_0", com.obvalia.course.R.layout.activity_category_detail_multi_class);
      sKeys.put("layout/activity_class_course_detail_0", com.obvalia.course.R.layout.activity_class_course_detail);
      sKeys.put("layout/activity_class_course_history_0", com.obvalia.course.R.layout.activity_class_course_history);
      sKeys.put("layout/activity_course_category_0", com.obvalia.course.R.layout.activity_course_category);
      sKeys.put("layout/activity_course_category_more_0", com.obvalia.course.R.layout.activity_course_category_more);
      sKeys.put("layout/activity_course_class_input_0", com.obvalia.course.R.layout.activity_course_class_input);
      sKeys.put("layout/activity_course_concerned_0", com.obvalia.course.R.layout.activity_course_concerned);
      sKeys.put("layout/activity_course_create_0", com.obvalia.course.R.layout.activity_course_create);
      sKeys.put("layout/activity_course_detail_0", com.obvalia.course.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_drawback_0", com.obvalia.course.R.layout.activity_course_drawback);
      sKeys.put("layout/activity_course_list_0", com.obvalia.course.R.layout.activity_course_list);
      sKeys.put("layout/activity_course_my_create_0", com.obvalia.course.R.layout.activity_course_my_create);
      sKeys.put("layout/activity_course_sub_category_more_0", com.obvalia.course.R.layout.activity_course_sub_category_more);
      sKeys.put("layout/activity_course_time_lenght_0", com.obvalia.course.R.layout.activity_course_time_lenght);
      sKeys.put("layout/activity_create_course_class_lesson_time_0", com.obvalia.course.R.layout.activity_create_course_class_lesson_time);
      sKeys.put("layout/activity_lesson_group_all_0", com.obvalia.course.R.layout.activity_lesson_group_all);
      sKeys.put("layout/activity_lesson_list_0", com.obvalia.course.R.layout.activity_lesson_list);
      sKeys.put("layout/activity_official_class_detail_0", com.obvalia.course.R.layout.activity_official_class_detail);
      sKeys.put("layout/activity_official_course_level_select_new_0", com.obvalia.course.R.layout.activity_official_course_level_select_new);
      sKeys.put("layout/activity_share_course_group_buy_0", com.obvalia.course.R.layout.activity_share_course_group_buy);
      sKeys.put("layout/activity_sub_category_0", com.obvalia.course.R.layout.activity_sub_category);
      sKeys.put("layout/course_fragment_my_purchased_course_0", com.obvalia.course.R.layout.course_fragment_my_purchased_course);
      sKeys.put("layout/fragment_course_concerned_0", com.obvalia.course.R.layout.fragment_course_concerned);
      sKeys.put("layout/item_order_deadline_0", com.obvalia.course.R.layout.item_order_deadline);
      sKeys.put("layout/view_item_translation_language_0", com.obvalia.course.R.layout.view_item_translation_language);
    }
  }
}
