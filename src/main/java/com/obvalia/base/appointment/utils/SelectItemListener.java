package com.obvalia.base.appointment.utils;

import cn.cydevex.ui.widget.EditSheet;

import callback.ResultCallback;

/**
 * Adapts an EditSheet item selection to a ResultCallback by passing the selected item's id on
 * unchanged.
 */
public final class SelectItemListener implements EditSheet.OnEditItemSelectedListener {
    public final ResultCallback action;

    public SelectItemListener(ResultCallback action) {
        this.action = action;
    }

    @Override
    public final void onEditItemSelected(int result) {
        this.action.invoke(result);
    }
}
