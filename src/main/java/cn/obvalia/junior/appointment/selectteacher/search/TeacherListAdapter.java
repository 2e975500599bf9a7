/*
 * Renders a list of teacher profiles as selectable rows. Each row is inflated fresh and bound with
 * an avatar, a name whose match with the filter string is colored, an online status, a country
 * flag and name, an optional description and a selector button. The button's text and style depend
 * on canSelect, on whether the row is the current teacher, and on the global UI style. Clicks go
 * to SelectTeacherListener: the button calls onSelectedTeacher when selection is allowed and
 * onClickTeacher otherwise, while the row always calls onClickTeacher. setCanSelect and
 * setFilterString only store values that are read at bind time; they do not rebind rows
 * themselves.
 */
package cn.obvalia.junior.appointment.selectteacher.search;

import app.region.StudentRegionHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.obvalia.junior.appointment.AppointmentIds;
import cn.obvalia.junior.appointment.AppointmentLayouts;
import cn.obvalia.junior.appointment.ColorRes;
import cn.obvalia.junior.appointment.DrawableIds;
import cn.obvalia.junior.appointment.DrawableResources;
import cn.obvalia.junior.appointment.StringResourceIds;

import app.image.ImageLoaderFactory;

import com.obvalia.baselogic.base.UiStyle;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.profile.ServicerProfile;

import country.CountryManager;
import listener.SelectTeacherListener;
import v2.ResourceUtils;

public class TeacherListAdapter extends BaseHeaderFooterAdapter {
  private final SelectTeacherListener mOnSelectedTeacherListener;
  /**
   * Compared by id with each row's profile to show the selected state; null means no row is
   * marked.
   */
  private final MemberInfo mCurrentTeacher;
  /**
   * When false, every row shows the applied-detail text, and the button's click opens the teacher
   * instead of selecting them.
   */
  private boolean canSelect = true;
  /**
   * Empty means no highlighting; it starts empty rather than null.
   */
  private String mFilterString;

  /**
   * 初始化
   *  @param context   context
   * @param memberInfo 拉取老师数据
   * @param teacherId 当前选中的老师
   * @param onSelectedTeacherListener  选择老师监听
   */
  public TeacherListAdapter(Context context, ListDataSource memberInfo, MemberInfo teacherId,
                            SelectTeacherListener onSelectedTeacherListener) {
    super(context, memberInfo);
    mCurrentTeacher = teacherId;
    mOnSelectedTeacherListener = onSelectedTeacherListener;
    mFilterString = "";
  }

  private void btnSelected(ViewHolder viewHolder) {
    // In customer style only the text changes, because onBindViewHolder has already set that
    // style's background and color.
    if (UiStyle.INSTANCE.isCustomerStyle()) {
      viewHolder.tvSelector.setText(StringResourceIds.select_teacher_selected);
      return;
    }
    viewHolder.tvSelector.setText(mContext.getText(StringResourceIds.select_teacher_selected));
    viewHolder.tvSelector.setBackgroundResource(DrawableResources.bg_teacher_selected_pressed);
    viewHolder.tvSelector.setTextColor(mContext.getResources().getColor(ColorRes.c_32d2ff));
  }

  /**
   * A new view is inflated on each call, and its subviews are cached in a ViewHolder stored as the
   * view's tag.
   */
  @Override
  protected View getItemView(int i, ViewGroup viewGroup) {
    ViewHolder viewHolder = new ViewHolder();
    View view =
        LayoutInflater.from(mContext).inflate(AppointmentLayouts.view_item_official_course_servicer,
            viewGroup, false);
    viewHolder.tvSelector = view.findViewById(AppointmentIds.tvSelector);
    viewHolder.pvAvatar = view.findViewById(AppointmentIds.pvAvatar);
    viewHolder.imvFlag = view.findViewById(AppointmentIds.imvFlag);
    viewHolder.vStatus = view.findViewById(AppointmentIds.vStatus);
    viewHolder.tvNickname = view.findViewById(AppointmentIds.tvNickname);
    viewHolder.tvCountry = view.findViewById(AppointmentIds.tvCountry);
    viewHolder.tvDescription = view.findViewById(AppointmentIds.tvDescription);
    viewHolder.rootView = view.findViewById(AppointmentIds.rootView);
    view.setTag(viewHolder);
    return view;
  }

  @Override
  protected void onBindViewHolder(int i, Object viewHolder) {
    // Casts the generic holder from the base adapter to this adapter's ViewHolder.
    onBindViewHolder(i, (ViewHolder) viewHolder);
  }

