package com.obvalia.talk.baseui;

import com.obvalia.talk.baselogic.R;

/**
 * Styleable attribute sets and indexes of the base UI widgets.
 */
public final class ResourceIds {
    public static int[] AnimationView = R.styleable.AnimationView;
    public static int AnimationView_anim_autoPlay = R.styleable.AnimationView_anim_autoPlay;
    public static int AnimationView_anim_loop = R.styleable.AnimationView_anim_loop;
    public static int AnimationView_anim_rawRes = R.styleable.AnimationView_anim_rawRes;
    public static int AnimationView_anim_repeatCount = R.styleable.AnimationView_anim_repeatCount;
    public static int AnimationView_anim_repeatMode = R.styleable.AnimationView_anim_repeatMode;
    public static int[] CornerImageView = R.styleable.CornerImageView;
    public static int CornerImageView_corner = R.styleable.CornerImageView_corner;
    public static int CornerImageView_left_bottom = R.styleable.CornerImageView_left_bottom;
    public static int CornerImageView_left_top = R.styleable.CornerImageView_left_top;
    public static int CornerImageView_right_bottom = R.styleable.CornerImageView_right_bottom;
    public static int CornerImageView_right_top = R.styleable.CornerImageView_right_top;
    public static int[] MaxHeightNestedScrollView = R.styleable.MaxHeightNestedScrollView;
    public static int MaxHeightNestedScrollView_maxHeight = R.styleable.MaxHeightNestedScrollView_maxHeight;
    public static int[] ShadowLayout = R.styleable.ShadowLayout;
    public static int ShadowLayout_sl_cornerRadius = R.styleable.ShadowLayout_sl_cornerRadius;
    public static int ShadowLayout_sl_dx = R.styleable.ShadowLayout_sl_dx;
    public static int ShadowLayout_sl_dy = R.styleable.ShadowLayout_sl_dy;
    public static int ShadowLayout_sl_shadowColor = R.styleable.ShadowLayout_sl_shadowColor;
    public static int ShadowLayout_sl_shadowRadius = R.styleable.ShadowLayout_sl_shadowRadius;
    public static int[] TextInputView = R.styleable.TextInputView;
    public static int TextInputView_hint = R.styleable.TextInputView_hint;
    public static int TextInputView_left_title = R.styleable.TextInputView_left_title;
    public static int TextInputView_singleLine = R.styleable.TextInputView_singleLine;
    public static int TextInputView_writable = R.styleable.TextInputView_writable;
    public static int[] navigationBar = R.styleable.navigationBar;
    public static int navigationBar_nBarBackImage = R.styleable.navigationBar_nBarBackImage;
    public static int navigationBar_nBarBackground = R.styleable.navigationBar_nBarBackground;
    public static int navigationBar_nBarCanBack = R.styleable.navigationBar_nBarCanBack;
    public static int navigationBar_nBarLeftText = R.styleable.navigationBar_nBarLeftText;
    public static int navigationBar_nBarRightImage = R.styleable.navigationBar_nBarRightImage;
    public static int navigationBar_nBarRightLeftImage = R.styleable.navigationBar_nBarRightLeftImage;
    public static int navigationBar_nBarRightLeftShow = R.styleable.navigationBar_nBarRightLeftShow;
    public static int navigationBar_nBarRightText = R.styleable.navigationBar_nBarRightText;
    public static int navigationBar_nBarShowShadow = R.styleable.navigationBar_nBarShowShadow;
    public static int navigationBar_nBarTitle = R.styleable.navigationBar_nBarTitle;

    private ResourceIds() {}
}
