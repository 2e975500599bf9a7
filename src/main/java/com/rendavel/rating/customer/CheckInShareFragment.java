/*
 * Shows a check-in share poster screen. On view creation it asks CheckInShareApi for the poster
 * data, fills the award, duration and status views, and loads the poster image. Once the image has
 * loaded, the bitmap, its cache path and a picture chat payload are handed to ViewModuleShare so
 * the share row can send it. mPhotoUrl, set from the server reply, gates both the share tap and
 * the full-size picture tap, and mUmEvent from the arguments labels every reported event. Views
 * are bound in onCreateView and must exist before onViewCreated requests data.
 */
package com.rendavel.rating.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.picture.PictureMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.rendavel.rating.Color2;
import com.rendavel.rating.DrawableRes;
import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.customer.operation.CheckInShareApi;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.FunctionNotify;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.utils.toast.ToastManager;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.router.PageRouter;
import v2.ResourceUtils;

import java.util.ArrayList;

/**
 * 分享海报
 */
public class CheckInShareFragment extends Fragment implements IWebBridge.ShareCallback, View.OnClickListener {

    /**
     * Argument key under which newInstance stores the event label that onCreate reads back.
     */
    public static final String UM_EVENT = "um_event";
    private ViewModuleShare mViewShare;
    /**
     * Event label passed to EventReporter for every click and share report; it stays null when the
     * fragment has no arguments.
     */
    private String mUmEvent;
    private TextView tvDesc;
    private TextView tvRule;
    private ImageView imvPicture;
    private View vgShareWxCircle;
    /**
     * Poster URL from the last successful reply; while it is empty or null, onClick ignores the
     * share and enlarge taps.
     */
    private String mPhotoUrl;
    private TextView tvStatus;
    private TextView tvTimeLength;

