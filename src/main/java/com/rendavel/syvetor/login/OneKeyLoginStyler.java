/*
 * Fills a one-key login SDK UI config builder so the number, slogan, login button, an extra "other
 * phone" button and the privacy agreement area are laid out for portrait or landscape. Screen
 * width and height in dp are captured once in the constructor. A landscape scale factor is derived
 * from them and capped, so most landscape sizes and offsets scale with it. Each section branches
 * on orientation and on whether the device is over 7.5 inches, with larger fixed sizes for big
 * devices. setUIConfig is the single entry point and applies the sections in a fixed order. The
 * other-phone button's clicks are forwarded to the listener given at construction.
 */
package com.rendavel.syvetor.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.CLCustomViewSetting;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.alvevel.business.util.DrawableFactory;
import com.rendavel.syvetor.ColorResourceIds;
import com.rendavel.syvetor.DrawableResources;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.SyveTorStrings;
import app.resources4.DrawableIds;
import com.velraria.utils.DeviceUtils;
import com.weldalor.utils.AppServiceLocator;

public class OneKeyLoginStyler {
    /**
     * Reference width in dp. The screen's dp width divided by this gives the landscape scale.
     */
    private final int NORMAL_HEIGHT_PORTRAIT = 768;
    private final int WIDTH_PORTRAIT;
    private final int HEIGHT_PORTRAIT;
    /**
     * Example: a 360dp wide screen gives 360/768 = 0.46875. A 1024dp wide screen gives 1.33, which
     * is capped to 0.75 below.
     */
    private float ratioForLand = 0f;
    public static final int TYPE_PORTRAIT = 0;
    public static final int TYPE_LANDSCAPE = 1;

    private final OtherPhoneClickListener shanYanUIListener;

    public OneKeyLoginStyler( Activity activity, OtherPhoneClickListener listener) {
        // Both dimensions reflect the orientation the activity has at construction and are not
        // recomputed later. The portrait and landscape branches use them as they stand.
        WIDTH_PORTRAIT = (int) DeviceUtils.pxToDp(DeviceUtils.getDeviceScreenWidth(activity), activity);
        HEIGHT_PORTRAIT = (int) DeviceUtils.pxToDp(DeviceUtils.getDeviceScreenHeight(activity), activity);
        ratioForLand = (1.0f * WIDTH_PORTRAIT) / NORMAL_HEIGHT_PORTRAIT;
        if (ratioForLand > 0.75f) {
            ratioForLand = 0.75f;
        }
        shanYanUIListener = listener;
    }

    /**
     * 基础设置
     */
    private void setBaseStyle(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity) {
        mUIConfigBuilder.setNavReturnImgHidden(true);
        mUIConfigBuilder.setFitsSystemWindows(true);
        mUIConfigBuilder.setAuthNavHidden(true);
        mUIConfigBuilder.setStatusBarHidden(true);
        mUIConfigBuilder.setStatusBarColor(ColorResourceIds.c_10a4ff);
        boolean isFullScreen = true; // 是否全面屏。
        mUIConfigBuilder.setFullScreen(isFullScreen);
        mUIConfigBuilder.setTextSizeIsdp(true);
        mUIConfigBuilder.setCheckBoxTipDisable(true);
        mUIConfigBuilder.setLogoHidden(true);
        mUIConfigBuilder.setAuthBGImgPath(ResourcesCompat.getDrawable(activity.getResources(), DrawableResources.main_bg, null));
    }

