/*
 * Holds typed references to fifteen views of the fragment_official_course_select_teacher_new
 * layout, and offers static bind and inflate entry points for that layout. The views include four
 * FrameLayouts with four TextViews, a QueryListView2, a PopUpActionSheet and a NoShadowButton. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * overloads that take one; those pass the layout id to the library and cast the result. A subclass
 * supplies every view through the protected constructor, and the views are then read as public
 * final fields.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import cn.obvalia.junior.appointment.R;

import com.obvalia.baselogic.popup.dialog.PopUpActionSheet;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class OfficialCourseSelectTeacherBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout flCountryFilter;

  @NonNull
  public final FrameLayout flGenderFilter;

  @NonNull
  public final FrameLayout flTimeFilter;

  @NonNull
  public final FrameLayout flTitleFilter;

  @NonNull
  public final LinearLayout llEmptyFollowed;

  @NonNull
  public final LinearLayout llFilterItemContainer;

  @NonNull
  public final PopUpActionSheet popupTeacherFilter;

  @NonNull
  public final QueryListView2 qvTeachers;

  /**
   * An ordinary field like the others; whatever the subclass passes is stored, and nothing ties it
   * to the _root argument.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textCountryFilter;

  @NonNull
  public final TextView textGenderFilter;

  @NonNull
  public final TextView textTimeFilter;

  @NonNull
  public final TextView textTitleFilter;

  @NonNull
  public final NoShadowButton tvSelectTeacher;

  @NonNull
  public final View viewDivider;

  /**
   * The count of observable fields goes to ViewDataBinding; every view argument is stored in the
   * final field of the same name, so the arguments must come in this exact order.
   */
  protected OfficialCourseSelectTeacherBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCountryFilter, FrameLayout flGenderFilter,
      FrameLayout flTimeFilter, FrameLayout flTitleFilter, LinearLayout llEmptyFollowed,
      LinearLayout llFilterItemContainer, PopUpActionSheet popupTeacherFilter,
      QueryListView2 qvTeachers, RelativeLayout rootView, TextView textCountryFilter,
      TextView textGenderFilter, TextView textTimeFilter, TextView textTitleFilter,
      NoShadowButton tvSelectTeacher, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCountryFilter = flCountryFilter;
    this.flGenderFilter = flGenderFilter;
    this.flTimeFilter = flTimeFilter;
    this.flTitleFilter = flTitleFilter;
    this.llEmptyFollowed = llEmptyFollowed;
    this.llFilterItemContainer = llFilterItemContainer;
    this.popupTeacherFilter = popupTeacherFilter;
    this.qvTeachers = qvTeachers;
    this.rootView = rootView;
    this.textCountryFilter = textCountryFilter;
    this.textGenderFilter = textGenderFilter;
    this.textTimeFilter = textTimeFilter;
    this.textTitleFilter = textTitleFilter;
    this.tvSelectTeacher = tvSelectTeacher;
    this.viewDivider = viewDivider;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  public static OfficialCourseSelectTeacherBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new view is added to it.
   */
  public static OfficialCourseSelectTeacherBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view against this layout id; the cast assumes the view came from
   * this layout.
   */
  @Deprecated
  public static OfficialCourseSelectTeacherBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (OfficialCourseSelectTeacherBinding2)bind(bindingComponent, view, R.layout.fragment_official_course_select_teacher_new);
  }

  /**
   * Inflation with a parent ends here, so the layout id and cast live in one place.
   */
  @Deprecated
  public static OfficialCourseSelectTeacherBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (OfficialCourseSelectTeacherBinding2)inflateInternal(inflater, R.layout.fragment_official_course_select_teacher_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and returns the view unattached.
   */
  public static OfficialCourseSelectTeacherBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root's layout_ attributes are not resolved
   * against any parent.
   */
  @Deprecated
  public static OfficialCourseSelectTeacherBinding2 inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (OfficialCourseSelectTeacherBinding2)inflateInternal(inflater, R.layout.fragment_official_course_select_teacher_new, null, false, bindingComponent);
  }
}
