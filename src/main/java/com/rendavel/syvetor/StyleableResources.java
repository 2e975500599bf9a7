package com.rendavel.syvetor;

/** Holds the volume bar view's styleable resources, copied from the generated R.styleable class. */
public final class StyleableResources {
    private StyleableResources() {
    }

    public static int[] VolumeBarView = R.styleable.VolumeBarView;
    public static int VolumeBarView_barCount = R.styleable.VolumeBarView_barCount;
    public static int VolumeBarView_barWidth = R.styleable.VolumeBarView_barWidth;
    public static int VolumeBarView_barGap = R.styleable.VolumeBarView_barGap;
    public static int VolumeBarView_barCornerRadius = R.styleable.VolumeBarView_barCornerRadius;
    public static int VolumeBarView_barColor = R.styleable.VolumeBarView_barColor;
    public static int VolumeBarView_amplify = R.styleable.VolumeBarView_amplify;
    public static int VolumeBarView_minHalfHeightRatio = R.styleable.VolumeBarView_minHalfHeightRatio;
    public static int VolumeBarView_attackMs = R.styleable.VolumeBarView_attackMs;
    public static int VolumeBarView_releaseMs = R.styleable.VolumeBarView_releaseMs;
    public static int VolumeBarView_jitterPercent = R.styleable.VolumeBarView_jitterPercent;
    public static int VolumeBarView_centerBias = R.styleable.VolumeBarView_centerBias;
}
