/*
 * Wraps the image verification code layout: an edit field, two plain dividers, an image view and
 * two text actions under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind resolves all six ids in declaration order and throws on the first missing one. The
 * resulting binding holds final references only, so callers read views from its fields and never
 * search by id themselves.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ImgVerifyCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText etCodeInput;

    /**
     * Typed as plain View, so any view class is accepted for this id. Only its presence is
     * checked.
     */
    public final View iOriDivider;

    public final View iVerDivider;

    public final ImageView ivImgCode;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    private ImgVerifyCodeBinding(ConstraintLayout rootView, EditText etCodeInput, View iOriDivider,
            View iVerDivider, ImageView ivImgCode, TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.etCodeInput = etCodeInput;
        this.iOriDivider = iOriDivider;
        this.iVerDivider = iVerDivider;
        this.ivImgCode = ivImgCode;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImgVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImgVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true, the view is added to
        // it afterwards, and a null parent then throws at addView.
        View root = inflater.inflate(LayoutIds.include_img_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImgVerifyCodeBinding bind(View rootView) {
        int id;
        // Lookups run in field order: et_code_input, i_ori_divider, i_ver_divider, iv_img_code,
        // tv_cancel, tv_confirm. If both dividers are missing, only i_ori_divider is reported,
        // because the block exits at the first null.
        missingId: {
            id = ViewIds.et_code_input;
            // findChildViewById is generic, so the result is cast to EditText on assignment. A
            // view of another type under this id throws ClassCastException, not the missing-view
            // exception.
            EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (etCodeInput == null) {
                break missingId;
            }

            id = ViewIds.i_ori_divider;
            View iOriDivider = ViewBindings.findChildViewById(rootView, id);
            if (iOriDivider == null) {
                break missingId;
            }

            id = ViewIds.i_ver_divider;
            View iVerDivider = ViewBindings.findChildViewById(rootView, id);
            if (iVerDivider == null) {
                break missingId;
            }

            id = ViewIds.iv_img_code;
            ImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
            if (ivImgCode == null) {
                break missingId;
            }

            id = ViewIds.tv_cancel;
            // The search covers only this root's subtree. The same id in other layouts, such as
            // the leave-room dialog, does not collide.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = ViewIds.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new ImgVerifyCodeBinding((ConstraintLayout) rootView, etCodeInput, iOriDivider,
                    iVerDivider, ivImgCode, tvCancel, tvConfirm);
        }
        // The exception message carries the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
