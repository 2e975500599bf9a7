/*
 * Gives typed access to the four required views of the dlg_unregister_confirm_dialog_pad layout: a
 * scroll view, a title text and two further texts. Callers obtain an instance through inflate or
 * bind. bind validates the children in order and either returns an immutable binding or throws a
 * NullPointerException whose message carries the missing view's resource name.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class UnregisterConfirmDialogBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ScrollView svDesc;

    public final TextView tvAgree;

    public final TextView tvCancel;

    public final TextView tvTipsTitle;

    /**
     * The constructor is private, so instances exist only after bind has located every child, and
     * each public field is non-null.
     */
    private UnregisterConfirmDialogBinding2(ConstraintLayout rootView, ScrollView svDesc,
            TextView tvAgree, TextView tvCancel, TextView tvTipsTitle) {
        this.rootView = rootView;
        this.svDesc = svDesc;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnregisterConfirmDialogBinding2 inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, so the root takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static UnregisterConfirmDialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached. addView follows only when attachToParent is true,
        // and then parent must be non-null or that call throws.
        View root = inflater.inflate(LayoutIds.dlg_unregister_confirm_dialog_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnregisterConfirmDialogBinding2 bind(View rootView) {
        // A missing view breaks out of the block; id then names it in the exception.
        int id;
        missingId: {
            // sv_desc is searched first, so if the root has none of these children the error names
            // sv_desc.
            id = ViewIds.sv_desc;
            ScrollView svDesc = ViewBindings.findChildViewById(rootView, id);
            if (svDesc == null) {
                break missingId;
            }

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

            // The root cast happens last, so a root that is not a ConstraintLayout but has all
            // four children fails with ClassCastException instead of the missing-view message.
            return new UnregisterConfirmDialogBinding2((ConstraintLayout) rootView, svDesc, tvAgree,
                    tvCancel, tvTipsTitle);
        }
        // Example: with sv_desc and tv_agree present but tv_cancel absent, id is ViewIds.tv_cancel
        // when the block exits, so the message names package:id/tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
