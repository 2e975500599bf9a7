/*
 * Inflates or wraps the dlg_confirm_logout_pad layout and keeps typed references to its
 * ConstraintLayout root and three TextViews. Both inflate overloads end in bind, which looks up
 * every required view by id before constructing, so a caller gets either a fully populated binding
 * or a NullPointerException naming the first id not found.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * 退出登录确认对话框
 */
public final class LogoutConfirmDialogBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to ConstraintLayout only after all three lookups
     * succeed, so a root of another type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTipsTitle;

    private LogoutConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAgree, @NonNull TextView tvCancel,
            @NonNull TextView tvTipsTitle) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given with attach false so the inflater can still create layout params for the
        // parent's type; attaching is left to the explicit addView below.
        View root = inflater.inflate(LayoutIds.dlg_confirm_logout_pad, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogoutConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // 任一必需控件缺失时跳出，并报告其资源名
        missingId: {
        // id is set before each lookup so that after a break it still names the failed view; if
        // tv_agree is found but tv_cancel is not, the message reports tv_cancel and tv_tips_title
        // is never looked up.
        id = ViewIds.tv_agree;
        TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
        if (tvAgree == null) {
            break missingId;
        }

        id = ViewIds.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            break missingId;
        }

        id = ViewIds.tv_tips_title;
        TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTipsTitle == null) {
            break missingId;
        }

        return new LogoutConfirmDialogBinding((ConstraintLayout) rootView, tvAgree, tvCancel,
                tvTipsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
