/*
 * Inflates or wraps the dlg_confirm_update_nick_name layout and keeps typed references to its
 * ConstraintLayout root, a nested ConstraintLayout, an EditText, an ImageView and two TextViews.
 * Both inflate overloads end in bind, which looks up the five views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

/**
 * 调整昵称对话框
 */
public final class UpdateNickNameDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; filled by casting the view given to bind, which happens only after all
     * five lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved by id like the other children, separately from the root field; bind does not check
     * how the two are related.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Typed as EditText, so a view with this id that is a plain TextView fails the cast in bind.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private UpdateNickNameDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull EditText etName,
            @NonNull ImageView ivClose, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.etName = etName;
        this.ivClose = ivClose;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateNickNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateNickNameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here whatever the flag; parent only lends layout params, and attaching
        // is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.dlg_confirm_update_nick_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateNickNameDialogBinding bind(@NonNull View rootView) {
        int id;
        // 任一必需控件缺失时跳出，并报告其资源名
        missingId: {
        id = ViewIds.clRoot;
        ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
        if (clRoot == null) {
            break missingId;
        }

        // Because id is updated first, a missing etName yields a message with etName's resource
        // name, and iv_close, tvSave and tvTitle are not looked up.
        id = ViewIds.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            break missingId;
        }

        id = ViewIds.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            break missingId;
        }

        id = ViewIds.tvSave;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            break missingId;
        }

        id = ViewIds.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        return new UpdateNickNameDialogBinding((ConstraintLayout) rootView, clRoot, etName, ivClose,
                tvSave, tvTitle);
        }
        // getResourceName builds the package:type/name text from the id still held after the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
