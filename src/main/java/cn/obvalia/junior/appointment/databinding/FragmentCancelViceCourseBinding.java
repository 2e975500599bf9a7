package cn.obvalia.junior.appointment.databinding;

import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.widgets.CommentRelativeLayout;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

/**
 * Views of fragment_cancel_vice_course_junior that carry ids, in name order; AppointmentCommentBinding binds them.
 */
public abstract class FragmentCancelViceCourseBinding extends ViewDataBinding {
  @NonNull
  public final NoShadowButton bnConfirm;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final CommentRelativeLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  protected FragmentCancelViceCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoShadowButton bnConfirm, EditText etComment, CommentRelativeLayout rootView,
      TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnConfirm = bnConfirm;
    this.etComment = etComment;
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }
}
