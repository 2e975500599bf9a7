/*
 * Binds one menu label into an MrdMenuItemView. Each bind sets the text, stores the position as
 * the view's tag, and marks the item selected when the position equals selIndex. It then attaches
 * the shared click listener, which can read the tag to learn which row was tapped. setSelIndex
 * only changes the field, so the highlight moves only after the views are bound again.
 */
package com.rendavel.syvetor.mrd.adapter;

import android.view.View;

import com.alvevel.business.recycler.ItemBinder;
import com.rendavel.syvetor.mrd.view.MrdMenuItemView;

public class MrdMenuItemBinder extends ItemBinder<MrdMenuItemView> {
    private String text;
    private int selIndex;
    private View.OnClickListener onClickListener;

    public MrdMenuItemBinder(String text, int selIndex, View.OnClickListener onClickListener) {
        super(MrdMenuItemView.class);
        this.text = text;
        this.selIndex = selIndex;
        this.onClickListener = onClickListener;
    }

    @Override
    public void bindItemHolder(MrdMenuItemView menuItemView, int position, int type) {
        menuItemView.setName(text);
        menuItemView.setTag(position);
        menuItemView.setItemSelected(position == selIndex);
        menuItemView.setOnClickListener(onClickListener);
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }
}