    /**
     * Requests the poster data and fills the views from the reply. The HUD is shown here and
     * dismissed in both callbacks. The Activity is captured once and reused in the callbacks for
     * resources and the HUD.
     */
    private void getCheckInInfo() {

        final Activity activity = getActivity();
        // Without an attached Activity there is no host for the HUD or resources, so nothing is
        // requested.
        if (activity == null) {
            return;
        }
        ProgressHUD.showProgressHUB(activity);

        CheckInShareApi.getCheckInShareInfo(new CheckInShareApi.CheckInShareListener() {

            @Override
            public void onGetCheckInShareInfoFailed(String errorMsg) {
                ProgressHUD.dismiss(activity);
                ToastManager.showLENGTH_LONG(errorMsg);
            }

            @Override
            public void onGetCheckInShareInfoSuccess(String photoUrl, int award, int duration, boolean ischeck) {
                ProgressHUD.dismiss(activity);
                mPhotoUrl = photoUrl;
                // The award is divided by 100 with integer division before display, e.g. 250 shows
                // as 2; a zero or negative award hides the line.
                if (award > 0) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(getColorBoldText(activity, String.valueOf(award / 100),
                            activity.getString(StringResources.share_award, award / 100)));
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                // Image loading, and with it the share payload setup, only runs for a non-empty
                // URL; otherwise the picture stays blank and no share content is set.
                if (!TextUtils.isEmpty(photoUrl)) {
                    ImageLoaderFactory.INSTANCE.getInstance()
                            .loadImage(photoUrl, (success, bitmap, pathName) -> {
                        if (success) {
                            // The local cache path of the downloaded image is passed to the share
                            // module along with the bitmap.
                            String mCachePath = ImageLoaderFactory.INSTANCE.getInstance().getCachePath(photoUrl);
                            imvPicture.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, DeviceUtils.dpToPx(2.0f, activity)));
                            mViewShare.setShareContent("", "", photoUrl, bitmap, photoUrl);
                            mViewShare.setCachePath(mCachePath);
                            // The same image is also wrapped as a picture chat message, marked as
                            // already uploaded and attached as extra share content.
                            PictureMessageContent pictureMessageContent = new PictureMessageContent(photoUrl, bitmap);
                            RendaVelShareContent additionalContent =
                                    new RendaVelShareContent(ChatMessageType.kPicture, pictureMessageContent.toJson().toString());
                            additionalContent.setPictureUploaded(true);
                            mViewShare.setAdditionalContent(additionalContent);
                        }
                    });
                }

                tvStatus.setVisibility(View.VISIBLE);
                tvTimeLength.setVisibility(View.VISIBLE);
                // Duration is divided by 60 with integer division, e.g. 125 shows as 2.
                tvTimeLength.setText(activity.getString(StringResources.call_duration,
                        duration / 60));

                // A successful check-in gets green text and the victory icon, a failed one yellow
                // text and the failure icon; only the left drawable slot is set.
                if (ischeck) {
                    tvStatus.setTextColor(activity.getResources().getColor(Color2.main_green));
                    tvStatus.setText(StringResources.check_in_success);
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.check_in_victory, 0, 0, 0);
                } else {
                    tvStatus.setTextColor(activity.getResources().getColor(Color2.main_yellow));
                    tvStatus.setText(StringResources.check_in_failed);
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.check_in_failure, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Finds the first occurrence of numText inside text and makes it yellow and bold, e.g. numText
     * "5" inside the formatted award string highlights the first "5" found.
     */
    private static SpannableString getColorBoldText(Context context, String numText, String text) {
        int start = text.indexOf(numText);
        SpannableString result = SpanUtils.getColoredText(start, numText.length(), text,
                context.getResources().getColor(Color2.main_yellow));
        return SpanUtils.getBoldText(start, numText.length(), result);
    }

    /**
     * Stores the event label in the fragment arguments, where the framework keeps it across
     * recreation.
     */
    public static CheckInShareFragment newInstance(String umEvent) {
        CheckInShareFragment fragment = new CheckInShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UM_EVENT, umEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sharing needs a loaded poster URL; the check-in reminder is cleared and the tap reported
        // before the share module is told to share to the circle target.
        if (ViewIds.vgShareWxCircle == id) {
            if (!TextUtils.isEmpty(mPhotoUrl)) {
                FunctionNotify.instance().clearCheckInRecordNotify();
                EventReporter.reportEvent(getActivity(), mUmEvent, "点击分享朋友圈");
                mViewShare.onEditItemSelected(ViewModuleShare.TAG_CIRCLE);
            }
        } else if (ViewIds.tvRule == id) {
            PageRouter.INSTANCE.openUrl(getActivity(), RendaVelAppUrlSuffix.kCheckInRule.value(), new JsonMap());
        }  else if (ViewIds.imvPicture == id && !TextUtils.isEmpty(mPhotoUrl)) {
            EventReporter.reportEvent(getActivity(), mUmEvent, "点击查看大图");
            ArrayList<Picture> pictures = new ArrayList<>();
            pictures.add(new Picture(mPhotoUrl,
                    !TextUtils.isEmpty(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(mPhotoUrl))));

            ARouter.getInstance().build("/image_select/activity/show/big")
                    .withSerializable("pictures", pictures)
                    .navigation(getActivity(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without newInstance has no arguments, which leaves mUmEvent null.
        if (getArguments() != null) {
            mUmEvent = getArguments().getString(UM_EVENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragment_check_in_share, null);

        imvPicture = (ImageView) view.findViewById(ViewIds.imvPicture);
        vgShareWxCircle = view.findViewById(ViewIds.vgShareWxCircle);
        tvDesc = (TextView) view.findViewById(ViewIds.tvDesc);
        tvRule = (TextView) view.findViewById(ViewIds.tvRule);
        tvStatus = view.findViewById(ViewIds.tvStatus);
        tvTimeLength = view.findViewById(ViewIds.tvTimeLength);

        return view;
    }

    @Override
    public void onShareClick(SocialConfig.SocialType type) {

    }

    @Override
    public void onShareReturn(boolean success, SocialConfig.SocialType type) {

        // Only successful shares are reported; failed ones produce no event.
        if (success) {
            EventReporter.reportEvent(getActivity(), mUmEvent, "分享朋友圈成功");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The share module must exist before getCheckInInfo runs, since the image-load callback
        // writes the bitmap and payload into it.
        mViewShare = new ViewModuleShare(getActivity(), ViewModuleShare.WXMediaType.kImage);
        mViewShare.setShareReturnListener(this);

        getCheckInInfo();

        vgShareWxCircle.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        imvPicture.setOnClickListener(this);

        // The rule label gets a trailing icon tinted orange; OR-ing 0xff000000 forces the tint to
        // full opacity, and mutate keeps the tint off other users of the same drawable.
        Drawable drawable = ResourceUtils.getDrawable(getContext(), DrawableRes.change_page);
        tvRule.setCompoundDrawablesWithIntrinsicBounds(null, null,
                BitmapUtil.tintDrawable(drawable.mutate(), ResourceUtils.getColor(getContext(), Color2.orange) | 0xff000000), null);
    }
}
