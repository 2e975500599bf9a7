/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, for
 * the androidx data binding library. A static table turns each R.layout id into a small internal
 * id. getDataBinder switches on that internal id and checks the root view's tag string before it
 * builds the binding. getLayoutId does the reverse trip, from a tag string to an R.layout id.
 * Layouts not listed here yield null or 0, and collectDependencies names the mappers of other
 * packages. Variable names for binding ids come from the nested BrKeys table, and tag-to-layout
 * lookups from LayoutKeys.
 */
package cn.obvalia.junior.afterclass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.databinding.AfterClassTextbookBinding;
import cn.obvalia.junior.afterclass.databinding.StudyRankingBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassFragmentBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderBindingImpl;
import cn.obvalia.junior.afterclass.databinding.RenewShareCoinBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderGlobalBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassCourseItemBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderSingaporeBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.OrderSinologyItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.JuniorPadOrdersBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassCourseItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassOrderListBindingImpl;
import cn.obvalia.junior.afterclass.databinding.OrderTrainingItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordBindingImpl;
import cn.obvalia.junior.afterclass.databinding.UnitExamItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.StudyDiaryShareBindingImpl;
import cn.obvalia.junior.afterclass.databinding.FreeTrialCourseBindingImpl;
import cn.obvalia.junior.afterclass.databinding.StudyDiaryShareBindingImpl2;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordItemBindingImpl2;
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordItemBindingImpl;
import cn.obvalia.junior.afterclass.databinding.OrderListBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordBindingImpl2;
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordGlobalBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordPadBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordPadBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSingaporeBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSingaporeBindingImpl;
import cn.obvalia.junior.afterclass.databinding.ViceCourseRecordSinologyBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AbsenceRecordSinologyBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemAbsenceRecordTrainingBindingImpl;
import cn.obvalia.junior.afterclass.databinding.CustomerAfterClassItemAbsenceRecordBindingImpl;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: the tables below are static and filled once in class initializers, so
 * every instance reads the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 33 with no gaps, and none is 0. SparseIntArray.get answers 0 for a
   * missing key, and getDataBinder reads 0 as a layout outside this module, so a constant set to 0
   * would make its layout unreachable. Each constant must appear both as a lookup value below and
   * as a switch label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYLESSONMATERIAL = 1;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 2;

  private static final int LAYOUT_ACTIVITYORDERS = 3;

  private static final int LAYOUT_AFTERCLASSHEADER = 4;

  private static final int LAYOUT_AFTERCLASSHEADERGLOBAL = 5;

  private static final int LAYOUT_AFTERCLASSHEADERPAD = 6;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORD = 7;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORDGLOBAL = 8;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORDPAD = 9;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORDSINGAPORE = 10;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORDSINOLOGY = 11;

  private static final int LAYOUT_AFTERCLASSITEMABSENCERECORDTRAINING = 12;

  private static final int LAYOUT_AFTERCLASSITEMORDER = 13;

  private static final int LAYOUT_AFTERCLASSITEMORDERGLOBAL = 14;

  private static final int LAYOUT_AFTERCLASSITEMORDERPAD = 15;

  private static final int LAYOUT_AFTERCLASSITEMORDERSINGAPORE = 16;

  private static final int LAYOUT_AFTERCLASSITEMORDERSINOLOGY = 17;

  private static final int LAYOUT_AFTERCLASSITEMORDERTRAINING = 18;

  private static final int LAYOUT_AFTERCLASSITEMUNITEXAM = 19;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORD = 20;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORDGLOBAL = 21;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORDPAD = 22;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINGAPORE = 23;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINOLOGY = 24;

  private static final int LAYOUT_AFTERCLASSITEMVICECOURSERECORDTRAINING = 25;

  private static final int LAYOUT_CUSTOMERAFTERCLASSITEMABSENCERECORD = 26;

  private static final int LAYOUT_CUSTOMERAFTERCLASSITEMORDER = 27;

  private static final int LAYOUT_CUSTOMERAFTERCLASSITEMVICECOURSERECORD = 28;

  private static final int LAYOUT_FRAGMENTCUSTOMERORDERS = 29;

  private static final int LAYOUT_FRAGMENTJUNIORPADORDERS = 30;

  private static final int LAYOUT_JUNIORAFTERCLASSVIEWITEMVICECOURSERECORD = 31;

  private static final int LAYOUT_JUNIORDLGSTUDYDIARYSHARE = 32;

  private static final int LAYOUT_VIEWJUNIORORDERFRAGMENT = 33;

  /**
   * Keyed by R.layout id and valued by the internal constants above, sized for its 33 entries.
   * Adding a layout needs a constant, a put here, a switch case and a LayoutKeys tag entry.
   * Without the put, the layout resolves to 0 and gets no binding from this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // R.layout values are large resource ids, so a sparse array bridges them to the dense 1 to 33
    // range that the switch labels use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_material, LAYOUT_ACTIVITYLESSONMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_header, LAYOUT_AFTERCLASSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_header_global, LAYOUT_AFTERCLASSHEADERGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_header_pad, LAYOUT_AFTERCLASSHEADERPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record, LAYOUT_AFTERCLASSITEMABSENCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record_global, LAYOUT_AFTERCLASSITEMABSENCERECORDGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record_pad, LAYOUT_AFTERCLASSITEMABSENCERECORDPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record_singapore, LAYOUT_AFTERCLASSITEMABSENCERECORDSINGAPORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record_sinology, LAYOUT_AFTERCLASSITEMABSENCERECORDSINOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_absence_record_training, LAYOUT_AFTERCLASSITEMABSENCERECORDTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order, LAYOUT_AFTERCLASSITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order_global, LAYOUT_AFTERCLASSITEMORDERGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order_pad, LAYOUT_AFTERCLASSITEMORDERPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order_singapore, LAYOUT_AFTERCLASSITEMORDERSINGAPORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order_sinology, LAYOUT_AFTERCLASSITEMORDERSINOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_order_training, LAYOUT_AFTERCLASSITEMORDERTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_unit_exam, LAYOUT_AFTERCLASSITEMUNITEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record, LAYOUT_AFTERCLASSITEMVICECOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record_global, LAYOUT_AFTERCLASSITEMVICECOURSERECORDGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record_pad, LAYOUT_AFTERCLASSITEMVICECOURSERECORDPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record_singapore, LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINGAPORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record_sinology, LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_class_item_vice_course_record_training, LAYOUT_AFTERCLASSITEMVICECOURSERECORDTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_after_class_item_absence_record, LAYOUT_CUSTOMERAFTERCLASSITEMABSENCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_after_class_item_order, LAYOUT_CUSTOMERAFTERCLASSITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_after_class_item_vice_course_record, LAYOUT_CUSTOMERAFTERCLASSITEMVICECOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_orders, LAYOUT_FRAGMENTCUSTOMERORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_junior_pad_orders, LAYOUT_FRAGMENTJUNIORPADORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.junior_afterclass_view_item_vice_course_record, LAYOUT_JUNIORAFTERCLASSVIEWITEMVICECOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.junior_dlg_study_diary_share, LAYOUT_JUNIORDLGSTUDYDIARYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_junior_order_fragment, LAYOUT_VIEWJUNIORORDERFRAGMENT);
  }

  /**
   * Returns the mappers of ten other packages, with the library's base adapters mapper first. A
   * new list is built on every call and sized exactly for its ten entries. A layout that only one
   * of those packages lists gets null or 0 from this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.obvalia.picture.DataBinderMapperImpl());
    result.add(new com.alvevel.reading.DataBinderMapperImpl());
    result.add(new com.rendavel.rating.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.course.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrKeys, which has names only for ids 0 to 3. SparseArray.get returns null
   * for any id without an entry, such as a negative one or one above 3. Example: 2 gives "info".
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrKeys.sKeys.get(id);
  }

  /**
   * Resolves layoutId in two stages. The sparse table gives the internal id, then the view's tag
   * must equal the tag string recorded for that layout, and only then is the binding built on the
   * given view. Example: R.layout.after_class_header maps to 4, and a view tagged
   * "layout/after_class_header_0" yields an AfterClassHeaderBindingImpl. An id not in the table
   * maps to 0, and the method returns null without reading the tag. A known id with an untagged
   * view or a wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for unknown keys, and the next test uses that 0 to skip the tag
    // work for layouts this mapper does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. It identifies which variant of the layout file was
      // inflated, as in the landscape case below.
      final Object tag = view.getTag();
      // A missing tag fails with an exception rather than a null result, so it cannot be confused
      // with the null returned for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, which is false for a
      // non-String tag. When no literal matches, the case throws IllegalArgumentException with the
      // received tag. The binding class for each layout is fixed only by this switch and does not
      // follow from the layout's name, so check here before assuming which class a layout
      // produces.
      switch(localizedLayoutId) {
        // Pattern for every case: the layout's tag literal leads to one constructor call, and
        // anything else reaches the throw that closes the block, so no case falls through to the
        // next.
        case  LAYOUT_ACTIVITYLESSONMATERIAL: {
          if("layout/activity_lesson_material_0".equals(tag)) {
            return new AfterClassTextbookBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lesson_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOURSE: {
          if("layout/activity_my_course_0".equals(tag)) {
            return new StudyRankingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if("layout/activity_orders_0".equals(tag)) {
            return new AfterClassFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSHEADER: {
          if("layout/after_class_header_0".equals(tag)) {
            return new AfterClassHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_header is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSHEADERGLOBAL: {
          if("layout/after_class_header_global_0".equals(tag)) {
            return new RenewShareCoinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_header_global is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSHEADERPAD: {
          if("layout/after_class_header_pad_0".equals(tag)) {
            return new FreeTrialCourseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_header_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORD: {
          if("layout/after_class_item_absence_record_0".equals(tag)) {
            return new AbsenceRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORDGLOBAL: {
          if("layout/after_class_item_absence_record_global_0".equals(tag)) {
            return new AbsenceRecordGlobalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record_global is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORDPAD: {
          if("layout/after_class_item_absence_record_pad_0".equals(tag)) {
            return new AbsenceRecordPadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORDSINGAPORE: {
          if("layout/after_class_item_absence_record_singapore_0".equals(tag)) {
            return new AbsenceRecordSingaporeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record_singapore is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORDSINOLOGY: {
          if("layout/after_class_item_absence_record_sinology_0".equals(tag)) {
            return new AbsenceRecordSinologyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record_sinology is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMABSENCERECORDTRAINING: {
          if("layout/after_class_item_absence_record_training_0".equals(tag)) {
            return new AfterClassItemAbsenceRecordTrainingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_absence_record_training is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMORDER: {
          if("layout/after_class_item_order_0".equals(tag)) {
            return new AfterClassItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMORDERGLOBAL: {
          if("layout/after_class_item_order_global_0".equals(tag)) {
            return new AfterClassItemOrderGlobalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order_global is invalid. Received: " + tag);
        }
        // The pad order layout is bound by AfterClassItemOrderSingaporeBindingImpl. The next two
        // cases bind the singapore layout with OrderSinologyItemBindingImpl and the sinology
        // layout with AfterClassCourseItemBindingImpl. These pairings are kept only by this
        // switch.
        case  LAYOUT_AFTERCLASSITEMORDERPAD: {
          if("layout/after_class_item_order_pad_0".equals(tag)) {
            return new AfterClassItemOrderSingaporeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMORDERSINGAPORE: {
          if("layout/after_class_item_order_singapore_0".equals(tag)) {
            return new OrderSinologyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order_singapore is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMORDERSINOLOGY: {
          if("layout/after_class_item_order_sinology_0".equals(tag)) {
            return new AfterClassCourseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order_sinology is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMORDERTRAINING: {
          if("layout/after_class_item_order_training_0".equals(tag)) {
            return new OrderTrainingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_order_training is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMUNITEXAM: {
          if("layout/after_class_item_unit_exam_0".equals(tag)) {
            return new UnitExamItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_unit_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORD: {
          if("layout/after_class_item_vice_course_record_0".equals(tag)) {
            return new ViceCourseRecordItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORDGLOBAL: {
          if("layout/after_class_item_vice_course_record_global_0".equals(tag)) {
            return new ViceCourseRecordBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record_global is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORDPAD: {
          if("layout/after_class_item_vice_course_record_pad_0".equals(tag)) {
            return new ViceCourseRecordPadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINGAPORE: {
          if("layout/after_class_item_vice_course_record_singapore_0".equals(tag)) {
            return new ViceCourseRecordSingaporeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record_singapore is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORDSINOLOGY: {
          if("layout/after_class_item_vice_course_record_sinology_0".equals(tag)) {
            return new ViceCourseRecordSinologyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record_sinology is invalid. Received: " + tag);
        }
        // The training variant of the vice course record layout is bound by
        // AfterClassItemAbsenceRecordBindingImpl. The absence record training layout above uses
        // AfterClassItemAbsenceRecordTrainingBindingImpl instead.
        case  LAYOUT_AFTERCLASSITEMVICECOURSERECORDTRAINING: {
          if("layout/after_class_item_vice_course_record_training_0".equals(tag)) {
            return new AfterClassItemAbsenceRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_class_item_vice_course_record_training is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERAFTERCLASSITEMABSENCERECORD: {
          if("layout/customer_after_class_item_absence_record_0".equals(tag)) {
            return new CustomerAfterClassItemAbsenceRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customer_after_class_item_absence_record is invalid. Received: " + tag);
        }
        // Binds with AfterClassCourseItemBinding, a different class from the
        // AfterClassCourseItemBindingImpl used for the sinology order layout.
        case  LAYOUT_CUSTOMERAFTERCLASSITEMORDER: {
          if("layout/customer_after_class_item_order_0".equals(tag)) {
            return new AfterClassCourseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customer_after_class_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERAFTERCLASSITEMVICECOURSERECORD: {
          if("layout/customer_after_class_item_vice_course_record_0".equals(tag)) {
            return new ViceCourseRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for customer_after_class_item_vice_course_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERORDERS: {
          if("layout/fragment_customer_orders_0".equals(tag)) {
            return new JuniorPadOrdersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJUNIORPADORDERS: {
          if("layout/fragment_junior_pad_orders_0".equals(tag)) {
            return new AfterClassOrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_junior_pad_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_JUNIORAFTERCLASSVIEWITEMVICECOURSERECORD: {
          if("layout/junior_afterclass_view_item_vice_course_record_0".equals(tag)) {
            return new ViceCourseRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for junior_afterclass_view_item_vice_course_record is invalid. Received: " + tag);
        }
        // The only layout with two accepted tags, both under the same R.layout id.
        // "layout/junior_dlg_study_diary_share_0" yields StudyDiaryShareBindingImpl and
        // "layout-land/junior_dlg_study_diary_share_0" yields StudyDiaryShareBindingImpl2. The tag
        // alone decides which binding class is built for the resource folder that was inflated.
        case  LAYOUT_JUNIORDLGSTUDYDIARYSHARE: {
          if("layout/junior_dlg_study_diary_share_0".equals(tag)) {
            return new StudyDiaryShareBindingImpl(bindingComponent, view);
          }
          if("layout-land/junior_dlg_study_diary_share_0".equals(tag)) {
            return new StudyDiaryShareBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for junior_dlg_study_diary_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJUNIORORDERFRAGMENT: {
          if("layout/view_junior_order_fragment_0".equals(tag)) {
            return new OrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_junior_order_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; every known id either returns a binding
    // or throws above.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through LayoutKeys. A null tag or an unlisted one
   * returns 0, the same "not this module" value the internal lookup uses. Example: both study
   * diary share tags return R.layout.junior_dlg_study_diary_share.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    // The null check before unboxing keeps an unlisted tag from throwing NullPointerException when
    // the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a binding spread over several root views. A null or empty array returns null at once.
   * For a layout in the table, the first view must carry a tag or a RuntimeException is thrown. No
   * layout has a case in this method, so every path that does not throw returns null, including
   * known layouts with a valid tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The empty check comes before views[0] is read, so a zero-length array returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names of binding variable ids, read by convertBrIdToString. Its four entries cover ids 0 to 3,
   * and the array is sized for those four.
   */
  private static class BrKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "info");
      sKeys.put(3, "presenter");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, holding 34 entries for 33 layouts because the study diary
   * share layout has both a "layout/" and a "layout-land/" tag. Each key must match, character for
   * character, the literal that getDataBinder compares for that layout. Otherwise a tag resolves
   * here but is rejected there with IllegalArgumentException.
   */
  private static class LayoutKeys {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is the resource folder, a slash, the layout name and "_0". Only the landscape
      // entry uses a folder other than "layout".
      sKeys.put("layout/activity_lesson_material_0", R.layout.activity_lesson_material);
      sKeys.put("layout/activity_my_course_0", R.layout.activity_my_course);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/after_class_header_0", R.layout.after_class_header);
      sKeys.put("layout/after_class_header_global_0", R.layout.after_class_header_global);
      sKeys.put("layout/after_class_header_pad_0", R.layout.after_class_header_pad);
      sKeys.put("layout/after_class_item_absence_record_0", R.layout.after_class_item_absence_record);
      sKeys.put("layout/after_class_item_absence_record_global_0", R.layout.after_class_item_absence_record_global);
      sKeys.put("layout/after_class_item_absence_record_pad_0", R.layout.after_class_item_absence_record_pad);
      sKeys.put("layout/after_class_item_absence_record_singapore_0", R.layout.after_class_item_absence_record_singapore);
      sKeys.put("layout/after_class_item_absence_record_sinology_0", R.layout.after_class_item_absence_record_sinology);
      sKeys.put("layout/after_class_item_absence_record_training_0", R.layout.after_class_item_absence_record_training);
      sKeys.put("layout/after_class_item_order_0", R.layout.after_class_item_order);
      sKeys.put("layout/after_class_item_order_global_0", R.layout.after_class_item_order_global);
      sKeys.put("layout/after_class_item_order_pad_0", R.layout.after_class_item_order_pad);
      sKeys.put("layout/after_class_item_order_singapore_0", R.layout.after_class_item_order_singapore);
      sKeys.put("layout/after_class_item_order_sinology_0", R.layout.after_class_item_order_sinology);
      sKeys.put("layout/after_class_item_order_training_0", R.layout.after_class_item_order_training);
      sKeys.put("layout/after_class_item_unit_exam_0", R.layout.after_class_item_unit_exam);
      sKeys.put("layout/after_class_item_vice_course_record_0", R.layout.after_class_item_vice_course_record);
      sKeys.put("layout/after_class_item_vice_course_record_global_0", R.layout.after_class_item_vice_course_record_global);
      sKeys.put("layout/after_class_item_vice_course_record_pad_0", R.layout.after_class_item_vice_course_record_pad);
      sKeys.put("layout/after_class_item_vice_course_record_singapore_0", R.layout.after_class_item_vice_course_record_singapore);
      sKeys.put("layout/after_class_item_vice_course_record_sinology_0", R.layout.after_class_item_vice_course_record_sinology);
      sKeys.put("layout/after_class_item_vice_course_record_training_0", R.layout.after_class_item_vice_course_record_training);
      sKeys.put("layout/customer_after_class_item_absence_record_0", R.layout.customer_after_class_item_absence_record);
      sKeys.put("layout/customer_after_class_item_order_0", R.layout.customer_after_class_item_order);
      sKeys.put("layout/customer_after_class_item_vice_course_record_0", R.layout.customer_after_class_item_vice_course_record);
      sKeys.put("layout/fragment_customer_orders_0", R.layout.fragment_customer_orders);
      sKeys.put("layout/fragment_junior_pad_orders_0", R.layout.fragment_junior_pad_orders);
      sKeys.put("layout/junior_afterclass_view_item_vice_course_record_0", R.layout.junior_afterclass_view_item_vice_course_record);
      sKeys.put("layout/junior_dlg_study_diary_share_0", R.layout.junior_dlg_study_diary_share);
      // Shares its value with the line above, so getLayoutId returns the same id for both folders;
      // only the tag that getDataBinder reads tells them apart.
      sKeys.put("layout-land/junior_dlg_study_diary_share_0", R.layout.junior_dlg_study_diary_share);
      sKeys.put("layout/view_junior_order_fragment_0", R.layout.view_junior_order_fragment);
    }
  }
}
