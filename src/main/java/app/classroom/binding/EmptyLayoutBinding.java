/*
 * Binds the empty-state layout: an image, a text view and the ConstraintLayout root. The layout
 * can be inflated on its own or bound from an existing view. JuniorCourseRecordBinding uses the
 * second path for an included copy of this layout. bind checks iv_empty and then tv_empty, and
 * throws with the resource name of the first one missing.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class EmptyLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivEmpty;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
     * same object.
     */
    public final ConstraintLayout llEmptyResult;

    public final TextView tvEmpty;

    private EmptyLayoutBinding(ConstraintLayout rootView, ImageView ivEmpty,
            ConstraintLayout llEmptyResult, TextView tvEmpty) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.llEmptyResult = llEmptyResult;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params, and addView below attaches the view when
        // asked.
        View root = inflater.inflate(LayoutIds.include_empty_layout_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // The root view needs no lookup because the root element itself plays this role. A
            // non-ConstraintLayout root throws ClassCastException here, before tv_empty is
            // checked.
            ConstraintLayout llEmptyResult = (ConstraintLayout) rootView;

            id = ViewIds.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new EmptyLayoutBinding((ConstraintLayout) rootView, ivEmpty, llEmptyResult,
                    tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
