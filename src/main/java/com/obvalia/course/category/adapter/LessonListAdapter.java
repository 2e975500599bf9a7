/*
 * Binds courses from a list data source into rows showing the teacher's avatar, name and flag, a
 * type label, the course name with an optional highlighted search match, the price, a duration or
 * lesson count, a sales count and a recommend tag. Views are created fresh in getItemView with a
 * holder in the tag, and onBindViewHolder fills that holder for a position. The teacher
 * description comes from the data source only when it is one of two known query types. A row click
 * reports an analytics event if a key is set and routes to the course page with its type, id and
 * channel.
 */
package com.obvalia.course.category.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.FormatUtils;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.category.list.CourseGroupDetailQuery;
import com.obvalia.course.list.CourseCategoryList;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.span.SpanUtils;

import country.CountryManager;

import java.util.Locale;

/**
 * 课程列表的适配器
 */
public class LessonListAdapter extends BaseHeaderFooterAdapter {

  private final LayoutInflater mInflater;
  /**
   * Text to highlight in course names, set by setFilterString; null or empty turns highlighting
   * off.
   */
  private String mFilterString;
  private final Channel mChannel;

  public LessonListAdapter(Context context, ListDataSource list, Channel channel) {
    super(context, list);
    mInflater = LayoutInflater.from(mContext);
    // A null channel falls back to kUnKnown so the click handler always has a channel value to
    // read.
    mChannel = channel == null ? Channel.kUnKnown : channel;
  }

  /**
   * Looks up a description for the teacher id in the backing list when it is a CourseCategoryList
   * or a CourseGroupDetailQuery; any other source yields an empty string.
   */
  private String getUserDesc(long userId) {
    if (mList instanceof CourseCategoryList) {
      return ((CourseCategoryList) mList).getDesc(userId);
    } else if (mList instanceof CourseGroupDetailQuery) {
      return ((CourseGroupDetailQuery) mList).getDesc(userId);
    }
    return "";
  }

  @Override protected View getItemView(int position, ViewGroup parent) {
    ViewHolder viewHolder = new ViewHolder();
    // Inflates without a parent, and each call builds a new row and a new holder.
    View view = mInflater.inflate(LayoutIds.view_item_category_lesson, null);
    viewHolder.vgItem = view.findViewById(CourseResourceIds.vgItem);
    viewHolder.pvAvatar = view.findViewById(CourseResourceIds.pvAvatar);
    viewHolder.pvFlag = view.findViewById(CourseResourceIds.pvFlag);
    viewHolder.tvCourseName = view.findViewById(CourseResourceIds.tvCourseName);
    viewHolder.tvCoursePrice = view.findViewById(CourseResourceIds.tvCoursePrice);
    viewHolder.tvDuration = view.findViewById(CourseResourceIds.tvDuration);
    viewHolder.tvLabel = view.findViewById(CourseResourceIds.tvLabel);
    viewHolder.tvSellCount = view.findViewById(CourseResourceIds.tvSellCount);
    viewHolder.tvName = view.findViewById(CourseResourceIds.tvName);
    viewHolder.tvRecommendTag = view.findViewById(CourseResourceIds.tvRecommendTag);
    view.setTag(viewHolder);
    return view;
  }

  public void setFilterString(String filterString) {
    this.mFilterString = filterString;
  }

