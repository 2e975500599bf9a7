/*
 * Abstract binding for the reserve_fragment_official_course_select_teacher_follow layout, exposing
 * a LinearLayout, a NavigationBarNew, a QueryListView and a NoShadowButton as final fields set
 * once by a concrete subclass. The short inflate and bind overloads fill in DataBindingUtil's
 * default component and call the component-taking ones. Those pass this layout's id to
 * ViewDataBinding so the library picks the matching subclass. No field is an included binding and
 * no variables are declared, so callers get direct view references only.
 */
package cn.obvalia.junior.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView;

import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public abstract class FollowedTeacherSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyFollowed;

  @NonNull
  public final NavigationBarNew navBar;

  /**
   * Typed as the widget library's QueryListView, so the view under qvServicerList in the layout
   * has to be that class.
   */
  @NonNull
  public final QueryListView qvServicerList;

  @NonNull
  public final NoShadowButton tvSelectTeacher;

  /**
   * Called by a concrete subclass after it has found these four views; each is stored once and
   * never replaced.
   */
  protected FollowedTeacherSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmptyFollowed, NavigationBarNew navBar,
      QueryListView qvServicerList, NoShadowButton tvSelectTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyFollowed = llEmptyFollowed;
    this.navBar = navBar;
    this.qvServicerList = qvServicerList;
    this.tvSelectTeacher = tvSelectTeacher;
  }

  @NonNull
  public static FollowedTeacherSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowedTeacherSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML are not applied until the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowedTeacherSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowedTeacherSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowedTeacherSelectBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.reserve_fragment_official_course_select_teacher_follow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowedTeacherSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowedTeacherSelectBinding>inflateInternal(inflater, cn.obvalia.junior.appointment.AppointmentLayouts.reserve_fragment_official_course_select_teacher_follow, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FollowedTeacherSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FollowedTeacherSelectBinding)bind(component, view, cn.obvalia.junior.appointment.AppointmentLayouts.reserve_fragment_official_course_select_teacher_follow);
  }
}
