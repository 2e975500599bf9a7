/*
 * Resolves data binding for this module's layouts in both directions. getDataBinder turns an
 * R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the exact expected string and constructs the matching binding class. getLayoutId goes
 * the other way, from tag string to R.layout id through LayoutKeys, and convertBrIdToString reads
 * property names from BrKeys. Ids and tags that are not known here yield null or 0 rather than an
 * exception.
 */
package com.obvalia.base.appointment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.base.appointment.databinding.FixApproachConfirmDialogBindingImpl;
import com.obvalia.base.appointment.databinding.ForbiddenAppointmentDialogBindingImpl;
import com.obvalia.base.appointment.databinding.HeaderOtherScheduleTableBindingImpl;
import com.obvalia.base.appointment.databinding.ScheduleItemOtherJuniorBindingImpl;
import com.obvalia.base.appointment.databinding.ScheduleTableOtherBindingImpl;
import com.obvalia.base.appointment.databinding.WeekDayHeaderBindingImpl;
import com.obvalia.base.appointment.databinding.OtherScheduleTableFragmentBindingImpl;
import com.obvalia.base.appointment.databinding.ScheduleStatusDescribeBindingImpl;
import com.obvalia.base.appointment.databinding.ActivityOfficialScheduleTableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's nine layout resource ids to their generated binding classes. Layouts from
 * other modules are left to the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids serve only as switch labels in getDataBinder, so each must be distinct from the
   * others.
   */
  private static final int LAYOUT_APPOINTMENTDIALOGFIXAPPROACHCONFIRM = 1;

  private static final int LAYOUT_APPOINTMENTDIALOGFORBIDDENAPPOINTMENT = 2;

  private static final int LAYOUT_VIEWHEADEROTHERSCHEDULETABLE = 3;

  private static final int LAYOUT_VIEWITEMSCHEDULEITEMOTHERJUNIOR = 4;

  private static final int LAYOUT_VIEWITEMSCHEDULETABLEOTHER = 5;

  private static final int LAYOUT_VIEWITEMSCHEDULETABLEOTHERJUNIOR = 6;

  private static final int LAYOUT_VIEWOTHERSCHEDULETABLEFRAGMENT = 7;

  private static final int LAYOUT_VIEWSCHEDULESTATUSDESCRIBE = 8;

  private static final int LAYOUT_ACTIVITYOFFICIALSCHEDULETABLE = 9;

  /**
   * Translates an R.layout id into the local constants 1..9 above. SparseIntArray.get returns 0
   * for an id it does not hold, so every local constant must stay above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Filled once at class initialization. Adding a layout needs an entry here, a case in the
    // switch of getDataBinder and an entry in LayoutKeys, or one direction of the lookup misses
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.appointment_dialog_fix_approach_confirm, LAYOUT_APPOINTMENTDIALOGFIXAPPROACHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.appointment_dialog_forbidden_appointment, LAYOUT_APPOINTMENTDIALOGFORBIDDENAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_header_other_schedule_table, LAYOUT_VIEWHEADEROTHERSCHEDULETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_item_schedule_item_other_junior, LAYOUT_VIEWITEMSCHEDULEITEMOTHERJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_item_schedule_table_other, LAYOUT_VIEWITEMSCHEDULETABLEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_item_schedule_table_other_junior, LAYOUT_VIEWITEMSCHEDULETABLEOTHERJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_other_schedule_table_fragment, LAYOUT_VIEWOTHERSCHEDULETABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.view_schedule_status_describe, LAYOUT_VIEWSCHEDULESTATUSDESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.base.appointment.R.layout.activity_official_schedule_table, LAYOUT_ACTIVITYOFFICIALSCHEDULETABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the id of view_schedule_status_describe gives 8 and selects that case, while an
    // id from another module gives 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of this module whose root has no tag throws instead of returning null, so the
      // failure is raised here rather than shown later as a missing binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPOINTMENTDIALOGFIXAPPROACHCONFIRM: {
          // The tag is compared with String.equals, so only a String equal to this exact text,
          // including the "_0" suffix, passes; any other tag value reaches the
          // IllegalArgumentException below.
          if("layout/appointment_dialog_fix_approach_confirm_0".equals(tag)) {
            return new FixApproachConfirmDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appointment_dialog_fix_approach_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTDIALOGFORBIDDENAPPOINTMENT: {
          if("layout/appointment_dialog_forbidden_appointment_0".equals(tag)) {
            return new ForbiddenAppointmentDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appointment_dialog_forbidden_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADEROTHERSCHEDULETABLE: {
          if("layout/view_header_other_schedule_table_0".equals(tag)) {
            return new HeaderOtherScheduleTableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_other_schedule_table is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULEITEMOTHERJUNIOR: {
          if("layout/view_item_schedule_item_other_junior_0".equals(tag)) {
            return new ScheduleItemOtherJuniorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_item_other_junior is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULETABLEOTHER: {
          if("layout/view_item_schedule_table_other_0".equals(tag)) {
            return new ScheduleTableOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_table_other is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCHEDULETABLEOTHERJUNIOR: {
          if("layout/view_item_schedule_table_other_junior_0".equals(tag)) {
            // This case builds WeekDayHeaderBindingImpl for view_item_schedule_table_other_junior,
            // so renaming either the layout or the class means keeping this pairing and the tag
            // text in step.
            return new WeekDayHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_schedule_table_other_junior is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOTHERSCHEDULETABLEFRAGMENT: {
          if("layout/view_other_schedule_table_fragment_0".equals(tag)) {
            return new OtherScheduleTableFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_other_schedule_table_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCHEDULESTATUSDESCRIBE: {
          if("layout/view_schedule_status_describe_0".equals(tag)) {
            return new ScheduleStatusDescribeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_schedule_status_describe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALSCHEDULETABLE: {
          if("layout/activity_official_schedule_table_0".equals(tag)) {
            return new ActivityOfficialScheduleTableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_schedule_table is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id, only the first root's tag is checked. Whatever the id, the method then
    // returns null, as no multi-root layout is bound here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the value meaning an unknown layout, the same value that INTERNAL_LAYOUT_ID_LOOKUP
    // returns for an absent key.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_schedule_status_describe_0" gives
    // R.layout.view_schedule_status_describe. The null check keeps an absent key from failing when
    // the Integer is unboxed.
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an absent id: 2 gives "presenter", while 3 gives null.
    String tmpVal = BrKeys.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances. The capacity of 7 matches the
    // seven adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.course.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, BrKeys is initialized, and its array filled, only when it is first
   * accessed, which is in convertBrIdToString.
   */
  private static class BrKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "presenter");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, so changing a tag text means changing
   * it in both places for the two directions to agree.
   */
  private static class LayoutKeys {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/appointment_dialog_fix_approach_confirm_0", com.obvalia.base.appointment.R.layout.appointment_dialog_fix_approach_confirm);
      sKeys.put("layout/appointment_dialog_forbidden_appointment_0", com.obvalia.base.appointment.R.layout.appointment_dialog_forbidden_appointment);
      sKeys.put("layout/view_header_other_schedule_table_0", com.obvalia.base.appointment.R.layout.view_header_other_schedule_table);
      sKeys.put("layout/view_item_schedule_item_other_junior_0", com.obvalia.base.appointment.R.layout.view_item_schedule_item_other_junior);
      sKeys.put("layout/view_item_schedule_table_other_0", com.obvalia.base.appointment.R.layout.view_item_schedule_table_other);
      sKeys.put("layout/view_item_schedule_table_other_junior_0", com.obvalia.base.appointment.R.layout.view_item_schedule_table_other_junior);
      sKeys.put("layout/view_other_schedule_table_fragment_0", com.obvalia.base.appointment.R.layout.view_other_schedule_table_fragment);
      sKeys.put("layout/view_schedule_status_describe_0", com.obvalia.base.appointment.R.layout.view_schedule_status_describe);
      sKeys.put("layout/activity_official_schedule_table_0", com.obvalia.base.appointment.R.layout.activity_official_schedule_table);
    }
  }
}
