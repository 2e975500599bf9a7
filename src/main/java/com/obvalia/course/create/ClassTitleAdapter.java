/*
 * Keeps an in-memory list of class title strings for a list view. Rows can be added with a default
 * title or in a batch, deleted from the row itself, or tapped to open an editor, and updateItem
 * writes the edited title back. addClass, addTitles and a row delete each call the listener's
 * onTitleChange and then notifyDataSetChanged, while updateItem only refreshes the view. getTitles
 * returns the live backing list, so changes made through it trigger neither notification.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;

import java.util.ArrayList;

public class ClassTitleAdapter extends BaseAdapter {

    private final ArrayList<String> mClassNames;
    private final Context mContext;
    private final OnClassTitleListener mOnClick;

    public ClassTitleAdapter(Context context, OnClassTitleListener onClick) {
        this.mContext = context;
        this.mOnClick = onClick;
        mClassNames = new ArrayList<>();
    }

    public void addClass() {
        // The localized default title is a placeholder, and the title click handler later treats
        // it as an unset name.
        mClassNames.add(mContext.getString(StringIds.course_create_class_schedule_default_title));
        if (null != mOnClick){
            mOnClick.onTitleChange();
        }
        notifyDataSetChanged();
    }

    public void addTitles(ArrayList<String> list){
        mClassNames.addAll(list);
        if (null != mOnClick){
            mOnClick.onTitleChange();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mClassNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    public ArrayList<String> getTitles(){
        return mClassNames;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassTitleViewHolder vh;
        if (null == convertView) {
            vh = new ClassTitleViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_class_input, null);
            vh.tvSeries = convertView.findViewById(CourseResourceIds.tvSeries);
            vh.tvTitle = convertView.findViewById(CourseResourceIds.tvTitle);
            vh.tvDelete = convertView.findViewById(CourseResourceIds.tvDelete);
            convertView.setTag(vh);
        } else {
            vh = (ClassTitleViewHolder) convertView.getTag();
        }
        // The row number is shown 1-based, so position 0 displays "1".
        vh.tvSeries.setText(Integer.toString(position + 1));
        vh.tvTitle.setText(getItem(position).toString());
        vh.tvTitle.setOnClickListener(v -> {
            if (null != mOnClick) {
                String title = getItem(position).toString();
                // A title that is contained in the default title text counts as unset, and the
                // listener then gets "" so the editor opens blank. For example, a row still
                // holding the default title makes contains true and hasTitle false.
                boolean hasTitle = !mContext.getString(StringIds.course_create_class_schedule_default_title).contains(title);
                mOnClick.onTitleClick(position, hasTitle ? title : "");
            }
        });
        vh.tvDelete.setOnClickListener(v -> {
            // The position was captured when the row was bound. After the remove,
            // notifyDataSetChanged rebinds every row so that later clicks use the shifted
            // positions.
            mClassNames.remove(position);
            if (null != mOnClick){
                mOnClick.onTitleChange();
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Out-of-range positions are ignored. Removing and then re-adding at the same index replaces
     * the entry in place, and no onTitleChange is sent.
     */
    public void updateItem(String title, int position){
        if (position < mClassNames.size() && position >= 0){
            mClassNames.remove(position);
            mClassNames.add(position, title);
            notifyDataSetChanged();
        }
    }

    private static class ClassTitleViewHolder {
        private TextView tvSeries;
        private TextView tvTitle;
        private TextView tvDelete;
    }

    public interface OnClassTitleListener {
        void onTitleClick(int position, String name);
        void onTitleChange();
    }
}
