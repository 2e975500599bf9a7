package com.rendavel.app.common;

import com.rendavel.syvetor.R;

/** Holds dimen resource ids from the generated R.dimen class, one field per resource. */
public final class DimenRes {
    private DimenRes() {
    }

    public static int space_6 = R.dimen.space_6;
    public static int space_8 = R.dimen.space_8;
}
