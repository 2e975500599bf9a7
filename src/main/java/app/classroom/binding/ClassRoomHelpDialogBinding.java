/*
 * Binds the phone help dialog layout. It exposes five problem-type radio buttons, the group that
 * holds them, a scroll container, the title, and cancel and confirm controls. inflate loads the
 * layout and passes the root to bind. bind looks up ten children in a fixed order and stores them
 * in the final fields of a new holder, and getRoot returns that same root for display. A missing
 * child stops binding with an exception naming the first one not found.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * Holds view references only and keeps no selection state, so the checked problem type must be
 * read from the radio group or buttons.
 */
public final class ClassRoomHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCoursewareLag;

  @NonNull
  public final RadioButton rbDrawNotWork;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbVideoIssue;

  @NonNull
  public final RadioButton rbVoiceIssue;

  @NonNull
  public final RadioGroup rgProblemTypes;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Typed as RadioButton, so the layout's tv_cancel view must be a RadioButton or a subclass; any
   * other view fails with ClassCastException at the typed lookup in bind.
   */
  @NonNull
  public final RadioButton tvCancel;

  @NonNull
  public final RadioButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes through bind's lookups; the arguments arrive in the same
   * order bind finds them.
   */
  private ClassRoomHelpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCoursewareLag, @NonNull RadioButton rbDrawNotWork,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbVideoIssue,
      @NonNull RadioButton rbVoiceIssue, @NonNull RadioGroup rgProblemTypes,
      @NonNull ScrollView scrollContent, @NonNull RadioButton tvCancel,
      @NonNull RadioButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbCoursewareLag = rbCoursewareLag;
    this.rbDrawNotWork = rbDrawNotWork;
    this.rbOther = rbOther;
    this.rbVideoIssue = rbVideoIssue;
    this.rbVoiceIssue = rbVoiceIssue;
    this.rgProblemTypes = rgProblemTypes;
    this.scrollContent = scrollContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and no parent contributes to its layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ClassRoomHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRoomHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps a single addView path,
    // whichever way attachToParent is set.
    View root = inflater.inflate(LayoutIds.dlg_class_room_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRoomHelpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null result breaks out with id set to that lookup. For example, if rb_other is
    // missing, the message names rb_other, and the group, scroll and buttons after it are not
    // searched.
    missingId: {
      id = ViewIds.rb_courseware_lag;
      RadioButton rbCoursewareLag = ViewBindings.findChildViewById(rootView, id);
      if (rbCoursewareLag == null) {
        break missingId;
      }

      id = ViewIds.rb_draw_not_work;
      RadioButton rbDrawNotWork = ViewBindings.findChildViewById(rootView, id);
      if (rbDrawNotWork == null) {
        break missingId;
      }

      id = ViewIds.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = ViewIds.rb_video_issue;
      RadioButton rbVideoIssue = ViewBindings.findChildViewById(rootView, id);
      if (rbVideoIssue == null) {
        break missingId;
      }

      id = ViewIds.rb_voice_issue;
      RadioButton rbVoiceIssue = ViewBindings.findChildViewById(rootView, id);
      if (rbVoiceIssue == null) {
        break missingId;
      }

      id = ViewIds.rg_problem_types;
      // The group is checked after its buttons; this order decides only which missing id gets
      // reported, not whether binding succeeds.
      RadioGroup rgProblemTypes = ViewBindings.findChildViewById(rootView, id);
      if (rgProblemTypes == null) {
        break missingId;
      }

      id = ViewIds.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      RadioButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      RadioButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root element; the same object is both the holder's root and
      // getRoot's result.
      return new ClassRoomHelpDialogBinding((ConstraintLayout) rootView, rbCoursewareLag,
          rbDrawNotWork, rbOther, rbVideoIssue, rbVoiceIssue, rgProblemTypes, scrollContent,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
