/*
 * Inflates or wraps the warning dialog layout and exposes its four text views as final fields next
 * to the ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. bind either builds the binding or throws, naming the first id it could not
 * find. Instances come only from these static factories, and no field is reassigned after
 * construction.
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

public final class ClassRoomWarningDialogBinding implements ViewBinding {
    /**
     * Returned through getRoot. bind casts the view it is given, so the layout's top element must
     * be a ConstraintLayout or the cast throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView textConfirm;

    public final TextView tvBottomDesc;

    public final TextView tvTitle;

    public final TextView tvTopDesc;

    private ClassRoomWarningDialogBinding(ConstraintLayout rootView, TextView textConfirm,
            TextView tvBottomDesc, TextView tvTitle, TextView tvTopDesc) {
        this.rootView = rootView;
        this.textConfirm = textConfirm;
        this.tvBottomDesc = tvBottomDesc;
        this.tvTitle = tvTitle;
        this.tvTopDesc = tvTopDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root takes no layout params from a container and stays
     * detached.
     */
    public static ClassRoomWarningDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClassRoomWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view. Attaching happens below instead, so attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(LayoutIds.dlg_class_room_warning_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClassRoomWarningDialogBinding bind(View rootView) {
        int id;
        // Each step stores its id before checking the result. A null result breaks out of the
        // labelled block, so id then names the first missing view. For example, if textConfirm is
        // found but tv_bottom_desc is not, id holds tv_bottom_desc.
        missingId: {
            id = ViewIds.textConfirm;
            TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
            if (textConfirm == null) {
                break missingId;
            }

            id = ViewIds.tv_bottom_desc;
            TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_top_desc;
            TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopDesc == null) {
                break missingId;
            }

            return new ClassRoomWarningDialogBinding((ConstraintLayout) rootView, textConfirm,
                    tvBottomDesc, tvTitle, tvTopDesc);
        }
        // Reached only through a break. The resource name of the failed id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
