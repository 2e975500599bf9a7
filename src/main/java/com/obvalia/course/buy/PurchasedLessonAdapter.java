/*
 * Binds purchased-course rows in a list fed by a ListDataSource, turning each purchase item into
 * name, price, lesson count or duration, teacher avatar and flag, type tag and sale state.
 * getItemView reuses a ViewHolder stored as the row's tag, binds only items whose type is
 * kPurchase, and resets every optional view on each bind so a recycled row never keeps another
 * course's visibility or listeners. The channel given at construction goes into each detail screen
 * the row opens. hideBottomLine changes how later binds treat the last row's divider.
 */
package com.obvalia.course.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.course.ColorRes;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.ViewIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.course.buy.model.CourseBuyListQuery;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.course.model.PurchaseItem;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.FormatUtils;

import app.image.ImageLoaderFactory;
import country.CountryManager;

public class PurchasedLessonAdapter extends ListDataAdapter {


    private final LayoutInflater mInflater;
    /**
     * Never null: the constructor replaces a null channel with Channel.kUnKnown, so the detail
     * screens always receive a value.
     */
    private final Channel mChannel;
    /**
     * Read on each bind, so hideBottomLine only affects rows bound after it is called.
     */
    private boolean showBottomLine = true;

    public PurchasedLessonAdapter(Context context, ListDataSource source,
                                  Channel channel) {
        super(context, source);
        mChannel = channel == null ? Channel.kUnKnown : channel;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups; vgItem and
     * divider are reached only through the static accessors.
     */
    private static class ViewHolder {
        public ImageView pvAvatar;
        public TextView tvCourseName;
        public TextView tvCoursePrice;
        public TextView tvDuration;
        public TextView tvOfficial;
        public TextView tvSellCount;
        public TextView tvStopSelling;
        public ImageView pvFlag;
        public TextView tvName;
        private View vgItem;
        private View divider;

        static void setVgItem(ViewHolder holder, View vgItem) {
            holder.vgItem = vgItem;
        }

        static void setDivider(ViewHolder holder, View divider) {
            holder.divider = divider;
        }

        static View getDivider(ViewHolder holder) {
            return holder.divider;
        }

        static View getVgItem(ViewHolder holder) {
            return holder.vgItem;
        }
    }

    /**
     * Returns the per-user description only when the adapter's list is a CourseBuyListQuery; any
     * other list gives an empty string, so the name line then ends with just the two spaces.
     */
    private String getUserDesc(long userId){
        if (mList instanceof CourseBuyListQuery) {
            return ((CourseBuyListQuery) mList).getDesc(userId);
        }

        return "";
    }



    @Override
    @SuppressLint("InflateParams")
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it, look up every child once and keep the
        // holder as the view's tag; otherwise the holder comes back from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with no parent, hence the InflateParams suppression on this
            // method.
            convertView = mInflater.inflate(LayoutIds.view_item_other_purchased_lesson, null);
            ViewHolder.setVgItem(holder, convertView.findViewById(ViewIds.vgItem));
            ViewHolder.setDivider(holder, convertView.findViewById(ViewIds.divider));
            holder.pvAvatar = convertView.findViewById(ViewIds.pvAvatar);
            holder.tvCourseName = convertView.findViewById(ViewIds.tvCourseName);
            holder.tvCoursePrice = convertView.findViewById(ViewIds.tvCoursePrice);
            holder.tvDuration = convertView.findViewById(ViewIds.tvDuration);
            holder.tvOfficial = convertView.findViewById(ViewIds.tvOfficial);
            holder.tvSellCount = convertView.findViewById(ViewIds.tvSellCount);
            holder.tvStopSelling = convertView.findViewById(ViewIds.tvStopSelling);
            holder.pvFlag = convertView.findViewById(ViewIds.pvFlag);
            holder.tvName = convertView.findViewById(ViewIds.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only kPurchase items are bound; for any other type the view is returned exactly as
        // inflated or recycled.
        if (((PurchaseItem) getItem(position)).getType()
                == PurchaseItem.PurchaseType.kPurchase) {
            final CoursePurchase coursePurchase = (CoursePurchase) ((PurchaseItem) getItem(position))
                    .getObject();
            final Course course = coursePurchase.getCourse();
            final MemberInfo memberInfo = coursePurchase.getMemberInfo();

            holder.tvCourseName.setText(course.getCourseName());
            // The price text is the currency-unit string followed by course.price() as formatted
            // by FormatUtils.centToYuanString.
            holder.tvCoursePrice.setText(mInflater.getContext().getResources()
                    .getString(StringIds.rmb_unit) +
                    FormatUtils.centToYuanString(course.price()));

            // Only the last row shows the divider, and only while showBottomLine is set; with 5
            // items, position 4 shows it and positions 0 to 3 hide it.
            if (showBottomLine && position == getCount() - 1) {
                ViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getDivider(holder).setVisibility(View.GONE);
            }

            if (course.getSellCount() > 0) {
                holder.tvSellCount.setVisibility(View.VISIBLE);
                holder.tvSellCount.setText(mContext.getString(StringIds.hand_pick_lesson_buyer_count,
                        course.getSellCount()));
            } else {
                holder.tvSellCount.setVisibility(View.GONE);
            }
            // Duration and avatar are made visible again here because the sale-state branch
            // further down can hide the duration on a recycled row.
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.pvAvatar.setVisibility(View.VISIBLE);

            // Official class courses with a positive extended-price lesson count show that count,
            // using the plural string above 1 and the singular string at exactly 1.
            if (course.courseType() == CourseType.kOfficialClass &&
                    course.getExtentPriceLessonCount() > 0) {
                if (course.getExtentPriceLessonCount() > 1) {
                    holder.tvDuration.setText(
                            mContext.getString(StringIds.class_course_lesson_counts,
                                    course.getExtentPriceLessonCount()));
                } else {
                    holder.tvDuration.setText(
                            mContext.getString(StringIds.class_course_lesson_count,
                                    course.getExtentPriceLessonCount()));
                }
            } else if (course.courseType() == CourseType.kOrdinaryClass &&
                    course.getLessonDescription().length() > 0) {
                if (course.getLessonDescription().length() > 1) {
                    holder.tvDuration.setText(
                            mContext.getString(StringIds.class_course_lesson_counts,
                                    course.getLessonDescription().length()));
                } else {
                    holder.tvDuration.setText(
                            mContext.getString(StringIds.class_course_lesson_count,
                                    course.getLessonDescription().length()));
                }
            } else {
                // All other cases, including a count or description length of 0, show the course
                // duration followed by the minutes unit.
                holder.tvDuration.setText(course.getDuration() + mContext.getString(StringIds.mins_unit));
            }

            // Hidden first so a recycled row only shows a flag when this course's country resolves
            // to a non-empty flag URL.
            holder.pvFlag.setVisibility(View.GONE);
            if (null != course.getMemberInfo()) {
                holder.tvName.setText(course.getMemberInfo().showName() + "  " + getUserDesc(course.getMemberInfo().id()));
                ImageLoaderFactory instance = ImageLoaderFactory.INSTANCE;
                // The fallback image depends on type: default_avatar for kOrdinary and
                // kOrdinaryClass, the course logo for every other type.
                instance.getInstance().displayCircleImage(
                        course.getMemberInfo().avatarStr(),
                        holder.pvAvatar,
                        course.courseType() == CourseType.kOrdinary ||
                                course.courseType() == CourseType.kOrdinaryClass ?
                                DrawableIds.default_avatar :
                                DrawableRes.rendavel_course_logo);
                if (!TextUtils.isEmpty(course.getMemberInfo().countryCode())) {
                    Country country =
                            CountryManager.getInstance().getCountry(
                                    course.getMemberInfo().countryCode());
                    if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
                        holder.pvFlag.setVisibility(View.VISIBLE);
                        instance.getInstance().displayImage(
                                country.countryFlagUrl(), holder.pvFlag);

                    }
                }


                // The profile service is looked up through ARouter on each click; if the route
                // yields nothing, the click does nothing.
                holder.pvAvatar.setOnClickListener(v -> {
                    ProfileService profileService = (ProfileService) ARouter.getInstance()
                            .build("/app_common/service/profile").navigation();
                    if (profileService != null) {
                        profileService.openProfile(mContext, course.getMemberInfo());
                    }
                });
            } else {
                // Without member info, kOrdinary courses show a blank name and the default avatar,
                // while all other types show the generic teacher label and the course logo.
                if (course.courseType() == CourseType.kOrdinary) {
                    holder.tvName.setText("");
                    holder.pvAvatar.setImageResource(DrawableIds.default_avatar);
                } else {
                    holder.tvName.setText(mContext.getString(StringIds.good_rendavel_teacher));
                    holder.pvAvatar.setImageResource(DrawableRes.rendavel_course_logo);
                }

                // Clears any profile listener left on a recycled row by a course that had member
                // info.
                holder.pvAvatar.setOnClickListener(null);
            }


            // Picks the type tag's text, background and colour by course type: blue for both class
            // types, yellow for kOfficial, green for kOrdinary, hidden for any other type.
            if (course.courseType() == CourseType.kOrdinaryClass ||
                    course.courseType() == CourseType.kOfficialClass) {
                holder.tvOfficial.setVisibility(View.VISIBLE);
                holder.tvOfficial.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_blue);
                holder.tvOfficial.setText(mContext.getString(StringIds.class_course_title2));
                holder.tvOfficial.setTextColor(
                        mContext.getResources().getColor(ColorRes.main_blue));
            } else if (course.courseType() == CourseType.kOfficial) {
                holder.tvOfficial.setVisibility(View.VISIBLE);
                holder.tvOfficial.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow);
                holder.tvOfficial.setText(mContext.getString(StringIds.official_course_title2));
                holder.tvOfficial.setTextColor(
                        mContext.getResources().getColor(ColorRes.main_yellow));
            } else if (course.courseType() == CourseType.kOrdinary) {
                holder.tvOfficial.setVisibility(View.VISIBLE);
                holder.tvOfficial.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_green);
                holder.tvOfficial.setText(mContext.getString(StringIds.one_vs_one_course));
                holder.tvOfficial.setTextColor(
                        mContext.getResources().getColor(ColorRes.main_green));
            } else {
                holder.tvOfficial.setVisibility(View.GONE);
            }

            // Sale state is applied last and overrides the earlier visibility: a shut course shows
            // the stop-selling label with no price or duration; a kSingleClass course hides the
            // duration and replaces the price with the free-trial string.
            if (course.isShut()) {
                holder.tvStopSelling.setVisibility(View.VISIBLE);
                holder.tvCoursePrice.setVisibility(View.GONE);
                holder.tvDuration.setVisibility(View.GONE);
            } else if (CourseType.kSingleClass == course.courseType()) {
                holder.tvStopSelling.setVisibility(View.GONE);
                holder.tvDuration.setVisibility(View.GONE);
                holder.tvCoursePrice.setVisibility(View.VISIBLE);
                holder.tvCoursePrice.setText(StringIds.official_course_free_trail);
            } else {
                holder.tvStopSelling.setVisibility(View.GONE);
                holder.tvCoursePrice.setVisibility(View.VISIBLE);
                holder.tvDuration.setVisibility(View.VISIBLE);
            }


            // The row click reads memberInfo from the purchase, not from the course; only a
            // kOfficial course with purchase member info opens the official detail screen, and
            // every other case opens the ordinary detail screen.
            ViewHolder.getVgItem(holder).setOnClickListener(v -> {
                // The analytics event is sent only when a key has been set on the adapter; the tag
                // is passed as set.
                if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                    EventReporter.reportEvent(mContext, mUMAnalyticsKey,
                            mUMAnalyticsTag);
                }
                if (course.courseType() == CourseType.kOfficial && memberInfo != null) {
                    final CourseDetailOption option = new CourseDetailOption();
                    option.mChannel = mChannel;
                    OfficialCourseDetailActivity.open(mContext, course, new ServicerProfile(memberInfo), option);
                } else {
                    CourseDetailActivity.open(mContext, course, mChannel, false);
                }
            });
        }
        return convertView;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public PurchasedLessonAdapter hideBottomLine() {
        showBottomLine = false;
        return this;
    }
}
