/*
 * Full-screen swipeable viewer over the same photo query the album grid uses, opened at a given
 * index. initData reads the owner, the start index and the total, and onCreate triggers the first
 * load. Each list update refreshes the pager and, until the user changes page, jumps to the start
 * index. Pages fetch more items as the user nears the loaded end, and a counter shows the current
 * position over the total. Each picture's share button loads the image before handing it to
 * ShareHelper.
 */
package com.rendavel.profile.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.cydevex.data.list.ListDataSource;
import cn.weldalor.im.picture.PictureMessageContent;
import cn.obvalia.picture.PictureView2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.profile.R;
import com.rendavel.profile.photo.modle.PhotoListQuery;
import com.rendavel.profile.utils.ShareHelper;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import app.image.ImageLoaderFactory;

import java.util.Locale;

@Route(path = "/profile/activity/servicer/photo/big/picture", group = "profile")
public class ServicerPhotoBigPictureActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements ViewPager.OnPageChangeListener, PictureView2.OnShareButtonClickListener, ListDataSource.ListUpdateListener {

    private static final String K_OBJECT_INIT_INDEX = "index";
    private static final String K_KEY_TOTAL_COUNT = "count";
    private static final String K_OBJECT_OWNER_ID = "owner";
    private static final String K_OBJECT_NEED_NATIVE = "native";

    private int mInitIndex = 0;
    private int mTotalCount = 0;
    /**
     * True until the first page selection. While it is set, every list update re-applies
     * mInitIndex.
     */
    private boolean bInitProcessing = true;
    private PhotoListQuery mPhotoList;
    private PagerAdapter mAdapter;

    private ViewPager mViewPager;
    private TextView tvCount;

    /**
     * 打开
     *
     * @param context      context
     * @param info         照片拥有者
     * @param index        初次打开的照片位置
     * @param total        数据总量
     */
    public static void open(Context context, MemberInfo info, int index, int total, boolean needNativeId) {
        Intent intent = new Intent(context, ServicerPhotoBigPictureActivity.class);
        intent.putExtra(K_OBJECT_INIT_INDEX, index);
        intent.putExtra(K_KEY_TOTAL_COUNT, total);
        intent.putExtra(K_OBJECT_OWNER_ID, info);
        intent.putExtra(K_OBJECT_NEED_NATIVE, needNativeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_servicer_photo_big_picture;
    }

    @Override
    protected void getViews() {
        mViewPager = findViewById(R.id.viewPager);
        tvCount = findViewById(R.id.tvCount);
    }

    @Override
    protected boolean initData() {
        mInitIndex = getIntent().getIntExtra(K_OBJECT_INIT_INDEX, 0);
        MemberInfo owner = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_OWNER_ID);
        mTotalCount = getIntent().getIntExtra(K_KEY_TOTAL_COUNT, 0);
        boolean needNative = getIntent().getBooleanExtra(K_OBJECT_NEED_NATIVE, false);
        // The flag adds one to the expected total and is also passed to PhotoListQuery, so the
        // counter and the paging limit cover the extra item. For example, a total of 9 becomes 10.
        if (needNative) {
            mTotalCount++;
        }
        // A zero total or a missing owner ends initData before mPhotoList is created.
        if (mTotalCount == 0 || owner == null) {
            return false;
        }

        mPhotoList = new PhotoListQuery(owner, needNative);
        // For a start index of 20 or more, the query limit is raised to index + 1, so index 25
        // sets the limit to 26 and the first load can reach the page to jump to.
        if (mInitIndex >= 20) {
            mPhotoList.setLimit(mInitIndex + 1);
        }

        return true;
    }

    @Override
    protected void initViews() {

        mAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // Covers the case where initData stopped before the query was built.
                if (mPhotoList == null) {
                    return 0;
                }
                return mPhotoList.itemCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PictureInfo info = (PictureInfo) mPhotoList.itemAt(position);
                PictureView2 imageView = new PictureView2(ServicerPhotoBigPictureActivity.this, true, ServicerPhotoBigPictureActivity.this);
                imageView.setPicture(info.getOrigin());
                container.addView(imageView);
                imageView.showOperations();

                // Loads more when the page three from the loaded end is built, but only if fewer
                // than mTotalCount items are loaded and the query has more. For example, with 20
                // of 30 loaded, building page 17 calls queryMore.
                if (position == mPhotoList.itemCount() - 3 &&
                        mPhotoList.itemCount() < mTotalCount &&
                        mPhotoList.hasMore()) {
                    mPhotoList.queryMore();
                }

                // The view itself is the key object, so isViewFromObject compares by identity and
                // destroyItem removes it directly.
                return imageView;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };

        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads only when initData created the query. Updates reach onListUpdate through the
        // listener added in registerListeners.
        if (null != mPhotoList) {
            mPhotoList.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoList != null) {
            // Stops update callbacks once the activity is gone.
            mPhotoList.unregisterOnListUpdateListener(this);
        }
    }

    @Override
    public void onListUpdate() {
        mAdapter.notifyDataSetChanged();
        if (bInitProcessing) {
            // Jumps without animation. Repeated updates keep snapping back to the start index
            // until onPageSelected clears the flag.
            mViewPager.setCurrentItem(mInitIndex, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter is one-based over mTotalCount: with current item 0 and a total of 12 it
        // shows "1/12". It is rewritten on every scroll callback.
        tvCount.setText(String.format(Locale.getDefault(), "%d/%d", mViewPager.getCurrentItem() + 1, mTotalCount));
    }

    @Override
    public void onPageSelected(int position) {
        if (bInitProcessing) {
            bInitProcessing = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onShareButtonClick(String url) {
        // The bitmap is loaded first because the share content carries both the URL and the
        // bitmap. If the load fails, nothing is shared.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(url, (success, bitmap, loadedUrl) -> {
            if (success) {
                PictureMessageContent messageContent = new PictureMessageContent(url, bitmap);
                ShareHelper.initShare(ServicerPhotoBigPictureActivity.this.getActivity(), messageContent, url);
            }
        });
    }

    @Override
    protected void registerListeners() {
        mPhotoList.registerOnListUpdateListener(this);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