  protected void onBindViewHolder(int i, ViewHolder viewHolder) {
    // Items from the data source are assumed to be ServicerProfile instances.
    final ServicerProfile courseServicer = (ServicerProfile) getItem(i);
    ImageLoaderFactory.INSTANCE.getInstance()
        .displayCircleImage(courseServicer.avatarStr(), viewHolder.pvAvatar,
            DrawableIds.default_avatar);


    // Matching ignores case by uppercasing both strings, and the index found in the uppercased
    // name is applied to the original name. For example, name "Anna Lee" with filter "lee" matches
    // at index 5, so 3 characters starting at 5 ("Lee") are colored.
    if (!TextUtils.isEmpty(mFilterString) && courseServicer.showName().toUpperCase().contains(mFilterString.toUpperCase())) {
      viewHolder.tvNickname.setText(SpanUtils.getColoredText(
          courseServicer.showName().toUpperCase().indexOf(mFilterString.toUpperCase()),
          mFilterString.length(),
          courseServicer.showName(),
          mContext.getResources().getColor(ColorRes.norm_c_major)));
    } else {
      viewHolder.tvNickname.setText(courseServicer.showName());
    }

    viewHolder.vStatus.setData(courseServicer.status());

    // Customer style uses a fixed white-and-yellow background with yellow text for every state;
    // only the text differs.
    if (UiStyle.INSTANCE.isCustomerStyle()) {
        viewHolder.tvSelector.setBackground(ResourceUtils.getDrawable(mContext, DrawableResources.bg_corner_white_yellow_15));
        viewHolder.tvSelector.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));

        // Precedence is: selection disabled first, then the current teacher, then the plain select
        // label.
        if (!canSelect) {
            viewHolder.tvSelector.setText(StringResourceIds.time_slice_applied_detail);
        } else if (mCurrentTeacher != null && mCurrentTeacher.id() == courseServicer.id()) {
            btnSelected(viewHolder);
        } else {
            viewHolder.tvSelector.setText(StringResourceIds.select);
        }
    } else {
        if (!canSelect) {
            viewHolder.tvSelector.setText(mContext.getText(StringResourceIds.time_slice_applied_detail));
            viewHolder.tvSelector.setBackgroundResource(DrawableResources.bg_teacher_selected_pressed);
            viewHolder.tvSelector.setTextColor(mContext.getResources().getColor(ColorRes.c_32d2ff));
        } else if (mCurrentTeacher != null && mCurrentTeacher.id() == courseServicer.id()) {
            btnSelected(viewHolder);
        } else {
            viewHolder.tvSelector.setText(mContext.getText(StringResourceIds.select_teacher_select));
            viewHolder.tvSelector.setBackgroundResource(DrawableResources.bg_teacher_selected);
            viewHolder.tvSelector.setTextColor(mContext.getResources().getColor(ColorRes.white));
        }
    }

    // Flag and country text are cleared first, so they stay hidden or empty unless the profile has
    // a country code whose country has a flag URL.
    viewHolder.imvFlag.setVisibility(View.GONE);
    viewHolder.tvCountry.setText("");
    if (!TextUtils.isEmpty(courseServicer.countryCode())) {
    Country country = CountryManager.getInstance().getCountry(courseServicer.countryCode());
        // The country name is shown only together with a flag; a country without a flag URL leaves
        // both blank.
        if (!TextUtils.isEmpty(country.countryFlagUrl())) {
          viewHolder.imvFlag.setVisibility(View.VISIBLE);
          ImageLoaderFactory.INSTANCE.getInstance().displayImage(country.countryFlagUrl(), viewHolder.imvFlag);
          viewHolder.tvCountry.setText(country.country());
        }
      }

    // Because && binds tighter than ||, the description is hidden when both texts are empty or
    // whenever the student is international. Otherwise the operation description is preferred over
    // the title.
    if (TextUtils.isEmpty(courseServicer.getOperationDescription()) && TextUtils.isEmpty(courseServicer.getTitle()) || StudentRegionHelper.INSTANCE.isInterStudent()) {
      viewHolder.tvDescription.setVisibility(View.GONE);
    } else {
      viewHolder.tvDescription.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(courseServicer.getOperationDescription())) {
        viewHolder.tvDescription.setText(courseServicer.getOperationDescription());
      } else {
        viewHolder.tvDescription.setText(courseServicer.getTitle());
      }
    }
    // The button's action follows canSelect as read at click time, not at bind time.
    viewHolder.tvSelector.setOnClickListener(view -> {
        if (!canSelect) {
          if (null != mOnSelectedTeacherListener) {
            mOnSelectedTeacherListener.onClickTeacher(courseServicer);
          }
        } else {
          if (null != mOnSelectedTeacherListener) {
            mOnSelectedTeacherListener.onSelectedTeacher(courseServicer);
          }
        }
    });

    // A click on the row always opens the teacher, regardless of canSelect.
    viewHolder.rootView.setOnClickListener(view -> {
      if (null != mOnSelectedTeacherListener) {
        mOnSelectedTeacherListener.onClickTeacher(courseServicer);
      }
    });
  }

  /**
   * Holds the row's subviews, found once in getItemView and reused when binding.
   */
  static class ViewHolder {
    TextView tvSelector;
    ImageView pvAvatar;
    ImageView imvFlag;
    StatusView vStatus;
    TextView tvNickname;
    TextView tvCountry;
    TextView tvDescription;
    View rootView;
  }

  public void setCanSelect(boolean canSelect) {
    this.canSelect = canSelect;
  }

  public void setFilterString(String filterString) {
    mFilterString = filterString;
  }
}
