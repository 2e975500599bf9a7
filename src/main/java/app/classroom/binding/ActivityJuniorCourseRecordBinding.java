/*
 * Holds typed references to the views of the junior course record screen, so callers need no
 * repeated id lookups. Both inflate overloads end in bind, and bind can also take a root that is
 * already inflated. bind finds each required child by id and wraps the included empty-state view
 * in its own IncludeEmptyLayoutBinding. It then builds the holder, or stops with an exception that
 * names the first view it could not find. getRoot and the main field return the same
 * ConstraintLayout.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ActivityJuniorCourseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  @NonNull
  public final TextView btnBookNow;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnSchedule;

  /**
   * Built by IncludeEmptyLayoutBinding.bind from the included view, so that layout's own children
   * are checked while this binding is created.
   */
  @NonNull
  public final IncludeEmptyLayoutBinding iEmptyView;

  /**
   * Same object as rootView, because bind casts the root itself instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout topTabs;

  private ActivityJuniorCourseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull TextView btnBookNow,
      @NonNull TextView btnRecord, @NonNull TextView btnSchedule,
      @NonNull IncludeEmptyLayoutBinding iEmptyView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvList, @NonNull ConstraintLayout topTabs) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.btnBookNow = btnBookNow;
    this.btnRecord = btnRecord;
    this.btnSchedule = btnSchedule;
    this.iEmptyView = iEmptyView;
    this.main = main;
    this.rvList = rvList;
    this.topTabs = topTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJuniorCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJuniorCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // but still return the new root, and attaching happens below only when requested.
    View root = inflater.inflate(LayoutIds.activity_junior_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJuniorCourseRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw, with id still holding the view that was being
    // looked up when it came back null.
    missingId: {
      id = ViewIds.backTitle;
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.btnBookNow;
      TextView btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = ViewIds.btnRecord;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = ViewIds.btnSchedule;
      TextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = ViewIds.i_empty_view;
      View iEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyView == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this call throws first and names
      // that inner id, so rvList and topTabs are never checked.
      IncludeEmptyLayoutBinding binding_iEmptyView = IncludeEmptyLayoutBinding.bind(iEmptyView);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.topTabs;
      ConstraintLayout topTabs = ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      return new ActivityJuniorCourseRecordBinding((ConstraintLayout) rootView, backTitle,
          btnBookNow, btnRecord, btnSchedule, binding_iEmptyView, main, rvList, topTabs);
    }
    // For example, if btnRecord is absent, id equals ViewIds.btnRecord here and the message ends
    // with its package:id/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