  @Override protected void onBindViewHolder(int position, Object holder) {
    ViewHolder item = (ViewHolder) holder;
    if (item == null) {
      return;
    }

    final Course course = (Course) getItem(position);
    // The flag starts hidden and is shown only once a country with a non-empty flag URL is found
    // for the member's country code.
    item.pvFlag.setVisibility(View.GONE);
    if (course.getMemberInfo() != null) {
      item.tvName.setText(String.format(Locale.getDefault(), "%s  %s",
          course.getMemberInfo().showName(),
          getUserDesc(course.getMemberInfo().id())));
      // Ordinary and ordinary-class courses use the default avatar as placeholder; all other types
      // use the course logo.
      ImageLoaderFactory.INSTANCE.getInstance()
          .displayCircleImage(course.getMemberInfo().avatarStr(),
              item.pvAvatar,
              course.courseType() == CourseType.kOrdinary
                  || course.courseType() == CourseType.kOrdinaryClass
                  ? DrawableIds.default_avatar : DrawableRes.rendavel_course_logo);
      if (!TextUtils.isEmpty(course.getMemberInfo().countryCode())) {
        Country country = CountryManager
            .getInstance()
            .getCountry(course.getMemberInfo().countryCode());
        if (country != null && !TextUtils.isEmpty(country.countryFlagUrl())) {
          item.pvFlag.setVisibility(View.VISIBLE);
          ImageLoaderFactory.INSTANCE.getInstance()
              .displayImage(country.countryFlagUrl(), item.pvFlag);
        }
      }
      // Tapping the avatar opens the member's profile through a routed service; if routing yields
      // no service, the tap does nothing.
      item.pvAvatar.setOnClickListener(view -> {
        ProfileService service = (ProfileService)ARouter.getInstance().build("/app_common/service/profile").navigation();
        if (service != null) {
          service.openProfile(mContext, course.getMemberInfo());
        }
      });
    } else {
      // Without member info, ordinary courses show a blank name and the default avatar, other
      // types show the stock teacher text and the logo, and both clear any avatar click handler
      // left on the view.
      if (course.courseType() == CourseType.kOrdinary) {
        item.tvName.setText("");
        item.pvAvatar.setImageResource(DrawableIds.default_avatar);
        item.pvAvatar.setOnClickListener(null);
      } else {
        item.tvName.setText(mContext.getString(StringIds.good_rendavel_teacher));
        item.pvAvatar.setImageResource(DrawableRes.rendavel_course_logo);
        item.pvAvatar.setOnClickListener(null);
      }
    }

    // The label depends on course type: both class types share a blue class label, ordinary gets
    // green, official gets yellow, and any other type hides it.
    if (course.courseType() == CourseType.kOrdinaryClass
        || course.courseType() == CourseType.kOfficialClass) {
      item.tvLabel.setVisibility(View.VISIBLE);
      item.tvLabel.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_blue);
      item.tvLabel.setText(mContext.getString(StringIds.class_course_title2));
      item.tvLabel.setTextColor(mContext.getResources().getColor(ColorRes.main_blue));
    } else if (course.courseType() == CourseType.kOrdinary) {
      item.tvLabel.setVisibility(View.VISIBLE);
      item.tvLabel.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_green);
      item.tvLabel.setText(mContext.getString(StringIds.one_vs_one_course));
      item.tvLabel.setTextColor(mContext.getResources().getColor(ColorRes.main_green));
    } else if (course.courseType() == CourseType.kOfficial) {
      item.tvLabel.setVisibility(View.VISIBLE);
      item.tvLabel.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow);
      item.tvLabel.setText(mContext.getString(StringIds.official_course_title2));
      item.tvLabel.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
    } else {
      item.tvLabel.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(mFilterString)) {
      // The match is case-insensitive because both strings are upper-cased before contains and
      // indexOf; the found index and the filter length mark the span to color green. For the
      // course name English Basics and the filter basic, the span starts at 8 and covers 5
      // characters.
      if (course.getCourseName().toUpperCase().contains(mFilterString.toUpperCase())) {
        int startIndex = course.getCourseName().toUpperCase().indexOf(mFilterString.toUpperCase());
        Spannable spannable = SpanUtils.getColoredText(startIndex, mFilterString.length(),
            course.getCourseName(),
            mContext.getResources().getColor(ColorRes.main_green));
        item.tvCourseName.setText(spannable);
      } else {
        item.tvCourseName.setText(course.getCourseName());
      }
    } else {
      item.tvCourseName.setText(course.getCourseName());
    }

    // The price is stored in cents and shown as the currency unit text followed by the yuan string
    // from centToYuanString.
    item.tvCoursePrice
        .setText(String.format(Locale.getDefault(), "%s%s",
            mInflater.getContext().getResources().getString(StringIds.rmb_unit),
            FormatUtils.centToYuanString(course.price())));

    // Official class courses with a positive extended lesson count show that count, using the
    // plural string when it is above 1 and the singular string when it is exactly 1.
    if (course.courseType() == CourseType.kOfficialClass
        && course.getExtentPriceLessonCount() > 0) {
      if (course.getExtentPriceLessonCount() > 1) {
        item.tvDuration
            .setText(mContext.getString(StringIds.class_course_lesson_counts,
                course.getExtentPriceLessonCount()));
      } else {
        item.tvDuration
            .setText(mContext.getString(StringIds.class_course_lesson_count,
                course.getExtentPriceLessonCount()));
      }
    } else if (course.courseType() == CourseType.kOrdinaryClass
        && course.getLessonDescription().length() > 0) {
      // Ordinary class courses use the length of the lesson description as the lesson count, with
      // the same plural and singular choice.
      if (course.getLessonDescription().length() > 1) {
        item.tvDuration
            .setText(mContext.getString(StringIds.class_course_lesson_counts,
                course.getLessonDescription().length()));
      } else {
        item.tvDuration
            .setText(mContext.getString(StringIds.class_course_lesson_count,
                course.getLessonDescription().length()));
      }
    } else {
      // Every other case shows the duration followed by the minutes unit, so a duration of 45
      // prints 45 and then the unit text.
      item.tvDuration.setText(String.format(Locale.getDefault(), "%d%s",
          course.getDuration(), mContext.getString(StringIds.mins_unit)));
    }

    // The sales count is shown only when positive; zero or less hides it.
    if (course.getSellCount() > 0) {
      item.tvSellCount.setVisibility(View.VISIBLE);
      item.tvSellCount.setText(mContext.getString(StringIds.hand_pick_lesson_buyer_count,
          course.getSellCount()));
    } else {
      item.tvSellCount.setVisibility(View.GONE);
    }

    item.tvRecommendTag.setVisibility(
        course.isBanner() ? View.VISIBLE : View.GONE
    );

    item.vgItem.setOnClickListener(view -> {
      // The inherited event key and tag are reported only when a key is set.
      if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
        EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
      }

      JsonMap jsonMap = new JsonMap();
      jsonMap.set("type", course.courseType().value());
      jsonMap.set("id", course.getId());
      jsonMap.set("channel", mChannel.value());
      // The route gets the type value, the id and the channel value; the cast requires the
      // adapter's context to be an Activity.
      PageRouter.INSTANCE.openUrl((Activity) mContext, "/course/:type/:id", jsonMap);
    });
  }

  static class ViewHolder {
    public ImageView pvAvatar;
    public TextView tvCourseName;
    public TextView tvCoursePrice;
    public TextView tvDuration;
    public TextView tvLabel;
    public TextView tvSellCount;
    public TextView tvName;
    public ImageView pvFlag;
    private View vgItem;
    private TextView tvRecommendTag;
  }
}
