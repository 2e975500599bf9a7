package app.res2;

import com.rendavel.syvetor.R;

/** Holds dimen resource ids from the generated R.dimen class, one field per resource. */
public final class DimenRes {
    private DimenRes() {
    }

    public static int space_5 = R.dimen.space_5;
}
