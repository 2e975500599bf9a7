/*
 * Binds the dlg_class_room_rank layout to typed fields for a header animation, a RecyclerView and
 * a background view. inflate builds the tree and delegates to bind. bind checks the three children
 * in the order they are declared and fails on the first one that is absent.
 */
package app.classroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;

public final class ClassRoomRankDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView lavHeader;

    public final RecyclerView rvRank;

    public final View vBg;

    private ClassRoomRankDialogBinding(ConstraintLayout rootView, LottieAnimationView lavHeader,
            RecyclerView rvRank, View vBg) {
        this.rootView = rootView;
        this.lavHeader = lavHeader;
        this.rvRank = rvRank;
        this.vBg = vBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ClassRoomRankDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClassRoomRankDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches directly. addView runs afterwards only on request, and then it
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.dlg_class_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClassRoomRankDialogBinding bind(View rootView) {
        // A missing view breaks out of the block; id then names it in the exception.
        int id;
        missingId: {
            // Lookup order decides which id the exception reports when several views are missing:
            // lav_header is tried before rv_rank and v_bg.
            id = ViewIds.lav_header;
            LottieAnimationView lavHeader = ViewBindings.findChildViewById(rootView, id);
            if (lavHeader == null) {
                break missingId;
            }

            id = ViewIds.rv_rank;
            RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            id = ViewIds.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a root of another type
            // surfaces as a ClassCastException rather than as the missing-view error.
            return new ClassRoomRankDialogBinding((ConstraintLayout) rootView, lavHeader, rvRank,
                    vBg);
        }
        // getResourceName turns the stored numeric id into a readable package:id/name string for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
