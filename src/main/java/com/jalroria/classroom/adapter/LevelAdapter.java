/*
 * Adapts a list of course levels to an Android list view and keeps at most one selected level,
 * toggled by tapping a row. getView inflates a row once, caches its child views in a holder stored
 * as the view tag, and rebinds them on reuse. A tap changes the shared current level, redraws all
 * rows through notifyDataSetChanged, and reports the new selection, which may be null, to the
 * listener.
 */
package com.jalroria.classroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

    private final Context mContext;
    private final LevelSelectedListener onLevelSelectedListener;
    /**
     * Selected level, or null when none; it is compared by getLevel value and replaced or cleared
     * by row taps.
     */
    private ClassCourseLevel mCurrentLevel;
    private final ArrayList<ClassCourseLevel> mLevels;

    public LevelAdapter(Context context, ClassCourseLevel currentLevel, ArrayList<ClassCourseLevel> levels, LevelSelectedListener onLevelSelectedListener) {
        mContext = context;
        mCurrentLevel = currentLevel;
        mLevels = levels;
        this.onLevelSelectedListener = onLevelSelectedListener;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows, so getItem and getView are not asked for any position of
        // it.
        if (mLevels == null) {
            return 0;
        } else {
            return mLevels.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mLevels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LevelViewHolder levelViewHolder = new LevelViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_level, null);
            levelViewHolder.rootView = convertView.findViewById(ViewIds.rootView);
            levelViewHolder.imvSelector = convertView.findViewById(ViewIds.imvSelector);
            levelViewHolder.tvTitle = convertView.findViewById(ViewIds.tvTitle);
            levelViewHolder.tvDescription = convertView.findViewById(ViewIds.tvDescription);
            convertView.setTag(levelViewHolder);
        }

        final LevelViewHolder holder = (LevelViewHolder) convertView.getTag();
        final ClassCourseLevel level = (ClassCourseLevel) getItem(position);

        // Marks the row selected when its getLevel equals the current one, so two entries with the
        // same level number both show as selected.
        holder.imvSelector.setSelected(mCurrentLevel != null
                && level.getLevel() == mCurrentLevel.getLevel());

        // The click listener is set on every bind so that a reused row acts on the level it now
        // shows.
        holder.rootView.setOnClickListener(v -> {
            // Tapping an unselected row selects it, and tapping the selected one clears the
            // selection; tapping level 1 and then level 1 again leaves null.
            if (mCurrentLevel == null || level.getLevel() != mCurrentLevel.getLevel()) {
                mCurrentLevel = level;
            } else {
                mCurrentLevel = null;
            }
            notifyDataSetChanged();
            if (onLevelSelectedListener != null) {
                onLevelSelectedListener.onLevelSelectedListener(mCurrentLevel);
            }
        });

        holder.tvTitle.setText(level.getName());
        holder.tvDescription.setText(level.getDescription());

        return convertView;
    }

    private static class LevelViewHolder {
        View rootView;
        ImageView imvSelector;
        TextView tvTitle;
        TextView tvDescription;
    }

    public interface LevelSelectedListener {
        void onLevelSelectedListener(ClassCourseLevel classCourseLevel);
    }
}
