/*
 * Maps this module's four data-binding layouts to their binding classes and chains the mappers of
 * dependent modules. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a small local code.
 * getDataBinder then checks the root view's tag against the expected string before building the
 * binding. getLayoutId goes the other way through LayoutKeys, convertBrIdToString resolves ids
 * through BrIdKeys, and collectDependencies supplies seven further mappers.
 */
package cn.obvalia.talk.module.classroom.classroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.talk.module.classroom.classroom.databinding.DialogTeacherAbsentBindingImpl;
import cn.obvalia.talk.module.classroom.classroom.databinding.ItemClassroomHelpBindingImpl;
import cn.obvalia.talk.module.classroom.classroom.databinding.ItemClassroomWarningBindingImpl;
import cn.obvalia.talk.module.classroom.classroom.databinding.OnlineClassUserViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is how
   * getDataBinder recognises a layout it does not handle.
   */
  private static final int LAYOUT_ONLINECLASSDIALOGTEACHERABSENT = 1;

  private static final int LAYOUT_ONLINECLASSITEMCLASSROOMHELP = 2;

  private static final int LAYOUT_ONLINECLASSITEMCLASSROOMWARNING = 3;

  private static final int LAYOUT_ONLINECLASSROOMUSERVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_dialog_teacher_absent, LAYOUT_ONLINECLASSDIALOGTEACHERABSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_item_classroom_help, LAYOUT_ONLINECLASSITEMCLASSROOMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_item_classroom_warning, LAYOUT_ONLINECLASSITEMCLASSROOMWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_room_user_view, LAYOUT_ONLINECLASSROOMUSERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag must already be on the root view; a known layout whose view has no tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ONLINECLASSDIALOGTEACHERABSENT: {
          // The match is exact, including the _0 suffix. A known layout with any other tag throws
          // IllegalArgumentException rather than returning null.
          if("layout/online_class_dialog_teacher_absent_0".equals(tag)) {
            return new DialogTeacherAbsentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for online_class_dialog_teacher_absent is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINECLASSITEMCLASSROOMHELP: {
          if("layout/online_class_item_classroom_help_0".equals(tag)) {
            return new ItemClassroomHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for online_class_item_classroom_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINECLASSITEMCLASSROOMWARNING: {
          if("layout/online_class_item_classroom_warning_0".equals(tag)) {
            return new ItemClassroomWarningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for online_class_item_classroom_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINECLASSROOMUSERVIEW: {
          if("layout/online_class_room_user_view_0".equals(tag)) {
            // This case builds OnlineClassUserViewBinding, unlike the other three, which build
            // classes ending in BindingImpl.
            return new OnlineClassUserViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for online_class_room_user_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example,
    // "layout/online_class_item_classroom_help_0" returns
    // R.layout.online_class_item_classroom_help.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    // The null check comes before unboxing, which keeps a missing key from raising
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This multi-root variant has no switch, so it always returns null. The only other outcome is
    // an exception when a known layout's first view has no tag.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; any other id returns null from SparseArray.get.
    String tmpVal = BrIdKeys.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    result.add(new com.obvalia.web.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes, so each table is built on first use, when its class is initialised.
   */
  private static class BrIdKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class LayoutKeys {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so both places must
     * change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/online_class_dialog_teacher_absent_0", cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_dialog_teacher_absent);
      sKeys.put("layout/online_class_item_classroom_help_0", cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_item_classroom_help);
      sKeys.put("layout/online_class_item_classroom_warning_0", cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_item_classroom_warning);
      sKeys.put("layout/online_class_room_user_view_0", cn.obvalia.talk.module.classroom.classroom.R.layout.online_class_room_user_view);
    }
  }
}
