/*
 * Renders each collected course as a list row and lets the user open or uncollect it. getItemView
 * reuses row views through a tagged holder and fills the name, price, lesson or minute text,
 * sales, type badge, avatar, frame and flag from the Course. It then installs click and long-click
 * handlers. A click reports the optional analytics event and opens the course detail. A long press
 * offers an uncollect action, and success removes the row from the backing CollectionCourseList.
 */
package com.obvalia.course.collection;

import app.image.ImageLoaderFactory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.EditSheet.EditItem;
import cn.cydevex.ui.widget.ProgressHUD;

import country.CountryManager;

import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.course.base.Course;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.StringIds;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CourseCollectionAdapter extends ListDataAdapter {
    private final Channel mChannel;
    /**
     * Field initializers run after the superclass constructor, so this uses the context that
     * constructor stored in mContext.
     */
    private final LayoutInflater mInflater = LayoutInflater.from(mContext);

    /**
     * Joins the currency unit and the amount with no separator.
     */
    private static final String PATTERN_DOUBLE_S = "%s%s";
    /**
     * Tag of the only action in the long-press sheet, matched in the sheet's callback.
     */
    private static final int K_TAG_DELETE = 1;


    public CourseCollectionAdapter(Context context, ListDataSource collection, Channel channel) {
        super(context, collection);
        // A null channel becomes kUnKnown, so the detail and uncollect calls never receive null.
        mChannel = (null == channel) ? Channel.kUnKnown : channel;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder itemViewHolder;
        View view;
        // Inflates and caches the subviews only for a fresh row; recycled rows reuse the holder
        // stored as the view tag.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            view = mInflater.inflate(LayoutIds.view_item_spec_course, null);
            itemViewHolder.setVgItem(view.findViewById(CourseResourceIds.vgItem));
            itemViewHolder.setDivider(view.findViewById(CourseResourceIds.divider));
            itemViewHolder.pvAvatar = view.findViewById(CourseResourceIds.pvAvatar);
            itemViewHolder.tvCourseName = view.findViewById(CourseResourceIds.tvCourseName);
            itemViewHolder.tvCoursePrice = view.findViewById(CourseResourceIds.tvCoursePrice);
            itemViewHolder.tvOriginalPrice = view.findViewById(CourseResourceIds.tvOriginalPrice);
            itemViewHolder.tvDuration = view.findViewById(CourseResourceIds.tvDuration);
            itemViewHolder.tvSellCount = view.findViewById(CourseResourceIds.tvSellCount);
            itemViewHolder.imvFlag = view.findViewById(CourseResourceIds.imvFlag);
            itemViewHolder.tvOfficial = view.findViewById(CourseResourceIds.tvOfficial);
            itemViewHolder.pvFrame = view.findViewById(CourseResourceIds.imvFrame);

            // setFlags replaces all paint flags with strike-through alone, which clears
            // anti-aliasing, so anti-aliasing is turned back on next. This runs once per inflation
            // because the paint stays with the recycled view.
            itemViewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemViewHolder.tvOriginalPrice.getPaint().setAntiAlias(true);

            view.setTag(itemViewHolder);
        } else {
            view = convertView;
            itemViewHolder = (ItemViewHolder) view.getTag();
        }

        // Every item in the list must be a Course, or this cast fails.
        final Course cd = (Course) getItem(position);
        itemViewHolder.tvCourseName.setText(cd.getCourseName());
        itemViewHolder.tvCoursePrice.setText(String.format(Locale.getDefault(), PATTERN_DOUBLE_S,
                mInflater.getContext().getResources().getString(StringIds.rmb_unit),
                FormatUtils.centToYuanString(cd.price())));

        // Official classes use getExtentPriceLessonCount and ordinary classes use the length of
        // the lesson description. A count above 1 picks the plural string, and exactly 1 picks the
        // singular one. Any other case, including a count of 0, shows minutes; for example, a
        // duration of 45 gives "45" followed by the minutes unit.
        if (cd.courseType() == CourseType.kOfficialClass
                && cd.getExtentPriceLessonCount() > 0) {
            if (cd.getExtentPriceLessonCount() > 1) {
                itemViewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_counts,
                        cd.getExtentPriceLessonCount()));
            } else {
                itemViewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_count,
                        cd.getExtentPriceLessonCount()));
            }
        } else if (cd.courseType() == CourseType.kOrdinaryClass &&
                cd.getLessonDescription().length() > 0) {
            if (cd.getLessonDescription().length() > 1) {
                itemViewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_counts,
                        cd.getLessonDescription().length()));
            } else {
                itemViewHolder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_count,
                        cd.getLessonDescription().length()));
            }
        } else {
            itemViewHolder.tvDuration.setText(String.format(Locale.getDefault(), "%d%s", cd.getDuration(), mContext.getString(StringIds.mins_unit)));
        }

        // Clearing the text when the count is 0 keeps a recycled row from showing the previous
        // course's sales.
        if (cd.getSellCount() > 0) {
            itemViewHolder.tvSellCount.setText(mContext.getString(StringIds.my_course_sold, cd.getSellCount()));
        } else {
            itemViewHolder.tvSellCount.setText("");
        }

        // Reset to visible on every bind, because a previous binding may have hidden it.
        itemViewHolder.tvOfficial.setVisibility(View.VISIBLE);
        // Class types get the blue class badge, one-to-one types get the yellow badge, and any
        // other type gets no badge.
        if (cd.courseType() == CourseType.kOrdinaryClass || cd.courseType() == CourseType.kOfficialClass) {
            itemViewHolder.tvOfficial.setBackgroundResource(DrawableRes.bn_blue_selector);
            itemViewHolder.tvOfficial.setText(mContext.getString(StringIds.class_course_title2));
        } else if (cd.courseType() == CourseType.kOrdinary || cd.courseType() == CourseType.kOfficial) {
            itemViewHolder.tvOfficial.setBackgroundResource(DrawableRes.bn_yellow_selector);
            itemViewHolder.tvOfficial.setText(mContext.getString(StringIds.one_vs_one_course));

        } else {
            itemViewHolder.tvOfficial.setVisibility(View.GONE);
        }

        // Only the last row shows its divider.
        if (position == getCount() - 1) {
            itemViewHolder.getDivider().setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.getDivider().setVisibility(View.GONE);
        }

        // The original price is shown as returned, after the currency unit; otherwise the text is
        // cleared for recycled rows.
        if (cd.showOriginalPrice()) {
            itemViewHolder.tvOriginalPrice.setText(String.format(Locale.getDefault(), PATTERN_DOUBLE_S,
                    mInflater.getContext().getResources().getString(StringIds.rmb_unit),
                    cd.getOriginalPrice()));
        } else {
            itemViewHolder.tvOriginalPrice.setText("");
        }


        //官方课程
        if (cd.courseType() == CourseType.kOfficial) {
            itemViewHolder.pvAvatar.setImageResource(DrawableRes.official_course_icon);
        } else if (cd.courseType() == CourseType.kOfficialClass) {
            itemViewHolder.pvAvatar.setImageResource(DrawableRes.official_class_icon);
        } else {
            // Avatar sources are tried in order: the member's avatar, then the first entry's tiny
            // image, then the cover's original image. The result is loaded as a circle with the
            // default avatar as placeholder.
            String avatar = "";
            if (null != cd.getMemberInfo()) {
                avatar = cd.getMemberInfo().avatarStr();
            } else if (cd.getAvatars().size() > 0) {
                avatar = cd.getAvatars().get(0).getTinyStr();
            } else {
                avatar = cd.getCover().getOriginStr();
            }

            ImageLoaderFactory.INSTANCE.getInstance()
                    .displayCircleImage(avatar, itemViewHolder.pvAvatar,
                            DrawableIds.default_avatar);
        }

        // The frame image comes from an online config URL built from the member's vipType2 and
        // appears only when the member has a hat.
        if (null != cd.getMemberInfo() && cd.getMemberInfo().hasHat()) {
            itemViewHolder.pvFrame.setVisibility(View.VISIBLE);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(OnlineConfig.getInstance()
                    .getGovLogoUrl(1, cd.getMemberInfo().vipType2()), itemViewHolder.pvFrame);
        } else {
            itemViewHolder.pvFrame.setVisibility(View.GONE);
        }
        // Hidden first, then shown only when the member's country code resolves to a country with
        // a non-empty flag URL.
        itemViewHolder.imvFlag.setVisibility(View.GONE);
        if (null != cd.getMemberInfo() && !TextUtils.isEmpty(cd.getMemberInfo().countryCode())) {
            Country country =
                    CountryManager.getInstance()
                            .getCountry(cd.getMemberInfo().countryCode());
            if (null != country && !TextUtils.isEmpty(country.countryFlagUrl())) {
                itemViewHolder.imvFlag.setVisibility(View.VISIBLE);
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                        country.countryFlagUrl(),
                        itemViewHolder.imvFlag);
            }
        }

        // The event is reported only when setUMAnalytics gave a non-empty key; the detail opens
        // either way.
        itemViewHolder.getVgItem().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            }
            CourseDetailActivity.open(mContext, cd, mChannel, false);

        });

        // Returning true marks the long press as handled, so the click handler does not also fire.
        itemViewHolder.getVgItem().setOnLongClickListener(v -> {
            ArrayList<EditItem> actions = new ArrayList<>();
            actions.add(new EditItem(K_TAG_DELETE,
                    mContext.getString(StringIds.course_uncollect)));
            // Casts mContext to Activity, so the adapter must be built with an Activity context,
            // as the fragment does with getActivity().
            EditSheet.show((Activity) mContext, null, actions, tag -> {
                        if (K_TAG_DELETE == tag) {
                            // The progress HUD stays up until the request callback, which
                            // dismisses it on success and failure alike.
                            ProgressHUD.showProgressHUB((Activity) mContext);
                            long coursaeId = cd.getId();
                            // Sends false as the collection status for this course's id, on the
                            // adapter's channel.
                            CourseOperation.setCourseCollectionStatus(mContext, coursaeId,
                                    false, 0L, mChannel, task -> {
                                        ProgressHUD.dismiss((Activity) mContext);
                                        HttpEngine.Result result = task.m_result;
                                        // Success removes the row at the position captured when
                                        // this row was bound. removeItem then notifies listeners,
                                        // which lets the fragment re-check whether the list is
                                        // empty; other list types are left alone.
                                        if (result._succ) {
                                            if (mList instanceof CollectionCourseList) {
                                                ((CollectionCourseList) mList).removeItem(position);
                                            }
                                        } else {
                                            // On failure the row stays, and the result's error
                                            // message is shown as a long toast.
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                                        }
                                    });

                        }
                    }
            );
            return true;
        });

        return view;
    }

    /**
     * Caches a row's subviews; the item container and divider go through accessors, while the
     * others are read directly.
     */
    private static class ItemViewHolder {
        private View vgItem;
        public ImageView pvAvatar;
        public TextView tvCourseName;
        public TextView tvCoursePrice;
        public TextView tvOriginalPrice;
        public TextView tvDuration;

        public TextView tvSellCount;
        public ImageView imvFlag;
        public TextView tvOfficial;
        public ImageView pvFrame;


        private View divider;

        View getDivider() {
            return divider;
        }

        View getVgItem() {
            return vgItem;
        }

        void setDivider(View divider) {
            this.divider = divider;
        }

        void setVgItem(View item) {
            vgItem = item;
        }
    }
}
