/*
 * Tells the data binding runtime which binding class to build for each layout in this module. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * A switch on that number then checks that the inflated root's tag is the expected string and
 * constructs the matching binding. LayoutTagKeys maps the other way, from tag string to layout id,
 * and BrKeys maps binding ids to names. collectDependencies lists the mappers of other modules
 * that the runtime also consults. All of these tables are filled in static initializers and only
 * read afterwards.
 */
package com.rendavel.rating;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.databinding.RatingDetailForTeacherActivityBindingImpl;
import com.rendavel.rating.databinding.RatingSingleClassActivityBindingImpl;
import com.rendavel.rating.databinding.ReplyOrderActivityBindingImpl;
import com.rendavel.rating.databinding.ShareCheckInRecordActivityBindingImpl;
import com.rendavel.rating.databinding.ShareCheckInSuccessActivityBindingImpl;
import com.rendavel.rating.databinding.RatingDetailForTeacherFragmentBindingImpl;
import com.rendavel.rating.databinding.RatingSingleClassBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYADVICE = 1;

  private static final int LAYOUT_ACTIVITYADVICESINGLECLASS = 2;

  private static final int LAYOUT_ACTIVITYRATING = 3;

  private static final int LAYOUT_ACTIVITYRATINGDETAILFORLESSON = 4;

  private static final int LAYOUT_ACTIVITYRATINGDETAILFORTEACHER = 5;

  private static final int LAYOUT_ACTIVITYRATINGSINGLECLASS = 6;

  private static final int LAYOUT_ACTIVITYREPLYORDER = 7;

  private static final int LAYOUT_ACTIVITYSHARECHECKINRECORD = 8;

  private static final int LAYOUT_ACTIVITYSHARECHECKINSUCCESS = 9;

  private static final int LAYOUT_FRAGMENTRATINGDETAILFORTEACHER = 10;

  private static final int LAYOUT_FRAGMENTRATINGSINGLECLASS = 11;

  /**
   * Sized for the eleven entries put in the static block below; the keys are resource ids and the
   * values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_advice_single_class, LAYOUT_ACTIVITYADVICESINGLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_rating_detail_for_lesson, LAYOUT_ACTIVITYRATINGDETAILFORLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_rating_detail_for_teacher, LAYOUT_ACTIVITYRATINGDETAILFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_rating_single_class, LAYOUT_ACTIVITYRATINGSINGLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_reply_order, LAYOUT_ACTIVITYREPLYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_share_check_in_record, LAYOUT_ACTIVITYSHARECHECKINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_share_check_in_success, LAYOUT_ACTIVITYSHARECHECKINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rating_detail_for_teacher, LAYOUT_FRAGMENTRATINGDETAILFORTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_rating_single_class, LAYOUT_FRAGMENTRATINGSINGLECLASS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvevel.reading.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrKeys holds only id 0, so any other id gets null back from SparseArray.get.
    return BrKeys.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, get returns 0, the branch is skipped, and the
    // method returns null so that another mapper can claim the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag carries the layout name and variant, so a view without one cannot be
      // matched to a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVICE: {
          // equals is called on the literal, so a tag of any type can be compared without a cast;
          // any other value reaches the throw below.
          if ("layout/activity_advice_0".equals(tag)) {
            return new com.rendavel.rating.databinding.AdviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICESINGLECLASS: {
          if ("layout/activity_advice_single_class_0".equals(tag)) {
            return new com.rendavel.rating.databinding.AdviceSingleClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_single_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new com.rendavel.rating.databinding.RatingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGDETAILFORLESSON: {
          if ("layout/activity_rating_detail_for_lesson_0".equals(tag)) {
            return new com.rendavel.rating.databinding.RatingDetailForLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_detail_for_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGDETAILFORTEACHER: {
          if ("layout/activity_rating_detail_for_teacher_0".equals(tag)) {
            return new RatingDetailForTeacherActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_detail_for_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGSINGLECLASS: {
          if ("layout/activity_rating_single_class_0".equals(tag)) {
            return new RatingSingleClassActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_single_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLYORDER: {
          if ("layout/activity_reply_order_0".equals(tag)) {
            return new ReplyOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECHECKINRECORD: {
          if ("layout/activity_share_check_in_record_0".equals(tag)) {
            return new ShareCheckInRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_check_in_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECHECKINSUCCESS: {
          if ("layout/activity_share_check_in_success_0".equals(tag)) {
            return new ShareCheckInSuccessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_check_in_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGDETAILFORTEACHER: {
          if ("layout/fragment_rating_detail_for_teacher_0".equals(tag)) {
            return new RatingDetailForTeacherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_detail_for_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGSINGLECLASS: {
          if ("layout/fragment_rating_single_class_0".equals(tag)) {
            return new RatingSingleClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_single_class is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout does not belong to this module, because every case above either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which marks no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagKeys.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing map value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For multi-root layouts, an empty or null array yields null at once. For a layout of this
    // module, only the first view's tag is checked, and then null is returned, because no layout
    // here is matched through this path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Held in a nested class so the map is built on first use of sKeys, not when the mapper loads.
   * It covers the same eleven layouts as INTERNAL_LAYOUT_ID_LOOKUP, and its strings must match the
   * tags checked in getDataBinder.
   */
  private static class LayoutTagKeys {
    static final HashMap<String, Integer> sKeys;

    static {
      sKeys = new HashMap<String, Integer>(11);
      sKeys.put("layout/activity_advice_0", LayoutIds.activity_advice);
      sKeys.put("layout/activity_advice_single_class_0", LayoutIds.activity_advice_single_class);
      sKeys.put("layout/activity_rating_0", LayoutIds.activity_rating);
      sKeys.put("layout/activity_rating_detail_for_lesson_0", LayoutIds.activity_rating_detail_for_lesson);
      sKeys.put("layout/activity_rating_detail_for_teacher_0", LayoutIds.activity_rating_detail_for_teacher);
      sKeys.put("layout/activity_rating_single_class_0", LayoutIds.activity_rating_single_class);
      sKeys.put("layout/activity_reply_order_0", LayoutIds.activity_reply_order);
      sKeys.put("layout/activity_share_check_in_record_0", LayoutIds.activity_share_check_in_record);
      sKeys.put("layout/activity_share_check_in_success_0", LayoutIds.activity_share_check_in_success);
      sKeys.put("layout/fragment_rating_detail_for_teacher_0", LayoutIds.fragment_rating_detail_for_teacher);
      sKeys.put("layout/fragment_rating_single_class_0", LayoutIds.fragment_rating_single_class);
    }
  }

  /**
   * Lookup for convertBrIdToString, with only the entry for id 0.
   */
  private static class BrKeys {
    static final SparseArray<String> sKeys;

    static {
      sKeys = new SparseArray<String>(1);
      sKeys.put(0, "_all");
    }
  }
}