    /**
     * 一键登录Btn 按钮设置。
     */
    private void setLoginBtnStyle(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity, int orientation) {
        mUIConfigBuilder.setLogBtnTextColor(Color.WHITE);
        if (orientation == TYPE_PORTRAIT) {
            int width = WIDTH_PORTRAIT;
            int height = HEIGHT_PORTRAIT;
            // Large portrait: the width scales with screen width and is capped at 435. Example:
            // 600dp gives 600*435/768 = 339 after integer division. The button sits at 40% of
            // screen height, for example 400 on a 1000dp screen.
            if (DeviceUtils.isOver7d5InchDevice(activity)) {
                mUIConfigBuilder.setLogBtnWidth(Math.min(width * 435 / 768, 435));
                mUIConfigBuilder.setLogBtnHeight(65);
                mUIConfigBuilder.setLogBtnImgPath(DrawableFactory.getGradientDrawable(DeviceUtils.dpToPx(33f, activity), "#10a4ff"));
                mUIConfigBuilder.setLogBtnTextSize(21);
                mUIConfigBuilder.setLogBtnOffsetY((int) (height * 0.4));
            } else {
                mUIConfigBuilder.setLogBtnWidth(315);
                mUIConfigBuilder.setLogBtnHeight(48);
                mUIConfigBuilder.setLogBtnImgPath(DrawableFactory.getGradientDrawable(DeviceUtils.dpToPx(25f, activity), "#10a4ff"));
                mUIConfigBuilder.setLogBtnTextSize(16);
                mUIConfigBuilder.setLogBtnOffsetY((int) (height * 0.38));
            }
        } else {
            // The cast applies to the dp height before multiplying. Example: 600dp gives
            // 600*635/1024 = 372, capped at 635, then scaled by the ratio (0.75 gives 279 wide and
            // 67 high).
            int baseWidth = (int) DeviceUtils.pxToDp(DeviceUtils.getDeviceScreenHeight(activity), activity) * 635 / 1024;
            baseWidth = Math.min(baseWidth, 635);

            float ratio = ratioForLand;
            mUIConfigBuilder.setLogBtnText(activity.getResources().getString(SyveTorStrings.login_one_key_login));
            mUIConfigBuilder.setLogBtnWidth((int) (baseWidth * ratio));
            mUIConfigBuilder.setLogBtnHeight((int) (90f * ratio));
            mUIConfigBuilder.setLogBtnImgPath(activity.getResources().getDrawable(DrawableIds.bg_radius_36_solid_10a4ff));
            if (DeviceUtils.isOver7d5InchDevice(activity)) {
                // The large landscape offset shrinks with the ratio. The small landscape offset is
                // a fixed 60% of the captured width, and the other-phone button below is placed
                // relative to it.
                mUIConfigBuilder.setLogBtnOffsetY((int) (WIDTH_PORTRAIT * 0.8 * ratio));
                mUIConfigBuilder.setLogBtnTextSize(24);
            } else {
                mUIConfigBuilder.setLogBtnOffsetY((int) (WIDTH_PORTRAIT * 0.6));
                mUIConfigBuilder.setLogBtnTextSize(16);
            }
        }
    }

