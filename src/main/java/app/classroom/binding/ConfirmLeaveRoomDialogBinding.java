/*
 * Wraps the leave-room confirmation layout and gives typed access to its three text views. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves the ids in a
 * fixed order and builds the binding only when every one is present. A missing id makes bind throw
 * at once, and getResourceName turns that id into a readable name for the message.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ConfirmLeaveRoomDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvCancel;

    public final TextView tvLeave;

    public final TextView tvTipsTitle;

    private ConfirmLeaveRoomDialogBinding(ConstraintLayout rootView, TextView tvCancel,
            TextView tvLeave, TextView tvTipsTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvLeave = tvLeave;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConfirmLeaveRoomDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmLeaveRoomDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params here. Adding the view to it is a
        // separate step, skipped unless attachToParent is true.
        View root = inflater.inflate(LayoutIds.dlg_confirm_leave_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmLeaveRoomDialogBinding bind(View rootView) {
        int id;
        // The order of lookups decides which id is reported when several are missing. Here
        // tv_cancel is checked first, then tv_leave, then tv_tips_title.
        missingId: {
            id = ViewIds.tv_cancel;
            // The search is scoped to rootView. The same tv_cancel id used in another layout
            // cannot be matched from here.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = ViewIds.tv_leave;
            TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvLeave == null) {
                break missingId;
            }

            id = ViewIds.tv_tips_title;
            TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTitle == null) {
                break missingId;
            }

            // All three lookups succeeded when control gets here, so no field of the new binding
            // is null. The root cast can still fail if the layout's top element is not a
            // ConstraintLayout.
            return new ConfirmLeaveRoomDialogBinding((ConstraintLayout) rootView, tvCancel, tvLeave,
                    tvTipsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
