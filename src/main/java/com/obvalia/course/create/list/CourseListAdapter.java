/*
 * Binds Course items from a ListDataSource into list rows. getItemView inflates a row and keeps
 * its child views in a ViewHolder set as the row's tag. The base adapter's untyped
 * onBindViewHolder casts the holder and forwards to the typed overload, which sets text, colors,
 * visibility and click handlers for each course. What is shown depends on course type and, for
 * servicer accounts, on audit status and the shut flag. A tap opens a detail page, and a long
 * press by the course's own teacher offers a set-top action. The add-class hint is handed to an
 * OnCreateClassListener supplied by the owner.
 */
package com.obvalia.course.create.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.cydevex.ui.widget.EditSheet;

import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseStatus;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 课程列表Adapter
 *
 */
public class CourseListAdapter extends BaseHeaderFooterAdapter {
    /**
     * Built once from mContext and reused to inflate every row.
     */
    private final LayoutInflater mInflater;

    /**
     * Id of the only EditSheet item; the sheet's callback index is compared against it to detect
     * the set-top choice.
     */
    private static final int K_TAG_SET_TOP = 1;

    /**
     * mContext is only available after super runs, so the inflater has to be created after that
     * call.
     */
    public CourseListAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Inflates a new row on each call with attachToRoot false, so the parent decides where it is
     * added. The holder is stored with setTag so it stays attached to the row view.
     */
    @Override
    protected View getItemView(int position, ViewGroup parent) {
        final ViewHolder viewHolder = new ViewHolder();
        View v = this .mInflater.inflate(LayoutIds.view_item_my_lesson, parent, false);
        // rootView and divider are private and are set through the static setters; the other views
        // are assigned to public fields directly.
        ViewHolder.setRootView(viewHolder, v.findViewById(CourseResourceIds.rootView));
        ViewHolder.setDivider(viewHolder, v.findViewById(CourseResourceIds.divider));
        viewHolder.tvCourseName = v.findViewById(CourseResourceIds.tvCourseName);
        viewHolder.tvOfficial = v.findViewById(CourseResourceIds.tvOfficial);
        viewHolder.tvCoursePrice = v.findViewById(CourseResourceIds.tvCoursePrice);
        viewHolder.tvDuration = v.findViewById(CourseResourceIds.tvDuration);
        viewHolder.tvSellCount = v.findViewById(CourseResourceIds.tvSellCount);
        viewHolder.tvStatus = v.findViewById(CourseResourceIds.tvStatus);
        viewHolder.tvStopSelling = v.findViewById(CourseResourceIds.tvStopSelling);
        viewHolder.imvCoursePhoto = v.findViewById(CourseResourceIds.imvCoursePhoto);
        viewHolder.vgItem = v.findViewById(CourseResourceIds.vgItem);
        v.setTag(viewHolder);
        return v;
    }

