package com.obvalia.base.appointment.utils;

import cn.cydevex.ui.widget.EditSheet;

import kotlin.jvm.functions.Function1;

/**
 * Adapts an EditSheet item selection to a callback by passing the selected item's id on
 * unchanged.
 */
public final class SelectItemListener implements EditSheet.OnEditItemSelectedListener {
    public final Function1<Integer, Void> action;

    public SelectItemListener(Function1<Integer, Void> action) {
        this.action = action;
    }

    @Override
    public final void onEditItemSelected(int result) {
        this.action.invoke(result);
    }
}
