package cn.obvalia.junior.appointment.databinding;

import android.widget.RelativeLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;
import com.obvalia.talk.baseui.widgets.SearchBar;

/**
 * Views of fragment_official_course_search_teacher that carry ids, in name order; NavBarQueryBindingImpl binds them.
 */
public abstract class OfficialCourseSearchTeacherBinding2 extends ViewDataBinding {
  @NonNull
  public final SearchBar navBar;

  @NonNull
  public final QueryListView2 qvTeachers;

  @NonNull
  public final RelativeLayout rootView;

  protected OfficialCourseSearchTeacherBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SearchBar navBar, QueryListView2 qvTeachers, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.qvTeachers = qvTeachers;
    this.rootView = rootView;
  }
}
