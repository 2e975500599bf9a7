/*
 * Shows an auto-scrolling carousel of Banner images with rounded corners, a drop shadow and a row
 * of indicator dots. The constructor reads the dot icons and dot gravity from styled attributes
 * and inflates the layout. onFinishInflate then binds the pager and dot container and installs the
 * listener that recolors the dots on each page change. setOption must run before pages are built,
 * since its sizes and mOption feed every page. setBanners then fills the banner list shared with
 * BannerPageAdapter, rebuilds the dots and refreshes the pages. A page tap notifies the item
 * listener, then opens a route, web page, bonus page, action or picture viewer depending on the
 * banner.
 */
package com.obvalia.baselogic.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;

import cn.cydevex.ui.widget.InfiniteLoopViewPager;
import cn.wj.android.shadow.ShadowDrawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.model.Action;
import com.app.log.JsonMap;
import com.obvalia.talk.baselogic.ColorRes;
import com.obvalia.talk.baselogic.DrawableIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StyleableRes;
import com.obvalia.talk.baselogic.ViewIds;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;
import com.obvalia.talk.baseservice.service.PictureService;
import com.obvalia.talk.baseui.widgets.CornerImageView;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShadowedBannerView extends FrameLayout {
    /**
     * Auto-play interval in milliseconds, passed to the pager in initViews.
     */
    private static final int K_BANNER_AUTO_SCROLL_DURATION = 6000;
    private InfiniteLoopViewPager autoScrollPoster;
    private LinearLayout pointContainer;
    private final ArrayList<ImageView> mPoints = new ArrayList<>();
    private OnBannerItemClickListener mBannerViewItemClick;
    private BannerOption mOption;
    /**
     * Page image size in pixels, computed by setOption; both stay 0 until it runs.
     */
    private int photoWidth = 0;
    private int photoHeight = 0;
    private boolean bCanShowBigPicture;
    private ArrayList<Banner> mBanners;
    /**
     * Resource ids of the selected and unselected dot icons; 0 means the attribute was not set,
     * and the dot code falls back to the white and black point drawables.
     */
    private final int positselIcon;
    private final int positunselIcon;
    /**
     * Styled indicator gravity; when nonzero, setBanners applies it to the dot container each time
     * it is called.
     */
    private final int gravity;
    private BannerPageAdapter mBannerPageAdapter;

    public interface OnBannerItemClickListener {
        void onItemClick(Banner banner);
    }

    public interface OnBannerViewShowListener {
    }

    public ShadowedBannerView(Context context) {
        this(context, null);
    }

    public ShadowedBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute values must be read before the layout is inflated. initViews runs later, from
     * onFinishInflate, so the child views are not looked up here.
     */
    public ShadowedBannerView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                StyleableRes.ShadowedBannerView);
        positselIcon = typedArray.getResourceId(StyleableRes.ShadowedBannerView_pointselicon,0);
        positunselIcon = typedArray.getResourceId(StyleableRes.ShadowedBannerView_pointunselicon,0);
        gravity = typedArray.getInt(StyleableRes.ShadowedBannerView_indicatorGravity,0);
        typedArray.recycle();
        inflate(context, attrs);
    }

    /**
     * Sizing settings for the carousel, built with chained setters. The standard width and height
     * give only the image aspect ratio; setOption divides by the standard width, so it must not be
     * 0. A view width of 0 means the screen width is used.
     */
    public static class BannerOption {
        private final int mPhotoStandardWidth;
        private final int mPhotoStandardHeight;
        private ViewPager.PageTransformer pageTransformer;

        private int mCornerRadiusPixels = 0;
        private int mShadowSize = 0;
        private int mPageMargin = 0;
        private int mLeftPadding = 0;
        private int mRightPadding = 0;
        private int mViewWidth = 0;

        public BannerOption(int photoStandardWidth, int photoStandardHeight) {
            mPhotoStandardWidth = photoStandardWidth;
            mPhotoStandardHeight = photoStandardHeight;
        }

        public BannerOption setLeftPadding(int leftPadding) {
            mLeftPadding = leftPadding;
            return this;
        }

        public BannerOption setRightPadding(int rightPadding) {
            mRightPadding = rightPadding;
            return this;
        }

        public BannerOption setPageMargin(int pageMargin) {
            mPageMargin = pageMargin;
            return this;
        }

        public BannerOption setCornerRadiusPixels(int cornerRadiusPixels) {
            mCornerRadiusPixels = cornerRadiusPixels;
            return this;
        }

        public BannerOption setShadowSize(int shadowSize) {
            mShadowSize = shadowSize;
            return this;
        }

        public BannerOption setViewWidth(int width) {
            mViewWidth = width;
            return this;
        }

        public BannerOption setPageTransformer(ViewPager.PageTransformer pageTransformer) {
            this.pageTransformer = pageTransformer;
            return this;
        }

        int getCornerRadiusPixels() {
            return mCornerRadiusPixels;
        }

        int getLeftPadding() {
            return mLeftPadding;
        }

        int getPhotoStandardHeight() {
            return mPhotoStandardHeight;
        }

        int getPhotoStandardWidth() {
            return mPhotoStandardWidth;
        }

        int getRightPadding() {
            return mRightPadding;
        }

        int getPageMargin() {
            return mPageMargin;
        }

        int getShadowSize() {
            return mShadowSize;
        }

        int getViewWidth() {
            return mViewWidth;
        }
    }

    /**
     * Builds one page view per banner. It reads photoWidth, photoHeight and mOption from the outer
     * view, so setOption must have run first.
     */
    private class BannerPageAdapter extends PagerAdapter {
        private ArrayList<Banner> banners;
        private final Context mContext;

        BannerPageAdapter(Context c, ArrayList<Banner> banners) {
            this.mContext = c;
            this.banners = banners;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // No banners, or a null list, gives zero pages.
            if (banners == null || banners.isEmpty()) {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Banner showpos;
            // A position past the end shows the last banner instead of failing.
            if (position >= banners.size()) {
                showpos = banners.get(banners.size() - 1);
            } else {
                showpos = banners.get(position);
            }
            final Banner banner = showpos;

            View view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_banner_view, null);
            RelativeLayout rlBannerContainer = view.findViewById(ViewIds.rl_banner_container);
            CornerImageView imgBanner = view.findViewById(ViewIds.img_banner);
            ImageView imgVideoPlay = view.findViewById(ViewIds.img_video_play);
            // The image keeps the size computed in setOption and is centered in its container,
            // which leaves room around it for the shadow.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(photoWidth, photoHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imgBanner.setLayoutParams(layoutParams);

            if (banner.isVideoRoute()) {
                imgVideoPlay.setVisibility(VISIBLE);
            } else {
                imgVideoPlay.setVisibility(GONE);
            }

            ImageLoaderFactory.INSTANCE.getInstance().displayImage(banner.image(), imgBanner);
            if (mOption.getCornerRadiusPixels() != 0) {
                imgBanner.setCorner(mOption.getCornerRadiusPixels(),
                        mOption.getCornerRadiusPixels(),
                        mOption.getCornerRadiusPixels(),
                        mOption.getCornerRadiusPixels());
            }
            // The shadow background goes on the container, not the image, using the same corner
            // radius as the image.
            new ShadowDrawable.Builder(rlBannerContainer)
                    .setBgColor(v2.ResourceUtils.getColor(getContext(), ColorRes.white))
                    .setShapeRadius(mOption.getCornerRadiusPixels())
                    .setShadowColor(v2.ResourceUtils.getColor(getContext(), ColorRes.black_10))
                    .setShadowWidth(mOption.getShadowSize())
                    .build();

            // Order matters: the listener is told first, and then a non-empty route takes
            // precedence over every mode.
            imgBanner.setOnClickListener(v -> {
                if (mBannerViewItemClick != null) {
                    mBannerViewItemClick.onItemClick(banner);
                }
                if (!TextUtils.isEmpty(banner.getRoute())) {
                    PageRouter.INSTANCE.openUrl((Activity)getContext(), banner.getRoute(), new JsonMap());
                    return;
                }
                if (banner.getMode() == 1) {
                    ARouter.getInstance().build("/webview/web/webview")
                            .withString("url", banner.linkUrl())
                            .withString("title", banner.text())
                            .navigation();
                } else if (banner.getMode() == 2) {
                    // Mode 2 fills the bonus URL pattern with the current user id and app type.
                    String url = String.format(RendaVelAppUrlSuffix.kBonusUrl.value(), AccountImpl.instance().getUserId(), AppStatus.getAppHelper().getAppType());
                    PageRouter.INSTANCE.openUrl((Activity)mContext, url, new JsonMap());
                }else if (banner.getMode() == 3) {
                    Action.Companion.doAction(getContext(), banner.action());
                } else {
                    // Any other mode opens the picture viewer only when big-picture viewing was
                    // enabled; otherwise the tap does nothing beyond the listener.
                    if (bCanShowBigPicture) {
                        ArrayList<Picture> pictures = new ArrayList<>();

                        // The index counts the non-video banners at or before the tapped position,
                        // minus one, so it points into the image-only list. Example: with image,
                        // video, image, image and a tap at position 2, positions 0 and 2 count, so
                        // the index is 1, which is the second entry of the three-picture list.
                        int currentIndex = -1;
                        for (int i = 0; i < banners.size(); i++) {
                            if (banners.get(i).isVideoRoute()){
                                continue;
                            }
                            if (i <= position) {
                                currentIndex++;
                            }
                            pictures.add(new Picture(banners.get(i).image(), false));
                        }

                        PictureService service = (PictureService) ARouter.getInstance()
                                .build("/image_select/service/picture/operation")
                                .navigation();
                        service.openPicture(mContext, pictures, null,
                                new ShowBigPictureOption().setCurrentIndex(currentIndex), 0);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page after
         * notifyDataSetChanged, so a replaced banner list is redrawn.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        void setBanners(ArrayList<Banner> banners) {
            this.banners = banners;
            notifyDataSetChanged();
        }
    }

    private void setBannerWidthAndHeight(int width, int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        autoScrollPoster.setLayoutParams(layoutParams);
    }

    private void setPageMargin(int pageMargin) {
        autoScrollPoster.setPageMargin(pageMargin);
    }

    private void setPagePadding(int left, int right) {
        autoScrollPoster.setPadding(left, 0, right, 0);
    }

    public void hidePointers() {
        if (null != pointContainer) {
            pointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the banner layout into this view itself; subclasses can override it to use another
     * layout.
     */
    protected void inflate(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.view_banner, this);
    }

    /**
     * Resets big-picture viewing to off, so setCanShowBigPicture only takes effect if it is called
     * after inflation.
     */
    protected void initViews() {
        bCanShowBigPicture = false;

        autoScrollPoster = findViewById(ViewIds.autoScrollPoster);

        autoScrollPoster.setAutoPlay(true);

        pointContainer = findViewById(ViewIds.pointContainer);

        ///设置自动播放切换的时间间隔
        autoScrollPoster.setIntervalMillSeconds(K_BANNER_AUTO_SCROLL_DURATION);
        autoScrollPoster.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getBannerViewItemShow();

                if (mPoints != null) {
                    for (int i = 0; i < mPoints.size(); i++) {
                        if (i == position % mPoints.size()) {
                            mPoints.get(i).setImageResource(positselIcon == 0 ?
                                                            DrawableIds.white_point_banner :positselIcon);
                        } else {
                            mPoints.get(i).setImageResource(positunselIcon == 0 ?
                                                            DrawableIds.black_point_banner: positunselIcon);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setAutoPlay(boolean auto) {
        autoScrollPoster.setAutoPlay(auto);
    }

    private OnBannerViewShowListener getBannerViewItemShow() {
        return null;
    }

    public void setBannerViewItemClick(OnBannerItemClickListener l) {
        mBannerViewItemClick = l;
    }

    public void setBannerViewShow(OnBannerViewShowListener l) {
    }

    /**
     * Sets gravity and a top margin in dp on the dot container, then delegates. A nonzero styled
     * gravity is applied again inside the delegate and replaces the gravity passed here.
     */
    public void setBanners(ArrayList<Banner> banners, int gravity, int marginsdp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointContainer.getLayoutParams();
        params.gravity = gravity;
        params.topMargin = AutoSizeUtils.dp2px(getContext() ,marginsdp);
        setBanners(banners);
    }

    /**
     * Copies the input into the one list that the adapter also holds; a null input leaves it
     * empty.
     */
    public void setBanners(ArrayList<Banner> banners) {
        pointContainer.removeAllViews();
        if (gravity != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pointContainer.getLayoutParams();
            params.gravity = gravity;
            params.rightMargin = 0;
            pointContainer.setLayoutParams(params);
        }

        if (null == mBanners) {
            mBanners = new ArrayList<>();
        } else {
            mBanners.clear();
        }

        if (null != banners) {
            mBanners.addAll(banners);
        }

        // The adapter is attached only once; later calls just swap in the list and refresh it.
        if (null == mBannerPageAdapter) {
            mBannerPageAdapter = new BannerPageAdapter(getContext(), mBanners);
            autoScrollPoster.setAdapter(mBannerPageAdapter);
        } else {
            mBannerPageAdapter.setBanners(mBanners);
        }

        mPoints.clear();
        // Dots are built only for two or more banners, each with a 5dp left margin, and the first
        // one starts as selected.
        if (mBanners.size() > 1) {
            for (int i = 0; i < mBanners.size(); i++) {
                ImageView point = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DeviceUtils.dpToPx(5.0f, getContext()), 0, 0, 0);
                point.setLayoutParams(params);
                if (i == 0) {
                    point.setImageResource(positselIcon == 0 ?
                            DrawableIds.white_point_banner :positselIcon);
                } else {
                    point.setImageResource(positunselIcon == 0 ?
                            DrawableIds.black_point_banner: positunselIcon);
                }
                pointContainer.addView(point);
                mPoints.add(point);
            }
        }
    }

    public void setCanShowBigPicture(boolean canShowBigPicture) {
        bCanShowBigPicture = canShowBigPicture;
    }

    public void setPageCount(int pageCount) {
        autoScrollPoster.setInfinitePage(pageCount);
    }

    /**
     * Example: screen width 1080, paddings 40 and 40, standard size 750x300 and shadow 10 give a
     * photo of 1000x400 (multiplied before dividing, so there is no early truncation) and a pager
     * height of 420.
     */
    public void setOption(BannerOption option) {
        mOption = option;
        int viewWidth;
        if (mOption.getViewWidth() == 0) {
            viewWidth = DeviceUtils.getDeviceScreenWidth(getContext());
        } else {
            viewWidth = mOption.getViewWidth();
        }

        photoWidth = viewWidth
                - mOption.getLeftPadding()
                - mOption.getRightPadding();
        photoHeight = photoWidth * mOption.getPhotoStandardHeight() / mOption.getPhotoStandardWidth();
        setBannerWidthAndHeight(viewWidth,
                photoHeight + mOption.getShadowSize() * 2);

        // Margin and paddings shrink by the shadow size, so the shadow sits in the page spacing.
        // Example: margin 20 becomes 0, and paddings 40 become 30.
        setPageMargin(mOption.getPageMargin() - mOption.getShadowSize() * 2);
        setPagePadding(mOption.getLeftPadding() - mOption.getShadowSize(),
                mOption.getRightPadding() - mOption.getShadowSize());
        // The dots get end padding equal to the page margin.
        pointContainer.setPaddingRelative(0,0, mOption.getPageMargin(),0);
        if (null != option.pageTransformer) {
            autoScrollPoster.setPageTransformer(true, option.pageTransformer);
        }
    }

    public void setPageScrollSetCurrent(Boolean need) {
        autoScrollPoster.setPageScrollSetCurrent(need);
    }

    /**
     * Does nothing before initViews has found the dot container.
     */
    public void showPointers() {
        if (null != pointContainer) {
            pointContainer.setVisibility(View.VISIBLE);
        }
    }
}
