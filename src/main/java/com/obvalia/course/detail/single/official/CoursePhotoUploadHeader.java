/*
 * Inflates and wires up a header view offering a level picker and a photo sort action. The
 * constructor inflates the layout, tags its root with this object, looks up the child views, hides
 * the level row when no levels are given, and attaches click handlers. Tapping the level row opens
 * an EditSheet of level names, and a pick updates the level label and notifies the listener.
 * Tapping the sort label only notifies the listener. The listener may be set at any time, and
 * events are dropped while it is null.
 */
package com.obvalia.course.detail.single.official;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cydevex.ui.widget.EditSheet;

import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.base.Level;
import com.obvalia.talk.baseui.widgets.TextInputView;

import java.util.ArrayList;

public class CoursePhotoUploadHeader {
    private final Activity mContext;
    //view
    private final View layoutView;
    private View vgLevel;
    private TextView tvPhotoSort;
    private TextView tvLevelChange;
    private TextInputView tiPicture;

    private final ArrayList<Level> mLevels;
    private HeaderActionListener mOnHeaderAction;

    @SuppressLint("InflateParams")
    public CoursePhotoUploadHeader(Activity context, ArrayList<Level> levels) {
        mContext = context;
        // Inflating with a null parent means the caller must attach the view returned by
        // getLayoutView.
        layoutView = LayoutInflater.from(context).inflate(
                LayoutIds.view_header_official_course_upload_photo, null);
        // The tag lets code holding only the view get this header back through getTag.
        layoutView.setTag(this);
        // The caller's list is kept by reference, so later changes to it appear in the next sheet
        // shown.
        mLevels = levels;
        // getViews must run first, because initViews and registerListener use the fields it fills.
        getViews();
        initViews();
        registerListener();
    }

    private void getViews() {
        vgLevel = layoutView.findViewById(CourseResourceIds.vgLevel);
        tvPhotoSort = layoutView.findViewById(CourseResourceIds.tvPhotoSort);
        tvLevelChange = layoutView.findViewById(CourseResourceIds.tvLevelChange);
        tiPicture = layoutView.findViewById(CourseResourceIds.tiPicture);
    }

    private void initViews() {
        // A null or empty list hides the level row, so its click handler, which reads mLevels
        // without a null check, cannot be reached.
        if (mLevels == null || mLevels.isEmpty()) {
            vgLevel.setVisibility(View.GONE);
        } else {
            vgLevel.setVisibility(View.VISIBLE);
        }

        tiPicture.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50),
                mContext.getResources().getColor(ColorRes.text_color_50));
    }

    private void registerListener() {
        vgLevel.setOnClickListener((v) -> {
            ArrayList<EditSheet.EditItem> list = new ArrayList<>();
            // Each item's id is its list position, so the picked index maps straight back into
            // mLevels.
            for (int i = 0; i < mLevels.size(); i++) {
                list.add(new EditSheet.EditItem(i, mLevels.get(i).name()));
            }
            EditSheet.show(mContext, null, list, (index) -> {
                // An index past the end is ignored; with three levels, an index of 3 changes
                // nothing.
                if (index < mLevels.size()) {
                    Level level = mLevels.get(index);
                    tvLevelChange.setText(level.name());

                    if (mOnHeaderAction != null) {
                        mOnHeaderAction.onLevelChanged(level);
                    }
                }
            });
        });
        tvPhotoSort.setOnClickListener((v) -> {
            if (mOnHeaderAction != null) {
                mOnHeaderAction.onClickSortPhotos();
            }
        });
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void setOnHeaderAction(HeaderActionListener listener) {
        mOnHeaderAction = listener;
    }

    /**
     * Both callbacks run from the click handlers.
     */
    interface HeaderActionListener {
        void onLevelChanged(Level level);

        void onClickSortPhotos();
    }
}
