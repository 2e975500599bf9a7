/*
 * Maps each layout of this module to the data-binding class that wraps its inflated views. It also
 * answers reverse lookups from tag strings and binding variable ids. A layout resource id first
 * becomes a dense internal number from 1 to 60 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then routes that number to one of two switch methods, and the chosen case checks the root view's
 * tag against one exact string before constructing the binding. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All three tables are static, filled once by static initializers and only read
 * afterwards.
 */
package cn.obvalia.junior.appointment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.appointment.databinding.CoursePlanHeaderBindingImpl;
import cn.obvalia.junior.appointment.databinding.FrameLayoutBindingImpl;
import cn.obvalia.junior.appointment.databinding.CourseCardBindingImpl;
import cn.obvalia.junior.appointment.databinding.LessonCardBindingImpl;
import cn.obvalia.junior.appointment.databinding.CoursePlanBindingImpl;
import cn.obvalia.junior.appointment.databinding.TryClassBindingImpl;
import cn.obvalia.junior.appointment.databinding.SelectDateItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentListItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.CancelSingleClassReasonBindingImpl;
import cn.obvalia.junior.appointment.databinding.BindStudyPlanSuccessBindingImpl;
import cn.obvalia.junior.appointment.databinding.PadAppointmentHeaderBindingImpl;
import cn.obvalia.junior.appointment.databinding.SelectDateBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentSinologyItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.ConstraintRootBindingImpl;
import cn.obvalia.junior.appointment.databinding.PadAppointmentSingleItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentUnitNameBinding;
import cn.obvalia.junior.appointment.databinding.JuniorSinologyListItemBinding;
import cn.obvalia.junior.appointment.databinding.SimpleRelativeLayoutBinding;
import cn.obvalia.junior.appointment.databinding.CancelReasonBindingImpl;
import cn.obvalia.junior.appointment.databinding.TryGetItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.ViceCourseScheduleBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentItemBindingImpl;
import cn.obvalia.junior.appointment.databinding.RelativeRootBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentCommentBinding;
import cn.obvalia.junior.appointment.databinding.BilingualTextItemBinding;
import cn.obvalia.junior.appointment.databinding.RelativeItemBinding;
import cn.obvalia.junior.appointment.databinding.ThirdTimeItemBinding;
import cn.obvalia.junior.appointment.databinding.AppointmentListBinding;
import cn.obvalia.junior.appointment.databinding.RootOnlyBindingImpl;
import cn.obvalia.junior.appointment.databinding.ReserveTipBindingImpl;
import cn.obvalia.junior.appointment.databinding.StudyPlanTimeFooterBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderBindingImpl;
import cn.obvalia.junior.appointment.databinding.ViceCourseJoinBindingImpl;
import cn.obvalia.junior.appointment.databinding.ParentFragmentStudyPlanBindingImpl;
import cn.obvalia.junior.appointment.databinding.ViewItemCancelReasonBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderGlobalBindingImpl;
import cn.obvalia.junior.appointment.databinding.TimePickerActivityBindingImpl;
import cn.obvalia.junior.appointment.databinding.ParentStudyPlanBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderJuniorSingaporeBindingImpl;
import cn.obvalia.junior.appointment.databinding.TimePickerFragmentBindingImpl;
import cn.obvalia.junior.appointment.databinding.ParentStudyPlanEmptyBindingImpl;
import cn.obvalia.junior.appointment.databinding.TeacherFilterBindingImpl;
import cn.obvalia.junior.appointment.databinding.TimePickerSliceBindingImpl;
import cn.obvalia.junior.appointment.databinding.ParentStudyPlanItemContentBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderTrainingBindingImpl;
import cn.obvalia.junior.appointment.databinding.ViewPagerLayoutBindingImpl;
import cn.obvalia.junior.appointment.databinding.FooterTipsBindingImpl;
import cn.obvalia.junior.appointment.databinding.ServicerListBindingImpl;
import cn.obvalia.junior.appointment.databinding.PadAppointmentBindingImpl;
import cn.obvalia.junior.appointment.databinding.AppointHeaderBinding;
import cn.obvalia.junior.appointment.databinding.AppointmentItemBinding;
import cn.obvalia.junior.appointment.databinding.CoursePlanCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of query from the data-binding runtime. For a layout, tag or id
 * that has no entry here, it returns null or 0 rather than throwing. The only exceptions come from
 * a known layout whose root view has a missing tag or a tag that does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 60 without gaps, in the same order as the static block and the
   * switch cases. 0 is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". A new layout needs four matching changes:
   * the next free number, a put in the static block, a case in the right switch method and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTJUNIOR = 1;

  private static final int LAYOUT_ACTIVITYCANCELSINGLECLASSREASONJUNIOR = 2;

  private static final int LAYOUT_ACTIVITYOFFICIALCOURSESELECTTEACHERNEW = 3;

  private static final int LAYOUT_ACTIVTIYBINDSTUDYPLANSUCCESS = 4;

  private static final int LAYOUT_ACTIVTIYOFFICIALCOURSESEARCHTEACHER = 5;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIOR = 6;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORCUSTOMER = 7;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORGLOBAL = 8;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINGAPORE = 9;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINOLOGY = 10;

  private static final int LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERTRAINING = 11;

  private static final int LAYOUT_APPOINTMENTFRAGMENTMYAPPOINTMENTJUNIOR = 12;

  private static final int LAYOUT_APPOINTMENTLISTHEADERCOURSEPLAN = 13;

  private static final int LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANJUNIOR = 14;

  private static final int LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANTRAINING = 15;

  private static final int LAYOUT_FRAGMENTBINDSTUDYPLANSUCCESS = 16;

  private static final int LAYOUT_FRAGMENTCANCELSINGLECLASS = 17;

  private static final int LAYOUT_FRAGMENTCANCELSINGLECLASSREASONJUNIOR = 18;

  private static final int LAYOUT_FRAGMENTCANCELVICECOURSEJUNIOR = 19;

  private static final int LAYOUT_FRAGMENTGUIDECANCELFIXEDCLASS = 20;

  private static final int LAYOUT_FRAGMENTGUIDECANCELSINGLECLASS = 21;

  private static final int LAYOUT_FRAGMENTOFFICIALCOURSESEARCHTEACHER = 22;

  private static final int LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERBEST = 23;

  private static final int LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEW = 24;

  private static final int LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEWOUT = 25;

  private static final int LAYOUT_FRAGMENTPADAPPOINTMENT = 26;

  private static final int LAYOUT_FRAGMENTSTUDYPLANOUTER = 27;

  private static final int LAYOUT_ITEMPADAPPOINTMENTGET = 28;

  private static final int LAYOUT_ITEMPADAPPOINTMENTHEADER = 29;

  private static final int LAYOUT_ITEMPADAPPOINTMENTSINGLE = 30;

  private static final int LAYOUT_ITEMPADAPPOINTMENTTRIAL = 31;

  private static final int LAYOUT_ITEMSTUDYPLANEDITTIMETABLE = 32;

  private static final int LAYOUT_JUNIORAPPOINTMENTACTIVITYVICECOURSEJOIN = 33;

  private static final int LAYOUT_JUNIORAPPOINTMENTFRAGMENTVICECOURSEJOIN = 34;

  private static final int LAYOUT_JUNIORAPPOINTMENTTIMEPICKERACTIVITY = 35;

  private static final int LAYOUT_JUNIORAPPOINTMENTTIMEPICKERFRAGMENT = 36;

  private static final int LAYOUT_JUNIORAPPOINTMENTTIMEPICKERSLICE = 37;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWFOOTERVICECOURSEJOIN = 38;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWHEADERTIME = 39;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWHEADERVICECOURSEJOIN = 40;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWITEMITEMSELECTDATE = 41;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTDATE = 42;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTUNIT = 43;

  private static final int LAYOUT_JUNIORAPPOINTMENTVIEWITEMVICECOURSESCHEDULE = 44;

  private static final int LAYOUT_PARENTACTIVITYSTUDYPLAN = 45;

  private static final int LAYOUT_PARENTACTIVITYSTUDYPLANTIP = 46;

  private static final int LAYOUT_PARENTFRAGMENTSTUDYPLAN = 47;

  private static final int LAYOUT_PARENTSTUDYPLAN = 48;

  private static final int LAYOUT_PARENTSTUDYPLANEMPTY = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_PARENTSTUDYPLANITEMCONTENT = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 is 1; any
   * number from 51 to 100 would be routed there as well.
   */
  private static final int LAYOUT_RESERVEFRAGMENTOFFICIALCOURSESELECTTEACHERFOLLOW = 51;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTCUSTOMER = 52;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIOR = 53;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORGLOBAL = 54;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINGAPORE = 55;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINOLOGY = 56;

  private static final int LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORTRAINING = 57;

  private static final int LAYOUT_VIEWITEMBINDSTUDYPLANTIME = 58;

  private static final int LAYOUT_VIEWITEMBINDSTUDYPLANTIMEFOOTER = 59;

  /**
   * 60 is the highest number and matches the capacity given both to INTERNAL_LAYOUT_ID_LOOKUP and
   * to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWITEMCANCELREASONJUNIOR = 60;

  /**
   * Keyed by layout resource id and valued by internal number. The initial capacity of 60 equals
   * the number of puts in the static block, so the array is sized for every entry from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Filled once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Each put pairs a resource id with its internal number. A second put with the
    // same key would replace the earlier value, so each layout id must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.activity_appointment_junior, LAYOUT_ACTIVITYAPPOINTMENTJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.activity_cancel_single_class_reason_junior, LAYOUT_ACTIVITYCANCELSINGLECLASSREASONJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.activity_official_course_select_teacher_new, LAYOUT_ACTIVITYOFFICIALCOURSESELECTTEACHERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.activtiy_bind_study_plan_success, LAYOUT_ACTIVTIYBINDSTUDYPLANSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.activtiy_official_course_search_teacher, LAYOUT_ACTIVTIYOFFICIALCOURSESEARCHTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_junior, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_junior_customer, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_junior_global, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_junior_singapore, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINGAPORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_junior_sinology, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_appointment_list_header_training, LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_fragment_my_appointment_junior, LAYOUT_APPOINTMENTFRAGMENTMYAPPOINTMENTJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_list_header_course_plan, LAYOUT_APPOINTMENTLISTHEADERCOURSEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_list_header_course_plan_junior, LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.appointment_list_header_course_plan_training, LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_bind_study_plan_success, LAYOUT_FRAGMENTBINDSTUDYPLANSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_cancel_single_class, LAYOUT_FRAGMENTCANCELSINGLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_cancel_single_class_reason_junior, LAYOUT_FRAGMENTCANCELSINGLECLASSREASONJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_cancel_vice_course_junior, LAYOUT_FRAGMENTCANCELVICECOURSEJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_guide_cancel_fixed_class, LAYOUT_FRAGMENTGUIDECANCELFIXEDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_guide_cancel_single_class, LAYOUT_FRAGMENTGUIDECANCELSINGLECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_official_course_search_teacher, LAYOUT_FRAGMENTOFFICIALCOURSESEARCHTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_official_course_select_teacher_best, LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERBEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_official_course_select_teacher_new, LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_official_course_select_teacher_new_out, LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEWOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_pad_appointment, LAYOUT_FRAGMENTPADAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.fragment_study_plan_outer, LAYOUT_FRAGMENTSTUDYPLANOUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.item_pad_appointment_get, LAYOUT_ITEMPADAPPOINTMENTGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.item_pad_appointment_header, LAYOUT_ITEMPADAPPOINTMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.item_pad_appointment_single, LAYOUT_ITEMPADAPPOINTMENTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.item_pad_appointment_trial, LAYOUT_ITEMPADAPPOINTMENTTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.item_study_plan_edit_time_table, LAYOUT_ITEMSTUDYPLANEDITTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_activity_vice_course_join, LAYOUT_JUNIORAPPOINTMENTACTIVITYVICECOURSEJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_fragment_vice_course_join, LAYOUT_JUNIORAPPOINTMENTFRAGMENTVICECOURSEJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_time_picker_activity, LAYOUT_JUNIORAPPOINTMENTTIMEPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_time_picker_fragment, LAYOUT_JUNIORAPPOINTMENTTIMEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_time_picker_slice, LAYOUT_JUNIORAPPOINTMENTTIMEPICKERSLICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_footer_vice_course_join, LAYOUT_JUNIORAPPOINTMENTVIEWFOOTERVICECOURSEJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_header_time, LAYOUT_JUNIORAPPOINTMENTVIEWHEADERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_header_vice_course_join, LAYOUT_JUNIORAPPOINTMENTVIEWHEADERVICECOURSEJOIN);
    // Two distinct layouts, one named with item_item and one with a single item, map to 41 and 42.
    // They are separate keys with separate switch cases, so swapping the numbers would build each
    // layout's binding from the other layout's case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_item_item_select_date, LAYOUT_JUNIORAPPOINTMENTVIEWITEMITEMSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_item_select_date, LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_item_select_unit, LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.junior_appointment_view_item_vice_course_schedule, LAYOUT_JUNIORAPPOINTMENTVIEWITEMVICECOURSESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_activity_study_plan, LAYOUT_PARENTACTIVITYSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_activity_study_plan_tip, LAYOUT_PARENTACTIVITYSTUDYPLANTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_fragment_study_plan, LAYOUT_PARENTFRAGMENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_study_plan, LAYOUT_PARENTSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_study_plan_empty, LAYOUT_PARENTSTUDYPLANEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.parent_study_plan_item_content, LAYOUT_PARENTSTUDYPLANITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.reserve_fragment_official_course_select_teacher_follow, LAYOUT_RESERVEFRAGMENTOFFICIALCOURSESELECTTEACHERFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_customer, LAYOUT_VIEWITEMAPPOINTMENTLISTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_junior, LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_junior_global, LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_junior_singapore, LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINGAPORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_junior_sinology, LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_appointment_list_junior_training, LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_bind_study_plan_time, LAYOUT_VIEWITEMBINDSTUDYPLANTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_bind_study_plan_time_footer, LAYOUT_VIEWITEMBINDSTUDYPLANTIMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppointmentLayouts.view_item_cancel_reason_junior, LAYOUT_VIEWITEMCANCELREASONJUNIOR);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Every case takes the same two steps: compare
   * the view's tag with the one string expected for that layout, then construct that layout's
   * binding class from the component and view, or throw IllegalArgumentException quoting the
   * received tag. equals is called on the string literal, so a tag of another type such as an
   * Integer just fails the match and reaches the throw. A number outside 1 to 50 matches no case
   * and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is keyed by the dense numbers from INTERNAL_LAYOUT_ID_LOOKUP, not by resource
    // ids, so a caller must translate first, as getDataBinder does.
    switch(internalId) {
      case LAYOUT_ACTIVITYAPPOINTMENTJUNIOR: {
        // Example: for internal number 1 the tag must equal "layout/activity_appointment_junior_0"
        // exactly, and a RelativeLayoutBindingImpl then wraps the view.
        // "layout/activity_appointment_junior_1", or the tag of any other layout, fails equals and
        // throws with activity_appointment_junior and the received tag in the message.
        if ("layout/activity_appointment_junior_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.RelativeLayoutBindingImpl(component, view);
        }
        // Reached for any non-null tag that differs from the expected string; the message pairs
        // the expected layout name with the actual tag, so a mismatch can be traced from the
        // exception alone.
        throw new IllegalArgumentException("The tag for activity_appointment_junior is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCANCELSINGLECLASSREASONJUNIOR: {
        if ("layout/activity_cancel_single_class_reason_junior_0".equals(tag)) {
          return new CancelSingleClassReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_single_class_reason_junior is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYOFFICIALCOURSESELECTTEACHERNEW: {
        if ("layout/activity_official_course_select_teacher_new_0".equals(tag)) {
          return new ConstraintRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_course_select_teacher_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVTIYBINDSTUDYPLANSUCCESS: {
        if ("layout/activtiy_bind_study_plan_success_0".equals(tag)) {
          return new SimpleRelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activtiy_bind_study_plan_success is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVTIYOFFICIALCOURSESEARCHTEACHER: {
        if ("layout/activtiy_official_course_search_teacher_0".equals(tag)) {
          return new RelativeRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activtiy_official_course_search_teacher is invalid. Received: " + tag);
      }
      // The class built in each case is fixed per case and cannot be inferred from the layout
      // name; here a list header layout yields AppointmentListBinding. Check the case itself
      // before renaming or replacing a binding class.
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIOR: {
        if ("layout/appointment_appointment_list_header_junior_0".equals(tag)) {
          return new AppointmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_junior is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORCUSTOMER: {
        if ("layout/appointment_appointment_list_header_junior_customer_0".equals(tag)) {
          return new AppointmentListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_junior_customer is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORGLOBAL: {
        if ("layout/appointment_appointment_list_header_junior_global_0".equals(tag)) {
          return new AppointmentListHeaderGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_junior_global is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINGAPORE: {
        if ("layout/appointment_appointment_list_header_junior_singapore_0".equals(tag)) {
          return new AppointmentListHeaderJuniorSingaporeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_junior_singapore is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERJUNIORSINOLOGY: {
        if ("layout/appointment_appointment_list_header_junior_sinology_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.AppointmentListHeaderSinologyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_junior_sinology is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTAPPOINTMENTLISTHEADERTRAINING: {
        if ("layout/appointment_appointment_list_header_training_0".equals(tag)) {
          return new AppointmentListHeaderTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_appointment_list_header_training is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTFRAGMENTMYAPPOINTMENTJUNIOR: {
        if ("layout/appointment_fragment_my_appointment_junior_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.MyAppointmentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_fragment_my_appointment_junior is invalid. Received: " + tag);
      }
      // Numbers 13 to 15 are three course-plan header layouts. They yield three different classes,
      // CoursePlanCardBinding, CoursePlanHeaderBindingImpl and CoursePlanBindingImpl, so each
      // layout's binding can change without touching the other two cases.
      case LAYOUT_APPOINTMENTLISTHEADERCOURSEPLAN: {
        if ("layout/appointment_list_header_course_plan_0".equals(tag)) {
          return new CoursePlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_header_course_plan is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANJUNIOR: {
        if ("layout/appointment_list_header_course_plan_junior_0".equals(tag)) {
          return new CoursePlanHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_header_course_plan_junior is invalid. Received: " + tag);
      }
      case LAYOUT_APPOINTMENTLISTHEADERCOURSEPLANTRAINING: {
        if ("layout/appointment_list_header_course_plan_training_0".equals(tag)) {
          return new CoursePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appointment_list_header_course_plan_training is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBINDSTUDYPLANSUCCESS: {
        if ("layout/fragment_bind_study_plan_success_0".equals(tag)) {
          return new BindStudyPlanSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_study_plan_success is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCANCELSINGLECLASS: {
        if ("layout/fragment_cancel_single_class_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.CancelSingleClassFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_single_class is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCANCELSINGLECLASSREASONJUNIOR: {
        if ("layout/fragment_cancel_single_class_reason_junior_0".equals(tag)) {
          return new CancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_single_class_reason_junior is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCANCELVICECOURSEJUNIOR: {
        if ("layout/fragment_cancel_vice_course_junior_0".equals(tag)) {
          return new AppointmentCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_vice_course_junior is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGUIDECANCELFIXEDCLASS: {
        if ("layout/fragment_guide_cancel_fixed_class_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.GuideCancelFixedAppointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_cancel_fixed_class is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGUIDECANCELSINGLECLASS: {
        if ("layout/fragment_guide_cancel_single_class_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.AppointmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_cancel_single_class is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFFICIALCOURSESEARCHTEACHER: {
        if ("layout/fragment_official_course_search_teacher_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.NavBarQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_course_search_teacher is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERBEST: {
        if ("layout/fragment_official_course_select_teacher_best_0".equals(tag)) {
          return new cn.obvalia.junior.appointment.databinding.ClassTimeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_course_select_teacher_best is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEW: {
        if ("layout/fragment_official_course_select_teacher_new_0".equals(tag)) {
          return new TeacherFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_course_select_teacher_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFFICIALCOURSESELECTTEACHERNEWOUT: {
        if ("layout/fragment_official_course_select_teacher_new_out_0".equals(tag)) {
          return new ViewPagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_course_select_teacher_new_out is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPADAPPOINTMENT: {
        if ("layout/fragment_pad_appointment_0".equals(tag)) {
          return new PadAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_appointment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTUDYPLANOUTER: {
        if ("layout/fragment_study_plan_outer_0".equals(tag)) {
          return new FrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plan_outer is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPADAPPOINTMENTGET: {
        if ("layout/item_pad_appointment_get_0".equals(tag)) {
          return new TryClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_appointment_get is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPADAPPOINTMENTHEADER: {
        if ("layout/item_pad_appointment_header_0".equals(tag)) {
          return new PadAppointmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_appointment_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPADAPPOINTMENTSINGLE: {
        if ("layout/item_pad_appointment_single_0".equals(tag)) {
          return new PadAppointmentSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_appointment_single is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPADAPPOINTMENTTRIAL: {
        if ("layout/item_pad_appointment_trial_0".equals(tag)) {
          return new TryGetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pad_appointment_trial is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSTUDYPLANEDITTIMETABLE: {
        if ("layout/item_study_plan_edit_time_table_0".equals(tag)) {
          return new BilingualTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_plan_edit_time_table is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTACTIVITYVICECOURSEJOIN: {
        if ("layout/junior_appointment_activity_vice_course_join_0".equals(tag)) {
          return new RootOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_activity_vice_course_join is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTFRAGMENTVICECOURSEJOIN: {
        if ("layout/junior_appointment_fragment_vice_course_join_0".equals(tag)) {
          return new ViceCourseJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_fragment_vice_course_join is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTTIMEPICKERACTIVITY: {
        if ("layout/junior_appointment_time_picker_activity_0".equals(tag)) {
          return new TimePickerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_time_picker_activity is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTTIMEPICKERFRAGMENT: {
        if ("layout/junior_appointment_time_picker_fragment_0".equals(tag)) {
          return new TimePickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_time_picker_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTTIMEPICKERSLICE: {
        if ("layout/junior_appointment_time_picker_slice_0".equals(tag)) {
          return new TimePickerSliceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_time_picker_slice is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWFOOTERVICECOURSEJOIN: {
        if ("layout/junior_appointment_view_footer_vice_course_join_0".equals(tag)) {
          return new FooterTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_footer_vice_course_join is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWHEADERTIME: {
        if ("layout/junior_appointment_view_header_time_0".equals(tag)) {
          return new AppointHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_header_time is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWHEADERVICECOURSEJOIN: {
        if ("layout/junior_appointment_view_header_vice_course_join_0".equals(tag)) {
          return new CourseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_header_vice_course_join is invalid. Received: " + tag);
      }
      // The tags for 41 and 42 differ only by a repeated "item_". equals compares the whole
      // string, so a view carrying one of these tags is rejected by the other case.
      case LAYOUT_JUNIORAPPOINTMENTVIEWITEMITEMSELECTDATE: {
        if ("layout/junior_appointment_view_item_item_select_date_0".equals(tag)) {
          return new SelectDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_item_item_select_date is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTDATE: {
        if ("layout/junior_appointment_view_item_select_date_0".equals(tag)) {
          return new SelectDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_item_select_date is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWITEMSELECTUNIT: {
        if ("layout/junior_appointment_view_item_select_unit_0".equals(tag)) {
          return new AppointmentUnitNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_item_select_unit is invalid. Received: " + tag);
      }
      case LAYOUT_JUNIORAPPOINTMENTVIEWITEMVICECOURSESCHEDULE: {
        if ("layout/junior_appointment_view_item_vice_course_schedule_0".equals(tag)) {
          return new ViceCourseScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for junior_appointment_view_item_vice_course_schedule is invalid. Received: " + tag);
      }
      case LAYOUT_PARENTACTIVITYSTUDYPLAN: {
        if ("layout/parent_activity_study_plan_0".equals(tag)) {
          return new RelativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_activity_study_plan is invalid. Received: " + tag);
      }
      case LAYOUT_PARENTACTIVITYSTUDYPLANTIP: {
        if ("layout/parent_activity_study_plan_tip_0".equals(tag)) {
          return new ReserveTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_activity_study_plan_tip is invalid. Received: " + tag);
      }
      case LAYOUT_PARENTFRAGMENTSTUDYPLAN: {
        if ("layout/parent_fragment_study_plan_0".equals(tag)) {
          return new ParentFragmentStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_fragment_study_plan is invalid. Received: " + tag);
      }
      case LAYOUT_PARENTSTUDYPLAN: {
        if ("layout/parent_study_plan_0".equals(tag)) {
          return new ParentStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_study_plan is invalid. Received: " + tag);
      }
      case LAYOUT_PARENTSTUDYPLANEMPTY: {
        if ("layout/parent_study_plan_empty_0".equals(tag)) {
          return new ParentStudyPlanEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_study_plan_empty is invalid. Received: " + tag);
      }
      // Last case of the first method. Number 50 is the upper bound handled here, and number 51
      // moves to internalGetViewDataBinding1.
      case LAYOUT_PARENTSTUDYPLANITEMCONTENT: {
        if ("layout/parent_study_plan_item_content_0".equals(tag)) {
          return new ParentStudyPlanItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_study_plan_item_content is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is, when it lies outside 1 to 50.
    // getDataBinder never sends such a number here because it routes by (number - 1) / 50.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal numbers 51 to 60, the ones whose
   * (number - 1) / 50 is 1. A number from 1 to 50 passed in here matches nothing and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: internal number 51 belongs to
      // reserve_fragment_official_course_select_teacher_follow. With the tag
      // "layout/reserve_fragment_official_course_select_teacher_follow_0" it yields a
      // ServicerListBindingImpl; with any other tag it throws IllegalArgumentException.
      case LAYOUT_RESERVEFRAGMENTOFFICIALCOURSESELECTTEACHERFOLLOW: {
        if ("layout/reserve_fragment_official_course_select_teacher_follow_0".equals(tag)) {
          return new ServicerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reserve_fragment_official_course_select_teacher_follow is invalid. Received: " + tag);
      }
      // Numbers 52 to 57 cover six appointment list item layouts that differ only in their name
      // suffix. Each suffix has its own tag string and binding class, so a view tagged for one
      // variant fails the tag check under another variant's layout id.
      case LAYOUT_VIEWITEMAPPOINTMENTLISTCUSTOMER: {
        if ("layout/view_item_appointment_list_customer_0".equals(tag)) {
          return new AppointmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_customer is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIOR: {
        if ("layout/view_item_appointment_list_junior_0".equals(tag)) {
          return new LessonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_junior is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORGLOBAL: {
        if ("layout/view_item_appointment_list_junior_global_0".equals(tag)) {
          return new AppointmentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_junior_global is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINGAPORE: {
        if ("layout/view_item_appointment_list_junior_singapore_0".equals(tag)) {
          return new AppointmentSinologyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_junior_singapore is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORSINOLOGY: {
        if ("layout/view_item_appointment_list_junior_sinology_0".equals(tag)) {
          return new JuniorSinologyListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_junior_sinology is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMAPPOINTMENTLISTJUNIORTRAINING: {
        if ("layout/view_item_appointment_list_junior_training_0".equals(tag)) {
          return new AppointmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_appointment_list_junior_training is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMBINDSTUDYPLANTIME: {
        if ("layout/view_item_bind_study_plan_time_0".equals(tag)) {
          return new ThirdTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_bind_study_plan_time is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWITEMBINDSTUDYPLANTIMEFOOTER: {
        if ("layout/view_item_bind_study_plan_time_footer_0".equals(tag)) {
          return new StudyPlanTimeFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_bind_study_plan_time_footer is invalid. Received: " + tag);
      }
      // Last case overall, number 60. A 61st layout would also be routed to this method, since (61
      // - 1) / 50 is 1.
      case LAYOUT_VIEWITEMCANCELREASONJUNIOR: {
        if ("layout/view_item_cancel_reason_junior_0".equals(tag)) {
          return new ViewItemCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_cancel_reason_junior is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 51 to 60.
    return null;
  }

  /**
   * Translates layoutId to its dense number, rejects a root view with no tag, and dispatches to
   * one of the two switch methods, which either return a binding or throw. A layoutId missing from
   * the table yields 0, and the method returns null without reading the tag, so views of layouts
   * not listed here never throw on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no layout is assigned internal
    // number 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here; it is the value each switch
      // case compares against its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag fails here, before dispatch, with a plain
        // RuntimeException; a wrong tag instead fails later with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Example: number 12 gives (12 - 1) / 50 = 0 and number 50 gives 49 / 50 = 0, so both go to
      // internalGetViewDataBinding0. Number 51 gives 50 / 50 = 1 and number 60 gives 59 / 50 = 1,
      // so both go to internalGetViewDataBinding1. Every stored number lies in 1 to 60, so the
      // quotient is only ever 0 or 1 and the two cases cover them all.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; for every stored number the switch
    // methods return a binding or throw.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views, and inspects only the first
   * one's tag. A null or empty array returns null at once. For a known layout whose first view has
   * a null tag it throws; in every other case it returns null, and no binding class is constructed
   * on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] is never read from an empty array; views[0] itself must still be
    // non-null, or getTag throws NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from the table skip the tag check entirely, just as in the single-view
    // overload.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/fragment_pad_appointment_0", to that
   * layout's resource id. A null tag and an unknown tag both give 0, so a caller cannot tell the
   * two cases apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Skips the map lookup for null. HashMap.get(null) would also find nothing here, since no null
    // key is ever stored, and would still end in 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 60-entry map is
    // built on the first getLayoutId call rather than when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a missing tag is mapped to
    // 0 before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null for any id outside 0 to 6,
   * since SparseArray.get returns null for a missing key. Example: 4 gives "presenter", 6 gives
   * "within24hours" and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is likewise initialized on first use, which here is the first call of this
    // method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns nine other mappers in a fixed order: the data-binding library's base-adapters mapper
   * first, then eight from other packages. Each call builds a new list with new mapper instances,
   * so a caller that modifies the returned list does not affect later results.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds that follow, so the list never resizes while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The library's base-adapters mapper comes first; the other eight follow in alphabetical order
    // of package name, which keeps the order easy to check when an entry is added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.base.appointment.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.course.DataBinderMapperImpl());
    result.add(new com.obvalia.picker.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. The capacity of 7 matches the seven puts, and the
   * ids run 0 to 6 without gaps, so any int outside that range maps to nothing.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the data-binding library's id for every property at once; the six variable
      // names that follow take ids 1 to 6 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "info");
      sKeys.put(3, "openTime");
      sKeys.put(4, "presenter");
      sKeys.put(5, "value");
      sKeys.put(6, "within24hours");
    }
  }

  /**
   * Maps each expected tag string to its layout resource id, the inverse of the tag checks in the
   * two switch methods. Every key here must equal the literal in the matching case, or getLayoutId
   * and getDataBinder would disagree about the same view. The 60 keys are all distinct, so no put
   * overwrites another, and the capacity of 60 matches them.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Example: "layout/activity_appointment_junior_0" maps to
      // AppointmentLayouts.activity_appointment_junior. INTERNAL_LAYOUT_ID_LOOKUP maps that id to
      // 1, and case 1 expects this same string, so the three tables agree on this layout.
      sKeys.put("layout/activity_appointment_junior_0", AppointmentLayouts.activity_appointment_junior);
      sKeys.put("layout/activity_cancel_single_class_reason_junior_0", AppointmentLayouts.activity_cancel_single_class_reason_junior);
      sKeys.put("layout/activity_official_course_select_teacher_new_0", AppointmentLayouts.activity_official_course_select_teacher_new);
      sKeys.put("layout/activtiy_bind_study_plan_success_0", AppointmentLayouts.activtiy_bind_study_plan_success);
      sKeys.put("layout/activtiy_official_course_search_teacher_0", AppointmentLayouts.activtiy_official_course_search_teacher);
      sKeys.put("layout/appointment_appointment_list_header_junior_0", AppointmentLayouts.appointment_appointment_list_header_junior);
      sKeys.put("layout/appointment_appointment_list_header_junior_customer_0", AppointmentLayouts.appointment_appointment_list_header_junior_customer);
      sKeys.put("layout/appointment_appointment_list_header_junior_global_0", AppointmentLayouts.appointment_appointment_list_header_junior_global);
      sKeys.put("layout/appointment_appointment_list_header_junior_singapore_0", AppointmentLayouts.appointment_appointment_list_header_junior_singapore);
      sKeys.put("layout/appointment_appointment_list_header_junior_sinology_0", AppointmentLayouts.appointment_appointment_list_header_junior_sinology);
      sKeys.put("layout/appointment_appointment_list_header_training_0", AppointmentLayouts.appointment_appointment_list_header_training);
      sKeys.put("layout/appointment_fragment_my_appointment_junior_0", AppointmentLayouts.appointment_fragment_my_appointment_junior);
      sKeys.put("layout/appointment_list_header_course_plan_0", AppointmentLayouts.appointment_list_header_course_plan);
      sKeys.put("layout/appointment_list_header_course_plan_junior_0", AppointmentLayouts.appointment_list_header_course_plan_junior);
      sKeys.put("layout/appointment_list_header_course_plan_training_0", AppointmentLayouts.appointment_list_header_course_plan_training);
      sKeys.put("layout/fragment_bind_study_plan_success_0", AppointmentLayouts.fragment_bind_study_plan_success);
      sKeys.put("layout/fragment_cancel_single_class_0", AppointmentLayouts.fragment_cancel_single_class);
      sKeys.put("layout/fragment_cancel_single_class_reason_junior_0", AppointmentLayouts.fragment_cancel_single_class_reason_junior);
      sKeys.put("layout/fragment_cancel_vice_course_junior_0", AppointmentLayouts.fragment_cancel_vice_course_junior);
      sKeys.put("layout/fragment_guide_cancel_fixed_class_0", AppointmentLayouts.fragment_guide_cancel_fixed_class);
      sKeys.put("layout/fragment_guide_cancel_single_class_0", AppointmentLayouts.fragment_guide_cancel_single_class);
      sKeys.put("layout/fragment_official_course_search_teacher_0", AppointmentLayouts.fragment_official_course_search_teacher);
      sKeys.put("layout/fragment_official_course_select_teacher_best_0", AppointmentLayouts.fragment_official_course_select_teacher_best);
      sKeys.put("layout/fragment_official_course_select_teacher_new_0", AppointmentLayouts.fragment_official_course_select_teacher_new);
      sKeys.put("layout/fragment_official_course_select_teacher_new_out_0", AppointmentLayouts.fragment_official_course_select_teacher_new_out);
      sKeys.put("layout/fragment_pad_appointment_0", AppointmentLayouts.fragment_pad_appointment);
      sKeys.put("layout/fragment_study_plan_outer_0", AppointmentLayouts.fragment_study_plan_outer);
      sKeys.put("layout/item_pad_appointment_get_0", AppointmentLayouts.item_pad_appointment_get);
      sKeys.put("layout/item_pad_appointment_header_0", AppointmentLayouts.item_pad_appointment_header);
      sKeys.put("layout/item_pad_appointment_single_0", AppointmentLayouts.item_pad_appointment_single);
      sKeys.put("layout/item_pad_appointment_trial_0", AppointmentLayouts.item_pad_appointment_trial);
      sKeys.put("layout/item_study_plan_edit_time_table_0", AppointmentLayouts.item_study_plan_edit_time_table);
      sKeys.put("layout/junior_appointment_activity_vice_course_join_0", AppointmentLayouts.junior_appointment_activity_vice_course_join);
      sKeys.put("layout/junior_appointment_fragment_vice_course_join_0", AppointmentLayouts.junior_appointment_fragment_vice_course_join);
      sKeys.put("layout/junior_appointment_time_picker_activity_0", AppointmentLayouts.junior_appointment_time_picker_activity);
      sKeys.put("layout/junior_appointment_time_picker_fragment_0", AppointmentLayouts.junior_appointment_time_picker_fragment);
      sKeys.put("layout/junior_appointment_time_picker_slice_0", AppointmentLayouts.junior_appointment_time_picker_slice);
      sKeys.put("layout/junior_appointment_view_footer_vice_course_join_0", AppointmentLayouts.junior_appointment_view_footer_vice_course_join);
      sKeys.put("layout/junior_appointment_view_header_time_0", AppointmentLayouts.junior_appointment_view_header_time);
      sKeys.put("layout/junior_appointment_view_header_vice_course_join_0", AppointmentLayouts.junior_appointment_view_header_vice_course_join);
      // This key and the next differ only by the repeated "item_"; each must stay paired with its
      // own resource id to match cases 41 and 42.
      sKeys.put("layout/junior_appointment_view_item_item_select_date_0", AppointmentLayouts.junior_appointment_view_item_item_select_date);
      sKeys.put("layout/junior_appointment_view_item_select_date_0", AppointmentLayouts.junior_appointment_view_item_select_date);
      sKeys.put("layout/junior_appointment_view_item_select_unit_0", AppointmentLayouts.junior_appointment_view_item_select_unit);
      sKeys.put("layout/junior_appointment_view_item_vice_course_schedule_0", AppointmentLayouts.junior_appointment_view_item_vice_course_schedule);
      sKeys.put("layout/parent_activity_study_plan_0", AppointmentLayouts.parent_activity_study_plan);
      sKeys.put("layout/parent_activity_study_plan_tip_0", AppointmentLayouts.parent_activity_study_plan_tip);
      sKeys.put("layout/parent_fragment_study_plan_0", AppointmentLayouts.parent_fragment_study_plan);
      sKeys.put("layout/parent_study_plan_0", AppointmentLayouts.parent_study_plan);
      sKeys.put("layout/parent_study_plan_empty_0", AppointmentLayouts.parent_study_plan_empty);
      sKeys.put("layout/parent_study_plan_item_content_0", AppointmentLayouts.parent_study_plan_item_content);
      // The entries from this one to the end of the map belong to internal numbers 51 to 60, the
      // layouts handled by internalGetViewDataBinding1; the map itself does not depend on that
      // split.
      sKeys.put("layout/reserve_fragment_official_course_select_teacher_follow_0", AppointmentLayouts.reserve_fragment_official_course_select_teacher_follow);
      sKeys.put("layout/view_item_appointment_list_customer_0", AppointmentLayouts.view_item_appointment_list_customer);
      sKeys.put("layout/view_item_appointment_list_junior_0", AppointmentLayouts.view_item_appointment_list_junior);
      sKeys.put("layout/view_item_appointment_list_junior_global_0", AppointmentLayouts.view_item_appointment_list_junior_global);
      sKeys.put("layout/view_item_appointment_list_junior_singapore_0", AppointmentLayouts.view_item_appointment_list_junior_singapore);
      sKeys.put("layout/view_item_appointment_list_junior_sinology_0", AppointmentLayouts.view_item_appointment_list_junior_sinology);
      sKeys.put("layout/view_item_appointment_list_junior_training_0", AppointmentLayouts.view_item_appointment_list_junior_training);
      sKeys.put("layout/view_item_bind_study_plan_time_0", AppointmentLayouts.view_item_bind_study_plan_time);
      sKeys.put("layout/view_item_bind_study_plan_time_footer_0", AppointmentLayouts.view_item_bind_study_plan_time_footer);
      sKeys.put("layout/view_item_cancel_reason_junior_0", AppointmentLayouts.view_item_cancel_reason_junior);
    }
  }
}
