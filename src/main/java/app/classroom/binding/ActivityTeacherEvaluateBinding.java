/*
 * Gives typed access to the views of the activity_teacher_evaluate layout: the back title, the
 * feedback input, the teacher avatar and name, the course and class-time text, the comment texts,
 * the submit text and the evaluate container. Both inflate overloads produce the root view and
 * delegate to bind. bind looks up every required child in a fixed order and hands them, together
 * with the root, to the private constructor. The references are final, so the binding never
 * changes after it is built. If a child is absent, bind stops at that child and throws a
 * NullPointerException naming its id.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendavel.base.widget.BaseBackTitleView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTeacherEvaluateBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; main holds the same object
   * publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBackTitleView backTitle;

  /**
   * The feedback entry box; reading its text goes through this reference.
   */
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivTeacherAvatar;

  /**
   * Bound from ViewIds.ll_evaluate_container, whose id spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout llEvaluateContainer;

  /**
   * The root itself, cast in bind rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOtherComments;

  @NonNull
  public final TextView tvOtherCommentsTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeacherName;

  private ActivityTeacherEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBackTitleView backTitle, @NonNull EditText etFeedback,
      @NonNull ImageView ivTeacherAvatar, @NonNull LinearLayout llEvaluateContainer,
      @NonNull ConstraintLayout main, @NonNull TextView tvClassTime,
      @NonNull TextView tvCourseName, @NonNull TextView tvOtherComments,
      @NonNull TextView tvOtherCommentsTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.etFeedback = etFeedback;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.llEvaluateContainer = llEvaluateContainer;
    this.main = main;
    this.tvClassTime = tvClassTime;
    this.tvCourseName = tvCourseName;
    this.tvOtherComments = tvOtherComments;
    this.tvOtherCommentsTips = tvOtherCommentsTips;
    this.tvSubmit = tvSubmit;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so root is always the inflated layout; a parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(LayoutIds.activity_teacher_evaluate, parent, false);
    // Attaching is done after inflation, so a true flag needs a non-null parent to call addView
    // on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling to the
    // exception with id naming the failed lookup.
    missingId: {
      id = ViewIds.backTitle;
      // findChildViewById searches below rootView and yields null when the id is not present.
      BaseBackTitleView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = ViewIds.ivTeacherAvatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      // The id name uses underscores while the field uses camel case; the lookup depends only on
      // the id.
      id = ViewIds.ll_evaluate_container;
      LinearLayout llEvaluateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluateContainer == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other type throws ClassCastException
      // here, before the later lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.tvClassTime;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = ViewIds.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = ViewIds.tvOtherComments;
      TextView tvOtherComments = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherComments == null) {
        break missingId;
      }

      id = ViewIds.tvOtherCommentsTips;
      TextView tvOtherCommentsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCommentsTips == null) {
        break missingId;
      }

      id = ViewIds.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every field of the new binding is non-null.
      return new ActivityTeacherEvaluateBinding((ConstraintLayout) rootView, backTitle, etFeedback,
          ivTeacherAvatar, llEvaluateContainer, main, tvClassTime, tvCourseName, tvOtherComments,
          tvOtherCommentsTips, tvSubmit, tvTeacherName);
    }
    // The exception names only the first missing view in lookup order. For example, if both
    // tvSubmit and tvTeacherName are absent, only tvSubmit is reported, because the break happens
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
