/*
 * Adapter for choosing a course level, with at most one level selected at a time. It holds the
 * level list and the current selection. Each row shows the level's name and description, plus a
 * selector marked when its levelId equals the selected level's. Tapping a row toggles that level
 * as the selection, redraws all rows and passes the new selection, which may be null, to the
 * listener.
 */
package com.obvalia.course.level;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.base.Level;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Level> mLevels;
    private final LevelSelectedListener onLevelSelectedListener;
    /**
     * The current selection, compared with rows by levelId rather than by object identity. Null
     * means nothing is selected.
     */
    private Level mCurrentLevel;

    public LevelAdapter(Context context, Level level, ArrayList<Level> levels, LevelSelectedListener listener) {
        this.mContext = context;
        this.mCurrentLevel = level;
        this.mLevels = levels;
        this.onLevelSelectedListener = listener;
    }

    @Override
    public int getCount() {
        // A null level list gives zero rows.
        return mLevels == null ? 0 : mLevels.size();
    }

    @Override
    public Object getItem(int position) {
        return mLevels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no meaning here.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LevelViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_level_new, null);
            viewHolder.rootView = convertView.findViewById(CourseResourceIds.rootView);
            viewHolder.imvSelector = convertView.findViewById(CourseResourceIds.imvSelector);
            viewHolder.tvTitle = convertView.findViewById(CourseResourceIds.tvTitle);
            viewHolder.tvDescription = convertView.findViewById(CourseResourceIds.tvDescription);
            convertView.setTag(viewHolder);
        }

        viewHolder = (LevelViewHolder) convertView.getTag();

        Level level = (Level) getItem(position);

        // Marks the selector only for the row whose levelId matches the selection.
        viewHolder.imvSelector.setSelected(mCurrentLevel != null && level.levelId() == mCurrentLevel.levelId());

        // The listener is set again on every bind, so a recycled row's handler always refers to
        // the level the row now shows.
        viewHolder.rootView.setOnClickListener(v -> {
            // Tapping the selected level clears the selection, and tapping any other level moves
            // it. Example: with id 3 selected, tapping 3 gives null and tapping 5 gives level 5.
            if (mCurrentLevel != null && level.levelId() == mCurrentLevel.levelId()) {
                mCurrentLevel = null;
            } else {
                mCurrentLevel = level;
            }
            // Redraws every row so the previous row's selector is unmarked before the listener is
            // told.
            notifyDataSetChanged();

            if (onLevelSelectedListener != null) {
                // Receives null after a deselect.
                onLevelSelectedListener.onLevelSelectedListener(mCurrentLevel);
            }
        });

        viewHolder.tvTitle.setText(level.name());
        viewHolder.tvDescription.setText(level.description());

        return convertView;
    }

    public interface LevelSelectedListener {
        void onLevelSelectedListener(Level level);
    }

    private static class LevelViewHolder {
        View rootView;
        ImageView imvSelector;
        TextView tvTitle;
        TextView tvDescription;
    }
}
