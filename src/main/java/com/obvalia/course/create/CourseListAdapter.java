/*
 * Shows course rows in a header/footer list, binding each Course from the data source into a
 * LessonViewHolder that getItemView creates and stores in the row's tag. onBindViewHolder fills
 * the name (with any case-insensitive filter match colored), cover, sales count, teacher, price
 * and type badge. The rest of each row depends on needTeacherAvatar and the course type.
 * setFilterString and setServicerProfile only store values that later binds and taps read. A tap
 * reports the configured analytics event and opens the official or the ordinary course detail
 * screen, passing the adapter's channel.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import com.obvalia.baselogic.country.model.Country;
import com.obvalia.course.ColorIds;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.ImageIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.official.OfficialCourseDetailActivity;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import country.CountryManager;

public class CourseListAdapter extends BaseHeaderFooterAdapter {
    /**
     * When true, the divider is shown under the last item only; hideBottomLine turns it off for
     * every row.
     */
    private boolean showBottomLine = true;
    private final LayoutInflater mInflater;
    /**
     * Chooses between the avatar-and-teacher layout and the compact layout in which the name line
     * shows duration or lesson count instead.
     */
    private final boolean bNeedTeacherAvatar;
    private final Channel mChannel;
    private String mFilterString;
    private ServicerProfile servicerProfile;

    public CourseListAdapter(Context context, ListDataSource listDataSource, Channel channel,
                             boolean needTeacherAvatar) {
        super(context, listDataSource);
        mInflater = LayoutInflater.from(mContext);
        bNeedTeacherAvatar = needTeacherAvatar;
        // A null channel is replaced by kUnKnown so the detail screens opened on tap always
        // receive a non-null channel.
        mChannel = channel == null ? Channel.kUnKnown : channel;
    }

    public CourseListAdapter(Context context, ListDataSource listDataSource, Channel channel) {
        // Defaults to the layout with the teacher avatar.
        this(context, listDataSource, channel, true);
    }

    @Override
    protected View getItemView(int position, ViewGroup container) {
        LessonViewHolder holder = new LessonViewHolder();
        // Inflates without attaching to the container; the base adapter is left to add the view.
        View view = mInflater.inflate(LayoutIds.view_item_lesson, container, false);
        LessonViewHolder.setVgItem(holder, view.findViewById(CourseResourceIds.vgItem));
        LessonViewHolder.setDivider(holder, view.findViewById(CourseResourceIds.divider));

        holder.pvAvatar = view.findViewById(CourseResourceIds.pvAvatar);
        holder.imvAvatar = view.findViewById(CourseResourceIds.imvAvatar);
        holder.tvCourseName = view.findViewById(CourseResourceIds.tvCourseName);
        holder.tvCoursePrice = view.findViewById(CourseResourceIds.tvCoursePrice);
        holder.tvDuration = view.findViewById(CourseResourceIds.tvDuration);
        holder.tvOfficial = view.findViewById(CourseResourceIds.tvOfficial);
        holder.tvSellCount = view.findViewById(CourseResourceIds.tvSellCount);
        holder.tvName = view.findViewById(CourseResourceIds.tvName);
        // The holder travels in the view's tag so the binding step can find the child views
        // without looking them up again.
        view.setTag(holder);

        return view;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public CourseListAdapter hideBottomLine() {
        showBottomLine = false;
        return this;
    }

    @Override
    protected void onBindViewHolder(int position, @SuppressLint("RecyclerView") Object holder) {
        // Narrows the base class's untyped holder to the LessonViewHolder that getItemView
        // created.
        onBindViewHolder(position, (LessonViewHolder) holder);
    }

    public void setFilterString(String filterString) {
        this.mFilterString = filterString;
    }

    public void setServicerProfile(ServicerProfile servicerProfile) {
        this.servicerProfile = servicerProfile;
    }

    protected void onBindViewHolder(int position, @SuppressLint("RecyclerView") LessonViewHolder holder) {
        if (holder == null) {
            return;
        }
        final Course course = (Course) getItem(position);
        // The match is case-insensitive. For example, the name "Basic English" with filter "eng"
        // becomes "BASIC ENGLISH", which contains "ENG" at index 6, so characters 6 to 8 are
        // colored green. An empty or null filter, or no match, shows the plain name.
        if (!TextUtils.isEmpty(mFilterString) && course.getCourseName().toUpperCase()
                .contains(mFilterString.toUpperCase())) {
            int start =
                    course.getCourseName().toUpperCase().indexOf(mFilterString.toUpperCase());
            holder.tvCourseName.setText(
                    SpanUtils.getColoredText(start, mFilterString.length(), course.getCourseName(),
                            mContext.getResources().getColor(ColorIds.main_green)));
        } else {
            holder.tvCourseName.setText(course.getCourseName());
        }
        // Every row is bound again, so each non-last row must hide its divider explicitly; a
        // recycled view could otherwise keep it visible.
        if (showBottomLine && position == getItemCount() - 1) {
            LessonViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        } else {
            LessonViewHolder.getDivider(holder).setVisibility(View.GONE);
        }
        // Stays empty unless the member has a known country code; otherwise it becomes "·" plus
        // the country name, which is appended to the teacher's display name below.
        String countryName = "";
        if (course.getMemberInfo() != null
                && !TextUtils.isEmpty(course.getMemberInfo().countryCode())) {
            Country country =
                    CountryManager.getInstance().getCountry(course.getMemberInfo().countryCode());
            if (country != null) {
                countryName = "·" + country.country();
            }
        }
        if (course.getCover() != null && !TextUtils.isEmpty(course.getCover().getTinyStr())) {
            // Load the rounded cover once the view is about to be drawn
            holder.imvAvatar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ImageLoaderFactory.INSTANCE.getInstance()
                            .displayRoundedBitmap(course.getCover().getTinyStr(), holder.imvAvatar,
                                    DeviceUtils.dpToPx(4, mContext));
                    holder.imvAvatar.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            // Clears the image so a recycled row does not keep a previous course's cover.
            holder.imvAvatar.setImageDrawable(null);
        }
        if (course.getSellCount() > 0) {
            holder.tvSellCount.setVisibility(View.VISIBLE);
            holder.tvSellCount.setText(mContext.getString(StringIds.hand_pick_lesson_buyer_count,
                    course.getSellCount()));
        } else {
            holder.tvSellCount.setVisibility(View.GONE);
        }

        // In this layout the duration line holds a lesson count for class courses; every other
        // type falls back to minutes.
        if (bNeedTeacherAvatar) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.pvAvatar.setVisibility(View.VISIBLE);
            // Official classes count their lessons from the extended-price lesson count. Ordinary
            // classes use the length of the lesson description. The plural string is used above
            // one.
            if (course.courseType() == CourseType.kOfficialClass
                    && course.getExtentPriceLessonCount() > 0) {
                if (course.getExtentPriceLessonCount() > 1) {
                    holder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_counts,
                            course.getExtentPriceLessonCount()));
                } else {
                    holder.tvDuration.setText(mContext.getString(StringIds.class_course_lesson_count,
                            course.getExtentPriceLessonCount()));
                }
            } else if (course.courseType() == CourseType.kOrdinaryClass
                    && course.getLessonDescription().length() > 0) {
                if (course.getLessonDescription().length() > 1) {
                    holder.tvDuration.setText(mContext
                            .getString(StringIds.class_course_lesson_counts,
                                    course.getLessonDescription().length()));
                } else {
                    holder.tvDuration
                            .setText(mContext.getString(StringIds.class_course_lesson_count,
                                    course.getLessonDescription().length()));
                }
            } else {
                holder.tvDuration
                        .setText(course.getDuration() + mContext
                                .getString(StringIds.mins_unit));
            }

            // Ordinary courses fall back to the default avatar. All other types fall back to the
            // course logo, and with no member info they show a generic teacher label.
            if (course.courseType() == CourseType.kOrdinary) {
                if (course.getMemberInfo() != null) {
                    holder.tvName.setText(course.getMemberInfo().showName() + countryName);
                    ImageLoaderFactory.INSTANCE.getInstance()
                            .displayCircleImage(course.getMemberInfo().avatarStr(),
                                    holder.pvAvatar, ImageIds.default_avatar);
                } else {
                    holder.tvName.setText("");
                    ImageLoaderFactory.INSTANCE.getInstance()
                            .displayLocalImage(ImageIds.default_avatar, holder.pvAvatar);
                }
            } else {
                if (course.getMemberInfo() != null) {
                    holder.tvName.setText(course.getMemberInfo().showName() + countryName);
                    ImageLoaderFactory.INSTANCE.getInstance()
                            .displayCircleImage(course.getMemberInfo().avatarStr(),
                                    holder.pvAvatar, DrawableIds.rendavel_course_logo);
                } else {
                    holder.tvName.setText(mContext.getString(StringIds.good_rendavel_teacher));
                    holder.pvAvatar.setImageResource((DrawableIds.rendavel_course_logo));
                }
            }

            // Single classes hide the duration and show the free-trial label instead of a price.
            // The price is stored in cents and formatted in yuan after the currency unit.
            if (course.courseType() == CourseType.kSingleClass) {
                holder.tvDuration.setVisibility(View.GONE);
                holder.tvCoursePrice.setText(StringIds.official_course_free_trail);
            } else {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvCoursePrice.setText(mInflater.getContext()
                        .getResources()
                        .getString(StringIds.rmb_unit) + FormatUtils
                        .centToYuanString(course.price()));
            }
        } else {
            holder.tvDuration.setVisibility(View.GONE);
            holder.pvAvatar.setVisibility(View.GONE);

            // In the compact layout, the three class types show a lesson count on the name line,
            // and all other types show minutes there.
            boolean specialLesson = course.courseType() == CourseType.kOrdinaryClass
                    || course.courseType() == CourseType.kOfficialClass
                    || course.courseType() == CourseType.kSingleClass;

            if (specialLesson) {
                if (course.getExtentPriceLessonCount() > 1) {
                    holder.tvName.setText(
                            mContext.getResources()
                                    .getString(StringIds.class_course_lesson_counts,
                                            course.getExtentPriceLessonCount()));
                } else {
                    holder.tvName.setText(
                            mContext.getResources()
                                    .getString(StringIds.class_course_lesson_count,
                                            course.getExtentPriceLessonCount()));
                }
            } else {
                holder.tvName.setText(
                        course.getDuration() + mContext.getString(StringIds.mins_unit));
            }

            // A single class overwrites the lesson count just written with blank spaces, keeping
            // the line's height while showing no text.
            if (course.courseType() == CourseType.kSingleClass) {
                holder.tvName.setText("   ");
                holder.tvCoursePrice.setText(StringIds.official_course_free_trail);
            } else {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvCoursePrice.setText(mInflater.getContext()
                        .getResources()
                        .getString(StringIds.rmb_unit) + FormatUtils
                        .centToYuanString(course.price()));
            }
        }
        // Made visible first because the last branch may hide it. Class types get the blue badge,
        // one-to-one types get the yellow badge, and any other type has no badge.
        holder.tvOfficial.setVisibility(View.VISIBLE);
        if (course.courseType() == CourseType.kOrdinaryClass
                || course.courseType() == CourseType.kOfficialClass) {
            holder.tvOfficial.setBackgroundResource(DrawableIds.btn_corner_br_lt_blue);
            holder.tvOfficial.setText(mContext.getString(StringIds.class_course_title2));
        } else if (course.courseType() == CourseType.kOrdinary
                || course.courseType() == CourseType.kOfficial) {
            holder.tvOfficial.setBackgroundResource(DrawableIds.btn_corner_br_lt_yellow);
            holder.tvOfficial.setText(mContext.getString(StringIds.one_vs_one_course));
        } else {
            holder.tvOfficial.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so it always refers to the course at this
        // position.
        LessonViewHolder.getVgItem(holder).setOnClickListener(v -> {
            // The analytics key and tag come from the base adapter; the event is reported only
            // when a key is set.
            if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            }
            // The official detail screen needs a servicer profile. Without one, official courses
            // also open the ordinary detail screen.
            if (course.courseType() == CourseType.kOfficial && servicerProfile != null) {
                CourseDetailOption option = new CourseDetailOption();
                option.mChannel = mChannel;
                OfficialCourseDetailActivity.open(mContext, course, servicerProfile, option);
            } else {
                CourseDetailActivity.open(mContext, course, mChannel, false);
            }
        });
    }

    /**
     * The row's views are looked up once in getItemView; vgItem and divider are reached through
     * static accessors.
     */
    static class LessonViewHolder {
        public ImageView pvAvatar;
        public ImageView imvAvatar;
        public TextView tvCourseName;
        public TextView tvCoursePrice;
        public TextView tvDuration;
        public TextView tvOfficial;
        public TextView tvSellCount;
        public TextView tvName;
        private View vgItem;
        private View divider;

        static View getDivider(LessonViewHolder holder) {
            return holder.divider;
        }

        static View getVgItem(LessonViewHolder holder) {
            return holder.vgItem;
        }

        static void setDivider(LessonViewHolder holder, View divider) {
            holder.divider = divider;
        }

        static void setVgItem(LessonViewHolder holder, View vgItem) {
            holder.vgItem = vgItem;
        }
    }
}
