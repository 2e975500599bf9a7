/*
 * Shows an appointment picture for an official class and shares it to a chosen channel. The course
 * is handed over through a static field that initData reads once and clears, while the picture
 * travels as an intent extra, and initData fails unless both are present. onCreate loads the
 * picture into the page with rounded corners; onClick maps the tapped icon to a SharePlatform and
 * sends the picture URL, a course link and the course's card content through the routed
 * ShareService.
 */
package com.obvalia.course.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.picture.PictureMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelCard;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;

public class OfficialClassAppointmentShareActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener {
    private static final String K_OBJECT_PICTURE = "picture";
    /**
     * Carries the course from open to the new activity's initData; it holds only the value from
     * the latest open call.
     */
    private static Course sCourse;

    private ImageView imvPicture;
    private ImageView imvShareRendaVel;

    private Course mCourse;
    private PictureMessageContent mSharePicture;

    /**
     * 课程的伴鱼卡片分享内容，没有卡片时为 null
     *
     * @return 分享的内容
     */
    private RendaVelShareContent getViewShareAdditionalContent() {
        if (this.mCourse == null) {
            return null;
        }

        // Without a card this method yields null and the share goes out without additional card
        // content.
        RendaVelCard pc = mCourse.getRendaVelCard();
        RendaVelShareContent ret = null;
        if (pc != null) {
            ret = new RendaVelShareContent(ChatMessageType.kShareCourseClass, pc.toJsonShare().toString());
        }
        return ret;
    }

    public static void open(Context context, Course course, PictureMessageContent picture) {
        // The course is stored statically; only the picture is put in the intent and read back as
        // Serializable.
        sCourse = course;
        Intent intent = new Intent(context, OfficialClassAppointmentShareActivity.class);
        intent.putExtra(K_OBJECT_PICTURE, picture);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_class_appointment_share;
    }

    @Override
    protected void getViews() {
        imvPicture = findViewById(CourseResourceIds.imvPicture);
        imvShareRendaVel = findViewById(CourseResourceIds.imvShareRendaVel);
    }

    @Override
    protected boolean initData() {
        mCourse = sCourse;
        // Cleared right after reading so a later creation cannot pick up a stale course.
        sCourse = null;
        mSharePicture = (PictureMessageContent) getIntent().getSerializableExtra(K_OBJECT_PICTURE);
        return mCourse != null && mSharePicture != null;
    }

    @Override
    protected void initViews() {
        getMNavBar().setRightTextColor(getResources().getColor(ColorRes.text_color_clickable));
        imvShareRendaVel.setImageResource(BaseController.controller().appShareLogoRoundResId());
    }

    @Override
    protected void registerListeners() {
        findViewById(CourseResourceIds.imvShareWeChatFriend).setOnClickListener(this);
        findViewById(CourseResourceIds.imvShareSina).setOnClickListener(this);
        findViewById(CourseResourceIds.imvShareQQ).setOnClickListener(this);
        findViewById(CourseResourceIds.imvShareRendaVel).setOnClickListener(this);
        findViewById(CourseResourceIds.imvShareWeChat).setOnClickListener(this);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // mSharePicture is the image being shared, so without it there is nothing to send.
        if (mSharePicture == null) {
            return;
        }

        int id = v.getId();
        SharePlatform sharePlatform = null;

        if (CourseResourceIds.imvShareRendaVel == id) {
            sharePlatform = SharePlatform.RENDAVEL;
        } else if (CourseResourceIds.imvShareWeChatFriend == id) {
            sharePlatform = SharePlatform.WECHAT_CIRCLE;
        } else if (CourseResourceIds.imvShareSina == id) {
            sharePlatform = SharePlatform.SINA;
        } else if (CourseResourceIds.imvShareQQ == id) {
            sharePlatform = SharePlatform.QQ;
        } else if (CourseResourceIds.imvShareWeChat == id) {
            sharePlatform = SharePlatform.WECHAT;
        }

        // The course share URL format is filled with the course id, the current user's id and a
        // fixed 0.
        String url = String.format(RendaVelShareUrlSuffix.kCourseShareUrl.value(), mCourse.getId(), AccountImpl.instance().getUserId(), 0);
        // The share service is obtained through its ARouter route each time a share button is
        // tapped.
        ShareService service = (ShareService) ARouter.getInstance()
                .build("/app_common/service/share").navigation();

        // Sends an image-type share with an empty title, a description built from the course name,
        // the picture URL as the image, the course link and the optional card content; the
        // callback ignores the result and returns null.
        service.share(getActivity(), sharePlatform,
                ViewModuleShare.WXMediaType.kImage, "", getString(StringIds.appointment_share_official_class, mCourse.getCourseName()),
                mSharePicture.url(), url, getViewShareAdditionalContent(), (result, data) -> null, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mSharePicture is only set by initData, so the image loads only if super.onCreate has
        // already filled it.
        if (this.mSharePicture != null) {
            ImageLoaderFactory.INSTANCE.getInstance().loadImage(mSharePicture.url(), (success, bitmap, uri) -> {
                if (success) {

                    // On success the bitmap gets corners rounded by 2 dp converted to pixels for
                    // this device; on failure the image view is left unchanged.
                    imvPicture.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(bitmap, DeviceUtils.dpToPx(2f, this)));
                }
            });
        }
    }
}
