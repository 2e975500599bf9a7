/*
 * Backs a list view of lessons: each row shows a lesson name and reports a tap on it to an
 * optional selection listener. Rows are inflated once and reused through a holder kept in the
 * view's tag, so later calls only rebind the text and click handling. The listener can be set or
 * replaced at any time, because each click reads the current field.
 */
package com.obvalia.course.courseware;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;

import java.util.ArrayList;

public class CourseWareListAdapter extends BaseAdapter {

    /**
     * Caches the row's clickable root and name label so reused rows skip findViewById.
     */
    private static class ViewHolder {
        private View rootView;
        private TextView tvName;

        View getRootView() {
            return rootView;
        }

        void setRootView(View rootView) {
            this.rootView = rootView;
        }

        TextView getTvName() {
            return tvName;
        }

        void setTvName(TextView tvName) {
            this.tvName = tvName;
        }
    }

    private final Context mContext;
    private final ArrayList<CourseWare> mCourseWares;

    private OnCourseWareSelectedListener mOnCourseWareSelected;

    public CourseWareListAdapter(Context context, ArrayList<CourseWare> courseWares) {
        mContext = context;
        mCourseWares = courseWares;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows.
        if (mCourseWares == null) {
            return 0;
        }

        return mCourseWares.size();
    }

    @Override
    public Object getItem(int position) {
        return mCourseWares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            // Only new rows are inflated; a recycled convertView already carries its holder in the
            // tag.
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_ware_list, null);
            holder.setRootView(convertView.findViewById(CourseResourceIds.rootView));
            holder.setTvName(convertView.findViewById(CourseResourceIds.tvName));
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        final CourseWare courseWare = (CourseWare) getItem(position);

        holder.getTvName().setText(courseWare.getLessonName());
        // The click handler is replaced on each bind, so a reused row reports the lesson now at
        // this position, not the one it first showed.
        holder.getRootView().setOnClickListener(v -> {
            if (mOnCourseWareSelected != null) {
                mOnCourseWareSelected.onCourseWareSelected(courseWare);
            }
        });

        return convertView;
    }

    public void setOnCourseWareSelected(OnCourseWareSelectedListener onCourseWareSelected) {
        mOnCourseWareSelected = onCourseWareSelected;
    }

    public interface OnCourseWareSelectedListener {
        void onCourseWareSelected(CourseWare courseWare);
    }

}
