/*
 * Declares the views of the junior_afterclass_view_item_vice_course_record layout plus two
 * bindable values, a LessonItem and an OnItemClickListener. The views are fixed at construction.
 * The two values are read through getInfo and getPresenter and changed only through the abstract
 * setters, so applying them to the views is left to a subclass. The static inflate and bind
 * overloads forward to versions that pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package cn.obvalia.junior.afterclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.LessonItem;

import com.obvalia.utils.dialog.widget.BYCornerImageView;
import com.obvalia.talk.baseui.databinding.OnItemClickListener;

public abstract class ViceCourseRecordBinding extends ViewDataBinding {
    @NonNull
    public final BYCornerImageView ivViceCourseRecordCover;
    @NonNull
    public final TextView tvViceCourseRecordDesc;
    @NonNull
    public final TextView tvViceCourseRecordTime;
    @NonNull
    public final TextView tvViceCourseRecordTips;
    @NonNull
    public final TextView tvViceCourseRecordTitle;
    @NonNull
    public final View viewDivider;
    /**
     * Backing value for getInfo. It is protected so a subclass setter can store it, and it stays
     * null until set.
     */
    @Bindable
    protected LessonItem mInfo;
    /**
     * Backing value for getPresenter, null until setPresenter stores one.
     */
    @Bindable
    protected OnItemClickListener mPresenter;

    /**
     * Stores six views unchanged and leaves mInfo and mPresenter untouched, so both start null.
     */
    protected ViceCourseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BYCornerImageView ivViceCourseRecordCover,
                                      TextView tvViceCourseRecordDesc,
                                      TextView tvViceCourseRecordTime,
                                      TextView tvViceCourseRecordTips,
                                      TextView tvViceCourseRecordTitle, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivViceCourseRecordCover = ivViceCourseRecordCover;
        this.tvViceCourseRecordDesc = tvViceCourseRecordDesc;
        this.tvViceCourseRecordTime = tvViceCourseRecordTime;
        this.tvViceCourseRecordTips = tvViceCourseRecordTips;
        this.tvViceCourseRecordTitle = tvViceCourseRecordTitle;
        this.viewDivider = viewDivider;
    }

    /**
     * root supplies layout parameters, and the view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ViceCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViceCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViceCourseRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViceCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ViceCourseRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.junior_afterclass_view_item_vice_course_record, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViceCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ViceCourseRecordBinding>inflateInternal(inflater, cn.obvalia.junior.afterclass.R.layout.junior_afterclass_view_item_vice_course_record, null, false, component);
    }

    /**
     * The cast holds for the binding made for the layout id passed here.
     */
    @Deprecated
    @NonNull
    public static ViceCourseRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViceCourseRecordBinding) ViewDataBinding.bind(component, view, cn.obvalia.junior.afterclass.R.layout.junior_afterclass_view_item_vice_course_record);
    }

    /**
     * Returns the stored reference as is, or null before setInfo has stored one.
     */
    @Nullable
    public LessonItem getInfo() {
        return mInfo;
    }

    /**
     * Storing the value in mInfo and asking for a rebind is up to the subclass; this class only
     * declares the field.
     */
    public abstract void setInfo(@Nullable LessonItem info);

    @Nullable
    public OnItemClickListener getPresenter() {
        return mPresenter;
    }

    /**
     * Same contract as setInfo, applied to the listener kept in mPresenter.
     */
    public abstract void setPresenter(@Nullable OnItemClickListener presenter);
}
