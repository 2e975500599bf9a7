/*
 * Exposes the views of the junior_dlg_study_diary_share layout as typed public fields, with
 * factories that inflate that layout or attach to an existing copy. Calls without a component get
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * layout id to ViewDataBinding.inflateInternal or to the inherited bind. A subclass constructor
 * hands in every view once, so all eighteen fields are final and set as soon as a factory returns.
 */
package cn.obvalia.junior.afterclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract so that a subclass supplies the view lookup and rebind methods; callers hold this type
 * and use its fields.
 */
public abstract class StudyDiaryShareBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.obvalia.talk.baseui.widgets.CornerImageView imgCoursePicture;
    @NonNull
    public final android.widget.ImageView imgHighlightTime;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.LinearLayout linearData;
    @NonNull
    public final android.widget.LinearLayout linearShareAwardContainer;
    @NonNull
    public final android.widget.LinearLayout llOpenMouthContainer;
    @NonNull
    public final android.widget.RelativeLayout rlItemContainer;
    @NonNull
    public final android.widget.TextView textOpenMouthTimes;
    @NonNull
    public final android.widget.TextView textStarCount;
    @NonNull
    public final android.widget.TextView textTalkTimeLength;
    @NonNull
    public final android.widget.TextView tvClassReport;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvShareAward;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeTips;
    @NonNull
    public final android.view.View viewOpenMouthDivider;
    /**
     * StudyDiaryShareBindingImpl fills this RelativeLayout from slot 0, the layout root;
     * rlItemContainer is a separate RelativeLayout taken from slot 1.
     */
    @NonNull
    public final android.widget.RelativeLayout viewStudyDiaryShare;

    /**
     * Each parameter is copied into the field of the same name. Eight TextView and three ImageView
     * parameters sit next to each other, so a subclass that passes them out of order compiles yet
     * binds the wrong views.
     */
    protected StudyDiaryShareBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.obvalia.talk.baseui.widgets.CornerImageView imgCoursePicture
        , android.widget.ImageView imgHighlightTime
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout linearData
        , android.widget.LinearLayout linearShareAwardContainer
        , android.widget.LinearLayout llOpenMouthContainer
        , android.widget.RelativeLayout rlItemContainer
        , android.widget.TextView textOpenMouthTimes
        , android.widget.TextView textStarCount
        , android.widget.TextView textTalkTimeLength
        , android.widget.TextView tvClassReport
        , android.widget.TextView tvShare
        , android.widget.TextView tvShareAward
        , android.widget.TextView tvTime
        , android.widget.TextView tvTimeTips
        , android.view.View viewOpenMouthDivider
        , android.widget.RelativeLayout viewStudyDiaryShare
    ) {
        // The base class gets the component, root and local field count first; the view fields are
        // set afterward, so the super constructor cannot read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCoursePicture = imgCoursePicture;
        this.imgHighlightTime = imgHighlightTime;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.linearData = linearData;
        this.linearShareAwardContainer = linearShareAwardContainer;
        this.llOpenMouthContainer = llOpenMouthContainer;
        this.rlItemContainer = rlItemContainer;
        this.textOpenMouthTimes = textOpenMouthTimes;
        this.textStarCount = textStarCount;
        this.textTalkTimeLength = textTalkTimeLength;
        this.tvClassReport = tvClassReport;
        this.tvShare = tvShare;
        this.tvShareAward = tvShareAward;
        this.tvTime = tvTime;
        this.tvTimeTips = tvTimeTips;
        this.viewOpenMouthDivider = viewOpenMouthDivider;
        this.viewStudyDiaryShare = viewStudyDiaryShare;
    }

    /**
     * Inflates with no parent, so no container supplies layout params to the new view.
     */
    @NonNull
    public static StudyDiaryShareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the tree to root; false uses root only for layout params.
     */
    @NonNull
    public static StudyDiaryShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyDiaryShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates by layout id and returns the binding made for it; this cast
        // relies on that layout mapping to StudyDiaryShareBinding.
        return (StudyDiaryShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.junior_dlg_study_diary_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static StudyDiaryShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload, with no parent and nothing attached.
        return (StudyDiaryShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, cn.obvalia.junior.afterclass.LayoutIds.junior_dlg_study_diary_share, null, false, bindingComponent);
    }
    /**
     * For a view tree already inflated elsewhere from the same layout.
     */
    public static StudyDiaryShareBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StudyDiaryShareBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Hands view and the layout id to the inherited bind and casts the binding it returns.
        return (StudyDiaryShareBinding)bind(bindingComponent, view, cn.obvalia.junior.afterclass.LayoutIds.junior_dlg_study_diary_share);
    }
}
