/*
 * Shows a list of pictures in a pager, starting at the picture that matches a given record, with
 * an "n/total" counter that follows the selected page. open stores the picture list in a static
 * field that the new activity instance then reads, while only the record goes through the intent.
 * Each page is a picture view built on demand by the inner adapter. A picture view reports share
 * requests to onShareButtonClick, which loads the image and opens the share panel. The screen
 * stays on while the activity is in the foreground.
 */
package com.obvalia.course.courseware;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.weldalor.im.chat.ChatMessageType;
import cn.weldalor.im.picture.PictureMessageContent;
import cn.obvalia.picture.PictureView2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.model.CourseWareRecord;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import app.image.ImageLoaderFactory;

public class ShowCoursePictureActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        PictureView2.OnShareButtonClickListener
{

    private static final String K_OBJECT_COURSE_WARE_RECORD = "record";
    /**
     * Shared between open and the activity instance it starts; it is replaced on every open call,
     * so the pager shows the latest list passed in.
     */
    private static ArrayList<InnerPhoto> sPics = new ArrayList<>();

    private ViewPagerFixed viewPager;
    private CheckBox checkBox;
    private ImageView ivBack;
    private Button bnSend;
    private TextView tvCount;
    private View relativeTop;
    private View vgBottom;

    private ArrayList<String> mPictures;
    private int mCurrentIndex = 0;
    private boolean mSelectAble = false;

    /**
     * Callers pass the zero-based position plus one, so position 2 of 5 pictures shows 3/5.
     */
    private void setCountText(int index) {
        tvCount.setText(index + "/" + sPics.size());
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_show_course_big_picture;
    }

    @Override
    protected void getViews() {
        viewPager = findViewById(CourseResourceIds.viewPager);
        checkBox = findViewById(CourseResourceIds.checkBox);
        ivBack = findViewById(CourseResourceIds.ivBack);
        bnSend = findViewById(CourseResourceIds.bnSend);
        tvCount = findViewById(CourseResourceIds.tvCount);
        relativeTop = findViewById(CourseResourceIds.relativeTop);
        vgBottom = findViewById(CourseResourceIds.vgBottom);
    }

    @Override
    protected boolean initData() {
        // Start at the picture matching the record, otherwise at the first one
        mCurrentIndex = -1;
        CourseWareRecord record = (CourseWareRecord) getIntent().getSerializableExtra(K_OBJECT_COURSE_WARE_RECORD);
        if (record != null && !TextUtils.isEmpty(record.getRecord())) {
            for (InnerPhoto photo: sPics) {
                if (record.getRecord().equals(photo.getOriginStr())) {
                    mCurrentIndex = sPics.indexOf(photo);
                    break;
                }
            }
        }

        // When the record is absent, is blank or matches no picture's origin string, the first
        // picture is shown.
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        }
        // Selection mode is off here, so initViews hides the top and bottom bars and remote pages
        // show their operations.
        mSelectAble = false;

        // Collects each picture's origin string in pager order; the adapter loads pages from this
        // list.
        mPictures = new ArrayList<>();
        for (int i = 0; i < sPics.size(); ++i) {
            mPictures.add(sPics.get(i).getOriginStr());
        }
        return true;
    }

    @Override
    protected void initViews() {
        // The counter is set by hand because the page listener is attached only after
        // setCurrentItem, so the starting page produces no onPageSelected.
        setCountText(mCurrentIndex + 1);
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.setCurrentItem(mCurrentIndex);
        viewPager.setOnPageChangeListener(this);
        viewPager.setEnabled(false);

        if (!mSelectAble) {
            relativeTop.setVisibility(View.GONE);
            vgBottom.setVisibility(View.GONE);
        } else {
            relativeTop.setVisibility(View.VISIBLE);
            vgBottom.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels
    ) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the index and counter in step as the selected page changes.
        mCurrentIndex = position;
        setCountText(mCurrentIndex + 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while resumed; onPause clears the flag so it does not outlast
        // the visible activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onShareButtonClick(String photoPath) {
        // Only a successful load leads on: the path and loaded data form a picture message content
        // marked as already uploaded, and the share service is looked up by its router path and
        // opened with the path as the image.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(photoPath, (success, data, url) -> {
            if (success) {
                RendaVelShareContent shareContent = new RendaVelShareContent(ChatMessageType.kPicture, new PictureMessageContent(photoPath, data).toJson().toString());
                shareContent.setPictureUploaded(true);
                ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
                shareService.openSharePanel(this, ViewModuleShare.WXMediaType.kImage
                        , getString(StringIds.my_course_share_course), "", "", photoPath, photoPath, shareContent, null, null, null, true);
            }
        });
    }

    @Override
    protected void registerListeners() {
        ivBack.setOnClickListener(this);
        bnSend.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    /**
     * sPics is assigned before the check, so a null or empty list still replaces it but starts no
     * activity.
     */
    public static void open(Context context, ArrayList<InnerPhoto> pictures, CourseWareRecord record) {
        Intent intent = new Intent(context, ShowCoursePictureActivity.class);
        ShowCoursePictureActivity.sPics = pictures;
        if (sPics == null || sPics.size() == 0) {
            return;
        }

        intent.putExtra(K_OBJECT_COURSE_WARE_RECORD, record);
        context.startActivity(intent);
    }

    /**
     * Pages are the picture views themselves, so isViewFromObject compares by identity and
     * destroyItem removes the view.
     */
    public class PicturePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (sPics == null) {
                return 0;
            }
            return sPics.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            InnerPhoto photo = sPics.get(position);
            PictureView2 pictureView2 = new PictureView2(
                    ShowCoursePictureActivity.this, !mSelectAble, ShowCoursePictureActivity.this);
            pictureView2.setPicture(mPictures.get(position));
            // Operations are shown only for remote pictures and only when selection mode is off.
            if (!mSelectAble && !photo.isLocal()) {
                pictureView2.showOperations();
            }
            container.addView(pictureView2);
            return pictureView2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
