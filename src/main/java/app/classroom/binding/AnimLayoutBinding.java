/*
 * Holds typed references to the views of the include_anim_layout resource. The inflate overloads
 * build the view tree and pass it to bind, which resolves each required child by id and either
 * returns a fully populated, immutable binding or throws naming the first child it could not find.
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

import cn.rendavel.ui.widget.LottieFixView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class AnimLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root view, because bind casts rootView itself instead of
     * looking up a child, so this field and getRoot() always return one ConstraintLayout.
     */
    public final ConstraintLayout clAnimContainer;

    public final ImageView ivCloseAnim;

    public final LottieFixView lavAnim;

    public final TextView tvNameDesc;

    private AnimLayoutBinding(ConstraintLayout rootView, ConstraintLayout clAnimContainer,
            ImageView ivCloseAnim, LottieFixView lavAnim, TextView tvNameDesc) {
        this.rootView = rootView;
        this.clAnimContainer = clAnimContainer;
        this.ivCloseAnim = ivCloseAnim;
        this.lavAnim = lavAnim;
        this.tvNameDesc = tvNameDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AnimLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static AnimLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so bind sees the same tree either
        // way. When attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(LayoutIds.include_anim_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimLayoutBinding bind(View rootView) {
        // A missing view breaks out of the block; id then names it in the exception.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout. The lookups below
            // search its descendants.
            ConstraintLayout clAnimContainer = (ConstraintLayout) rootView;

            id = ViewIds.iv_close_anim;
            ImageView ivCloseAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAnim == null) {
                break missingId;
            }

            id = ViewIds.lav_anim;
            LottieFixView lavAnim = ViewBindings.findChildViewById(rootView, id);
            if (lavAnim == null) {
                break missingId;
            }

            id = ViewIds.tv_name_desc;
            TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNameDesc == null) {
                break missingId;
            }

            return new AnimLayoutBinding((ConstraintLayout) rootView, clAnimContainer, ivCloseAnim,
                    lavAnim, tvNameDesc);
        }
        // Example: if iv_close_anim is found but lav_anim is not, id still holds ViewIds.lav_anim,
        // and the message ends in a name of the form package:id/lav_anim.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