    /**
     * Untyped hook from the base adapter. The cast assumes the holder came from getItemView; any
     * other type throws ClassCastException.
     */
    @Override
    protected void onBindViewHolder(int position, Object holder) {
        onBindViewHolder(position, (ViewHolder)holder);
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById. rootView and divider
     * are reached only through static accessors that take the holder.
     */
    static class ViewHolder {

        private View rootView;
        private View divider;

        static View getDivider(ViewHolder viewHolder) {
            return viewHolder.divider;
        }

        static View getRootView(ViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        static void setDivider(ViewHolder viewHolder, View divider) {
            viewHolder.divider = divider;
        }

        static void setRootView(ViewHolder viewHolder, View rootView) {
            viewHolder.rootView = rootView;
        }

        //课程名称
        public TextView tvCourseName;
        //类型
        public TextView tvOfficial;
        //课程价格
        public TextView tvCoursePrice;
        //课时
        public TextView tvDuration;
        //已售
        public TextView tvSellCount;
        //状态
        public TextView tvStatus;
        //停止销售
        public TextView tvStopSelling;
        //课程图片
        public ImageView imvCoursePhoto;
        public LinearLayout vgItem;
    }

    /**
     * Callback for the add-class hint, which only a servicer sees on an audited ordinary class
     * that has no classes yet.
     */
    public interface OnCreateClassListener {
        void onCreateClass(Course course);
    }

    /**
     * May be null; it is read when the hint is clicked, not when the row is bound.
     */
    private OnCreateClassListener mOnCreateClassListener;

    public void setOnCreateClassListener(OnCreateClassListener onCreateClassListener) {
        mOnCreateClassListener = onCreateClassListener;
    }

    /**
     * A null holder returns before anything is set. Each branch below sets an explicit value, so
     * the row does not keep state from an earlier binding.
     */
    protected void onBindViewHolder(int position, final ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        // The item at position must be a Course, or the cast throws.
        final Course course = (Course)this.getItem(position);

        if (course.getCover() != null) {
            // Loading waits for the first pre-draw, when the view has been laid out. The listener
            // removes itself so the image loads once, and returning true lets that draw go ahead.
            // The 4dp corner radius is converted to pixels.
            viewHolder.imvCoursePhoto.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ImageLoaderFactory.INSTANCE.getInstance().displayRoundedBitmap(course.getCover().getTinyStr(),viewHolder.imvCoursePhoto, DeviceUtils.dpToPx( 4.0f, mContext));
                    viewHolder.imvCoursePhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            // Clears any image left from a previous binding when the course has no cover.
            viewHolder.imvCoursePhoto.setImageDrawable(null);
        }

        // Made visible first because only the last branch hides it.
        viewHolder.tvOfficial.setVisibility(View.VISIBLE);
        // Class types get the blue class badge. One-on-one and single-class types get the yellow
        // badge. Any other type hides the badge.
        if (course.courseType() == CourseType.kOrdinaryClass || course.courseType() == CourseType.kOfficialClass) {
            viewHolder.tvOfficial.setBackgroundResource(DrawableRes.bn_blue_selector);
            viewHolder.tvOfficial.setText(mContext.getString(StringIds.class_course_title2));
        } else if (course.courseType() == CourseType.kOrdinary || course.courseType() == CourseType.kOfficial || course.courseType() == CourseType.kSingleClass) {
            viewHolder.tvOfficial.setBackgroundResource(DrawableRes.bn_yellow_selector);
            viewHolder.tvOfficial.setText(mContext.getString(StringIds.one_vs_one_course));
        } else {
            viewHolder.tvOfficial.setVisibility(View.GONE);
        }

        // Passes price() through FormatUtils.centToYuanString and puts the currency unit string in
        // front of it.
        viewHolder.tvCoursePrice.setText(String.format(Locale.getDefault(), "%s%s", mInflater.getContext().getResources().getString(StringIds.rmb_unit), FormatUtils.centToYuanString(course.price())));
        // Official classes with a positive extent lesson count use the plural string when the
        // count is above 1 and the singular string when it is exactly 1. Ordinary classes use the
        // length of the lesson description string as the count, so a length of 3 gives the plural
        // string with 3. Anything else shows duration and the minute unit, for example 45 followed
        // by the minutes string.
        if (course.courseType() == CourseType.kOfficialClass && course.getExtentPriceLessonCount() > 0) {
            if (course.getExtentPriceLessonCount() > 1) {
                viewHolder.tvDuration.setText(mContext.getResources().getString(StringIds.class_course_lesson_counts, course.getExtentPriceLessonCount()));
            } else {
                viewHolder.tvDuration.setText(mContext.getResources().getString(StringIds.class_course_lesson_count, course.getExtentPriceLessonCount()));
            }
        } else if (course.courseType() == CourseType.kOrdinaryClass && course.getLessonDescription().length() > 0) {
            if (course.getLessonDescription().length() > 1) {
                viewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_counts, course.getLessonDescription().length()));
            } else {
                viewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_count, course.getLessonDescription().length()));
            }
        } else {
            viewHolder.tvDuration.setText(String.format(Locale.getDefault(), "%d%s", course.getDuration(), mContext.getString(StringIds.mins_unit)));
        }
        // The buyer count is shown only when positive; otherwise the text is cleared.
        if (course.getSellCount() > 0) {
            viewHolder.tvSellCount.setText(mContext.getString(StringIds.hand_pick_lesson_buyer_count, course.getSellCount()));
        } else {
            viewHolder.tvSellCount.setText("");
        }
        // Only the row whose position equals getItemCount() - 1 shows its divider.
        if (position == getItemCount() - 1) {
            ViewHolder.getDivider(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getDivider(viewHolder).setVisibility(View.GONE);
        }
        // Cleared first because only the add-class branch sets a click listener on the status
        // view.
        viewHolder.tvStatus.setOnClickListener(null);
        // Status labels and shut styling apply only to servicers; other users get both labels
        // hidden.
        if (BaseController.isServicer()) {
            if (course.courseType() == CourseType.kOfficial) {
                viewHolder.tvStatus.setVisibility(View.GONE);
            } else if (course.getStatus() == CourseStatus.kAuditNotPassed.value()) {
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(ColorRes.main_red));
                viewHolder.tvStatus.setText(mContext.getString(StringIds.my_lesson_audit_not_passed));
            } else if (course.getStatus() == CourseStatus.kAuditPassed.value()) {
                if (course.courseType() == CourseType.kOrdinaryClass && !course.isHaveClasses()) {
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                    viewHolder.tvStatus.setText(mContext.getString(StringIds.course_class_add_class_tip));
                    viewHolder.tvStatus.setOnClickListener((v)-> {
                        // The field is read at click time, so a listener set after binding still
                        // takes effect; null makes the tap do nothing.
                        OnCreateClassListener listener = mOnCreateClassListener;
                        if (listener != null) {
                            listener.onCreateClass(course);
                        }
                    });
                } else {
                    viewHolder.tvStatus.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(ColorRes.main_green));
                viewHolder.tvStatus.setText(mContext.getString(StringIds.servicer_profile_audit_not_carried));
            }

            // The stop-selling label follows the shut flag.
            if (course.isShut()) {
                viewHolder.tvStopSelling.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvStopSelling.setVisibility(View.GONE);
            }

            // Shut courses get grey text colors; open courses get the normal palette with the
            // price in yellow.
            if (course.isShut()) {
                viewHolder.tvCourseName.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
                viewHolder.tvCoursePrice.setTextColor(mContext.getResources().getColor(ColorRes.text_color_b2));
                viewHolder.tvDuration.setTextColor(mContext.getResources().getColor(ColorRes.text_color_b2));
                viewHolder.tvSellCount.setTextColor(mContext.getResources().getColor(ColorRes.text_color_b2));
            } else {
                viewHolder.tvCourseName.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50));
                viewHolder.tvCoursePrice.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                viewHolder.tvDuration.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
                viewHolder.tvSellCount.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
            }
        } else {
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.tvStopSelling.setVisibility(View.GONE);
        }
        viewHolder.tvCourseName.setText(course.getCourseName());
        // The click listener is replaced on every bind, so it always refers to the current course.
        ViewHolder.getRootView(viewHolder).setOnClickListener(view -> {
            // Analytics are reported only when the base adapter's key is non-empty.
            if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            }
            if (BaseController.isServicer()) {
                JsonMap map = new JsonMap();
                map.set("method", "getStatus");
                // Requires mContext to be an Activity. The teacher status is read from the
                // router's result data with optInt, which gives 0 when the field is absent. It is
                // copied into the course through setTeacherStatus before a page opens.
                JSONObject jsonObject = PageRouter.INSTANCE.openUrl((Activity) mContext, "/teacher_home/service/teacher/status", map).getData();
                int status = jsonObject.optInt("status");
                // Official courses open the official detail page with photo upload enabled; every
                // other type opens the ordinary detail page on the unknown channel.
                if (course.courseType() == CourseType.kOfficial) {
                    CourseDetailOption courseDetailOption = new CourseDetailOption();
                    courseDetailOption.bCanUploadPhoto = true;
                    OfficialCourseDetailActivity.open(mContext, course.setTeacherStatus(status), null, courseDetailOption);
                } else {
                    CourseDetailActivity.open(mContext, course.setTeacherStatus(status), Channel.kUnKnown, false);
                }
            } else {
                CourseDetailActivity.open(mContext, course, Channel.kUnKnown,false);
            }
        });
        // The long-press menu is offered only when the course's teacher id equals the logged-in
        // user's id; otherwise the long-click listener is removed.
        if (course.getTeacherId() == AccountImpl.instance().getUserId()) {
            ViewHolder.getRootView(viewHolder).setOnLongClickListener((view) -> {
                // The menu appears only for courses that are neither shut nor full.
                if (!course.isShut() && !course.isFull()) {
                    final ArrayList<EditSheet.EditItem> items = new ArrayList<>();
                    items.add(new EditSheet.EditItem(K_TAG_SET_TOP, mContext.getString(StringIds.top)));
                    EditSheet.show((Activity) mContext, null, items, index -> {
                        if (K_TAG_SET_TOP == index) {
                            // setTop reports its result through the callback. On success it logs
                            // an event and refreshes the CreatedCourseList instance; on failure it
                            // shows the server's error message as a long toast.
                            CourseOperation.setTop(mContext, course, task -> {
                                HttpEngine.Result result = task.m_result;
                                if (result._succ) {
                                    EventReporter.reportEvent(mContext, "teacher_homepage", "点击_置顶");
                                    CreatedCourseList.getInstance().refresh();
                                } else {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                                }
                            });
                        }
                    });
                }
                // Returns true even when no menu is shown, so the long press is always consumed
                // and no click follows it.
                return true;
            });
        } else {
            ViewHolder.getRootView(viewHolder).setOnLongClickListener(null);
        }

    }
}
