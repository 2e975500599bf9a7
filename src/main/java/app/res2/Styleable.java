package app.res2;

import com.rendavel.syvetor.R;

/** Holds styleable attribute indexes from the generated R.styleable class, one field per index. */
public final class Styleable {
    private Styleable() {
    }

    public static int PullToRefresh_ptrHeaderBackground = R.styleable.PullToRefresh_ptrHeaderBackground;
    public static int PullToRefresh_ptrRotateDrawableWhilePulling = R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling;
    public static int PullToRefresh_ptrRotateOrientation = R.styleable.PullToRefresh_ptrRotateOrientation;
}
