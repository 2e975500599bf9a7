/*
 * Collects the settings for a full-size picture viewer: which picture opens first, whether
 * pictures can be selected and how many, and flags for tipBlankClose, share buttons and immersive
 * padding. Every setter returns this, so options chain in one expression, and the class is
 * Serializable, so the whole option set can be passed along as one value.
 */
package com.obvalia.talk.baseservice.picture;

import java.io.Serializable;

/**
 * 查看大图选项
 * <p>
 * 可以选将大图是否可以选择，可以设置最大选择数量，默认为9
 */

public class ShowBigPictureOption implements Serializable {
    /**
     * Defaults are index 0, up to 9 selections, selection off, tipBlankClose off, share buttons
     * shown and immersive padding on.
     */
    private int currentIndex = 0;
    private int maxSelectCount = 9;
    private boolean selectAble = false;
    private boolean tipBlankClose = false;
    private boolean showShareButtons = true;
    private boolean needImmersivePadding = true;

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 设置默认当前显示位置
     *
     * @param currentIndex 当前位置索引，从0开始
     * @return 选项
     */
    public ShowBigPictureOption setCurrentIndex(int currentIndex) {
        // No range check is made; a negative index or one past the picture count is stored as
        // given.
        this.currentIndex = currentIndex;
        return this;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /**
     * 设置大图可选择时最多可选择数量
     *
     * @param maxSelectCount 最多可选择数量，默认为9
     * @return 选项
     */
    public ShowBigPictureOption setMaxSelectCount(int maxSelectCount) {
        // Stored without a check, so 0 or a negative count is kept as given.
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public boolean isSelectAble() {
        return selectAble;
    }

    /**
     * 设定图片是否可以选择。默认不可以选择
     *
     * @param selectAble true 表示图片可选择，false表示图片不可选，默认false
     * @return 选项
     */
    public ShowBigPictureOption setSelectAble(boolean selectAble) {
        this.selectAble = selectAble;
        return this;
    }

    public boolean isTipBlankClose() {
        return tipBlankClose;
    }

    /**
     * Only stores the flag; the code here does no closing itself.
     */
    public ShowBigPictureOption setTipBlankClose(boolean tipBlankClose) {
        this.tipBlankClose = tipBlankClose;
        return this;
    }

    public boolean isShowShareButtons() {
        return showShareButtons;
    }

    /**
     * 设置是否显示分享按钮
     */
    public ShowBigPictureOption setShowShareButtons(boolean showShareButtons) {
        this.showShareButtons = showShareButtons;
        return this;
    }

    /**
     * 是否需要 沉浸式留出空位
     */
    public boolean isNeedImmersivePadding() {
        return needImmersivePadding;
    }

    /**
     * The setter name drops the "need" of the field and getter, but it sets the same flag.
     */
    public ShowBigPictureOption setImmersivePadding(boolean needImmersivePadding) {
        this.needImmersivePadding = needImmersivePadding;
        return this;
    }
}
