package com.obvalia.talk.baselogic;

/** Holds styleable arrays and attribute indexes copied from the generated R.styleable class. */
public final class StyleableRes {
    private StyleableRes() {
    }

    public static int[] MaxHeightPopUpActionSheet = R.styleable.MaxHeightPopUpActionSheet;
    public static int MaxHeightPopUpActionSheet_maxHeight = R.styleable.MaxHeightPopUpActionSheet_maxHeight;
    public static int[] ShadowedBannerView = R.styleable.ShadowedBannerView;
    public static int ShadowedBannerView_indicatorGravity = R.styleable.ShadowedBannerView_indicatorGravity;
    public static int ShadowedBannerView_pointselicon = R.styleable.ShadowedBannerView_pointselicon;
    public static int ShadowedBannerView_pointunselicon = R.styleable.ShadowedBannerView_pointunselicon;
    public static int[] StatusViewType = R.styleable.StatusViewType;
    public static int StatusViewType_type = R.styleable.StatusViewType_type;
}
