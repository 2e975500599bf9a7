/*
 * Wraps one inflated servicer row. The constructor inflates the layout, tags the root with this
 * object, looks up the child views and wires the row click. setData fills the avatar, name,
 * optional status, decoration badges and country flag, then picks the secondary text through
 * setRankText. The click handler reads the profile stored by setData, so setData must run before
 * the row can be tapped. Country names and flags come from CountryManager at bind time.
 */
package com.rendavel.profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.DrawableResources;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.StringResourceIds;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.widgets.StatusView;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import country.CountryManager;

public class ServicerItemView {

    private final Context mContext;
    private final View layoutView;

    private ImageView pvAvatar;
    private StatusView vStatus;
    private TextView tvNickname;
    private TextView tvDuration;
    private TextView tvFrame;
    private ImageView pvMedal;
    private ImageView pvFlag;
    private View vgRendaVelTeacher;

    /**
     * Analytics key and tag; the click event is sent only when the key is non-empty.
     */
    protected String mUMAnalyticsKey;
    protected String mUMAnalyticsTag;
    private ServicerProfile mData;

    @SuppressLint("InflateParams")
    ServicerItemView(Context context, String umAnalyticsKey, String umAnalyticsTag) {
        mContext = context;
        layoutView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_servicer, null);
        // The root carries this object as its tag, so code holding only the view can get back to
        // the row wrapper.
        layoutView.setTag(this);
        mUMAnalyticsKey = umAnalyticsKey;
        mUMAnalyticsTag = umAnalyticsTag;
        getViews();
        setListeners();
    }

    private void getViews() {
        pvAvatar = layoutView.findViewById(ProfileViewIds.pvAvatar);
        vStatus = layoutView.findViewById(ProfileViewIds.vStatus);
        tvNickname = layoutView.findViewById(ProfileViewIds.tvNickname);
        tvDuration = layoutView.findViewById(ProfileViewIds.tvDuration);
        tvFrame = layoutView.findViewById(ProfileViewIds.tvFrame);
        pvMedal = layoutView.findViewById(ProfileViewIds.pvMedal);
        pvFlag = layoutView.findViewById(ProfileViewIds.pvFlag);
        vgRendaVelTeacher = layoutView.findViewById(ProfileViewIds.vgRendaVelTeacher);
    }

    // Plural suffix for the English hour label.
    private String needToAddS(long duration) {
        // A Chinese UI never gets the suffix; otherwise a getDurationSecs of 3636 or more adds
        // "s", so 4000 gives "s" and 3000 gives nothing.
        if (DeviceUtils.isLanguageChinese() || duration < 3636) {
            return "";
        }
        return "s";
    }

    private void setListeners() {
        layoutView.setOnClickListener(v -> {
            DebugLog.i("uid: " + mData.id());
            // The profile opener is looked up by route path at click time; when no service is
            // found, only the analytics event is sent.
            ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
            if (service != null) {
                service.openProfile(mContext, mData);
            }
            if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            }
        });
    }

    /**
     * Picks the secondary text by rankMode. Mode 0 shows hours for junior users and otherwise the
     * label, falling back to getLabelName when the label is empty. Mode 1 shows the formatted
     * price, mode 2 the score and mode 3 always hours. Any other mode writes an empty string.
     * setData passes the country name as the label, and that name is never empty.
     */
    private void setRankText(int rankMode, String label) {
        String showText = "";
        if (rankMode == 0) {
            if (BaseController.isJunior()) {
                // Hours text joins the serviceHours value, the localized hour word and the plural
                // suffix, e.g. serviceHours 12 with 43200 duration seconds in English ends with
                // "s".
                showText = mData.serviceHours() + mContext.getString(StringResourceIds.my_course_time_hour)
                        + needToAddS(mData.getDurationSecs());
            } else if (TextUtils.isEmpty(label)) {
                showText = mData.getLabelName();
            } else {
                showText = label;
            }
        } else if (rankMode == 1) {
            showText = mContext.getString(StringResourceIds.servicer_price, mData.priceNumberStr());
        } else if (rankMode == 2) {
            showText = mContext.getString(StringResourceIds.server_points, mData.getScore() + "");
        } else if (rankMode == 3) {
            showText = mData.serviceHours() + mContext.getString(StringResourceIds.my_course_time_hour)
                    + needToAddS(mData.getDurationSecs());
        }
        tvDuration.setText(showText);
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void setData(ServicerProfile data, int rankMode, boolean showStatus, boolean showTopDecoration) {
        mData = data;
        ImageLoaderFactory imageLoaderFactory = ImageLoaderFactory.INSTANCE;
        imageLoaderFactory.getInstance().displayCircleImage(data.avatarStr(), pvAvatar, DrawableResources.default_avatar);
        tvNickname.setText(data.showName());
        if (showStatus) {
            vStatus.setVisibility(View.VISIBLE);
            vStatus.setData(data.status());
        } else {
            vStatus.setVisibility(View.GONE);
        }
        // The RendaVel teacher badge needs both the flag on the profile and decoration enabled.
        if (data.isRendavelTeacher() && showTopDecoration) {
            vgRendaVelTeacher.setVisibility(View.VISIBLE);
        } else {
            vgRendaVelTeacher.setVisibility(View.GONE);
        }
        // Decoration follows a fixed order: everything is hidden when decoration is off, a
        // non-empty colorBar text wins over the hat medal, and neither shows when both are absent.
        // Each branch sets both views, so a reused row keeps no stale badge.
        if (!showTopDecoration) {
            tvFrame.setVisibility(View.GONE);
            pvMedal.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.colorBar())) {
            pvMedal.setVisibility(View.GONE);
            tvFrame.setVisibility(View.VISIBLE);
            tvFrame.setText(data.colorBar());
        } else if (data.hasHat()) {
            pvMedal.setVisibility(View.VISIBLE);
            tvFrame.setVisibility(View.GONE);
            // The medal image URL comes from OnlineConfig for the profile's vipType2.
            imageLoaderFactory.getInstance().displayImage(OnlineConfig.getInstance().getGovLogoUrl(
                    1, mData.vipType2()), pvMedal);
        } else {
            tvFrame.setVisibility(View.GONE);
            pvMedal.setVisibility(View.GONE);
        }
        // The flag starts hidden and is shown only when the country code resolves to a Country
        // with a flag URL.
        pvFlag.setVisibility(View.GONE);
        String countryStr = "";
        if (!TextUtils.isEmpty(data.countryCode())) {
            Country country = CountryManager.getInstance().getCountry(data.countryCode());
            if (country != null) {
                countryStr = country.country();
                if (!TextUtils.isEmpty(country.countryFlagUrl())) {
                    pvFlag.setVisibility(View.VISIBLE);
                    imageLoaderFactory.getInstance().displayImage(country.countryFlagUrl(), pvFlag);
                }
            }
        }
        if (TextUtils.isEmpty(countryStr)) {
            // With no code, an unknown code or an empty country name, the label falls back to
            // China in the UI language.
            countryStr = DeviceUtils.isLanguageChinese() ? "中国" : "China";
        }
        setRankText(rankMode, countryStr);
    }
}