    /**
     * 设置其他登录按钮
     */
    private void setOtherPhoneLoginBtn(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity, int orientation) {
        // Builds the secondary button as a plain TextView. Its size and top margin go through
        // LayoutParams in pixels, so every dp value is converted with dpToPx, unlike the raw
        // values passed to the builder setters.
        TextView viewGroup = new TextView(activity);
        viewGroup.setText(activity.getResources().getString(SyveTorStrings.login_by_other_phone));
        viewGroup.setTextColor(activity.getResources().getColor(ColorResourceIds.c_10a4ff));
        viewGroup.setGravity(Gravity.CENTER);
        // lp is attached first and edited afterwards. The edits apply because the view holds this
        // same object. Landscape sets no width, height or background, so the button stays
        // WRAP_CONTENT text.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        viewGroup.setLayoutParams(lp);
        int strokeWidth = DeviceUtils.dpToPx(1, activity);
        if (orientation == TYPE_PORTRAIT) {
            int width = WIDTH_PORTRAIT;
            int height = HEIGHT_PORTRAIT;
            if (DeviceUtils.isOver7d5InchDevice(activity)) {
                // Uses the same width formula and cap as the large-device login button, so the two
                // buttons line up.
                lp.width = DeviceUtils.dpToPx(Math.min(435, width * 435 / 768), activity);
                lp.height = DeviceUtils.dpToPx(65, activity);
                viewGroup.setBackground(DrawableFactory.getGradientStrokeDrawable(DeviceUtils.dpToPx(33f, activity), "#ffffff",strokeWidth));
                viewGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);
                int offsetY = (int) (height * 0.4);
                // Placed 90dp below the login button's 40% offset. The login button is 65dp high,
                // which leaves a 25dp gap.
                lp.topMargin = DeviceUtils.dpToPx(offsetY + 90, activity);
            } else {
                lp.width = DeviceUtils.dpToPx(Math.min(335, width * 335 / 375), activity);
                lp.height = DeviceUtils.dpToPx(50, activity);
                viewGroup.setBackground(DrawableFactory.getGradientStrokeDrawable(DeviceUtils.dpToPx(25f, activity), "#ffffff", strokeWidth));
                viewGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                int offsetY = (int) (height * 0.38);
                // The small-device login button is 48dp high at 38% of height, so adding 75dp
                // leaves about a 27dp gap. Example: a 700dp height gives 266+75 = 341dp.
                lp.topMargin = DeviceUtils.dpToPx(offsetY + 75f, activity);
            }
        } else {
            if (DeviceUtils.isOver7d5InchDevice(activity)) {
                viewGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                float ratio = ratioForLand;
                lp.topMargin = DeviceUtils.dpToPx((int) (WIDTH_PORTRAIT * ratio), activity);
            } else {
                viewGroup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                // Example: a 360dp captured width gives 216+60 = 276dp, which is 60dp below the
                // small landscape login button's offset.
                lp.topMargin = DeviceUtils.dpToPx((int) (WIDTH_PORTRAIT * 0.6 + 60.0), activity);
            }

        }
        // The two false flags are passed to the SDK as they are. Clicks reach the listener only
        // when one was supplied.
        mUIConfigBuilder.addCustomView(viewGroup, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        if (shanYanUIListener != null) {
                            shanYanUIListener.onOtherPhoneClick();
                        }
                    }
                }
        );

        AppServiceLocator.of().avoidRepeat(viewGroup);
    }

    /**
     * 手机号码
     */
    private void setPhoneStyle(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity, int orientation) {
        mUIConfigBuilder.setNumberColor(Color.WHITE);
        mUIConfigBuilder.setSloganTextColor(Color.WHITE);
        // Large devices use 36/24 sizes and a number offset of a quarter of the width, with the
        // slogan 52 below. Example: 800dp gives 200 and 252.
        if (DeviceUtils.isOver7d5InchDevice(activity)) {
            int numberSize = 36;
            int sloganSize = 24;
            if (orientation == TYPE_PORTRAIT) {
                int numberOffsetY = (int) (WIDTH_PORTRAIT * 0.25);
                mUIConfigBuilder.setNumFieldOffsetY(numberOffsetY);
                int sloganOffsetY = (int) (numberOffsetY + 52f);
                mUIConfigBuilder.setSloganOffsetY(sloganOffsetY);
            } else {
                float ratio = ratioForLand;
                mUIConfigBuilder.setNumFieldOffsetY((int) (WIDTH_PORTRAIT * 0.55 * ratio));
                mUIConfigBuilder.setSloganOffsetY((int) ((WIDTH_PORTRAIT * 0.55 + 52.0) * ratio));
                // These compound assignments narrow the float back to int. Example: ratio 0.75
                // turns 36 into 27 and 24 into 18.
                numberSize *= ratio;
                sloganSize *= ratio;
            }
            mUIConfigBuilder.setNumberSize(numberSize);
            mUIConfigBuilder.setSloganTextSize(sloganSize);
        } else {
            // Small devices use the same layout in both orientations. Example: a 360dp width puts
            // the number at 136 and the slogan at 176.
            int numberOffsetY = (int) (WIDTH_PORTRAIT * 0.38);
            mUIConfigBuilder.setNumFieldOffsetY(numberOffsetY);
            int sloganOffsetY = numberOffsetY + 40;
            mUIConfigBuilder.setSloganOffsetY(sloganOffsetY);
            mUIConfigBuilder.setNumberSize(25);
            mUIConfigBuilder.setSloganTextSize(12);
        }
    }

    /**
     * 协议部分
     */
    private void setPrivacyView(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity, int orientation) {
        mUIConfigBuilder.setAppPrivacyOne(activity.getResources().getString(SyveTorStrings.login_policy_terms_of_use_shan_yan), "https://www.company.example/static/terms-of-service.html")
                .setAppPrivacyTwo(activity.getResources().getString(SyveTorStrings.login_policy_login_shan_yan), "https://www.company.example/static/privacy-policy.html")
                .setAppPrivacyThree(activity.getResources().getString(SyveTorStrings.login_policy_child_shan_yan), "https://www.company.example/static/children-privacy-policy.html");
        // Passes false as the privacy state. The checked and unchecked icons below are set for
        // both states.
        mUIConfigBuilder.setPrivacyState(false);
        mUIConfigBuilder.setAppPrivacyColor(Color.parseColor("#ffffff"), Color.parseColor("#10a4ff"));
        mUIConfigBuilder.setCheckedImgPath(ContextCompat.getDrawable(activity, DrawableResources.icon_country_select));
        mUIConfigBuilder.setUncheckedImgPath(ContextCompat.getDrawable(activity, DrawableResources.login_policy_no_select));
        if (DeviceUtils.isOver7d5InchDevice(activity)) {
            int width = 28;
            if (orientation == TYPE_PORTRAIT) {
                mUIConfigBuilder.setPrivacyOffsetBottomY(20);
                mUIConfigBuilder.setPrivacyTextSize(18);
                mUIConfigBuilder.setPrivacyText("同意", "和", "、", "、", "并授权晨星学堂获得本机号码");
            } else {
                float ratio = ratioForLand;
                mUIConfigBuilder.setPrivacyOffsetBottomY((int) (20 * ratio));
                mUIConfigBuilder.setPrivacyTextSize(18);
                // Truncated to int. Example: 28*0.75 = 21, so the checkbox is 21 by 21 in large
                // landscape.
                width *= ratio;
                mUIConfigBuilder.setPrivacyText("同意", "和", "、", "、", "并授权晨星学堂获得本机号码");
            }
            mUIConfigBuilder.setCheckBoxWH(width, width);
        } else {
            mUIConfigBuilder.setPrivacyOffsetBottomY(15);
            int textSize = 12;
            mUIConfigBuilder.setPrivacyTextSize(textSize);
            // Line spacing is given in pixels converted from 16dp, with an extra multiplier of 0.
            mUIConfigBuilder.setPrivacyTextLineSpacing(DeviceUtils.dpToPx(16, activity), 0f);
            mUIConfigBuilder.setPrivacyText("同意", "和", "、", "、", "并授权晨星学堂获得本机号码");
            int defaultMargin = 2;
            mUIConfigBuilder.setCheckBoxMargin(defaultMargin, 0, defaultMargin, 0);
            int width = 16;
            mUIConfigBuilder.setCheckBoxWH(width, width);
        }
        mUIConfigBuilder.setShanYanSloganHidden(true);
    }

    private void setTopTitle(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity) {

        CLCustomViewSetting customViewSetting = new CLCustomViewSetting();
        // Inflated without a parent, so the root layout params in the XML are not applied from a
        // parent here. The builder owns placing the view.
        View first = LayoutInflater.from(activity).inflate(LayoutIds.one_key_login_top_title, null, false);
        customViewSetting.setView(first);
        mUIConfigBuilder.addCustomView(customViewSetting);
    }

    /**
     * Sections run in this order on one builder. The title view is added before the other-phone
     * button, and each section sets only its own builder properties.
     */
    public void setUIConfig(ShanYanUIConfig.Builder mUIConfigBuilder, Activity activity, int orientation) {
        setBaseStyle(mUIConfigBuilder, activity);
        setTopTitle(mUIConfigBuilder, activity);
        setPhoneStyle(mUIConfigBuilder, activity, orientation);
        setLoginBtnStyle(mUIConfigBuilder, activity, orientation);
        setOtherPhoneLoginBtn(mUIConfigBuilder, activity, orientation);
        setPrivacyView(mUIConfigBuilder, activity, orientation);
    }


    public interface OtherPhoneClickListener {
        void onOtherPhoneClick();
    }
}
