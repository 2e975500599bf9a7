/*
 * Wraps the sticker grid and a close button inside one inflated layout. initStickerListView sets
 * up a grid with the given column count and an adapter seeded with the current effects. It then
 * asks StickerConfigManager for the sticker list asynchronously and swaps that list into the
 * adapter. The initialized flag is set only on success, so a failed load lets the next call build
 * the grid again.
 */
package com.rendavel.classroom.faceunity.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effect.Effect;
import app.face.EffectCallback;
import layout.IdResources;
import app.layout.LayoutIds;

import java.util.List;

import sticker.StickerConfigManager;

class ARStickerView extends FrameLayout {

    /**
     * Lets the owner react to the close button without the view knowing how it is hidden.
     */
    public interface OnClickCloseListener {
        void onClickClose();
    }

    private RecyclerView mStickerListView;
    private StickerAdapter mStickerAdapter;
    /**
     * Becomes true only once the sticker list callback succeeds; until then, every call to
     * initStickerListView builds a new layout manager and adapter.
     */
    private boolean bStickerListViewInitialized;
    private EffectCallback mOnFaceUnityControlListener = null;
    private OnClickCloseListener mOnClickClose;

    public ARStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.sticker_layout, this);

        mStickerListView = findViewById(IdResources.sticker_listView);

        ImageView imgClose = findViewById(IdResources.imvClose);
        // Without a registered listener, tapping close does nothing.
        imgClose.setOnClickListener(view -> {
            if(mOnClickClose != null) {
                mOnClickClose.onClickClose();
            }
        });
    }

    /**
     * itemWidth is the cell side in px and columnCount is the grid's span count.
     */
    public void initStickerListView(int itemWidth, int columnCount) {
        if (bStickerListViewInitialized) {
            return;
        }
        mStickerListView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        // The adapter starts with the effects StickerConfigManager already holds and receives the
        // listener set so far; both can be replaced later.
        mStickerAdapter = new StickerAdapter(getContext(), StickerConfigManager.instance().getEffects(), itemWidth, mOnFaceUnityControlListener);
        mStickerListView.setAdapter(mStickerAdapter);
        StickerConfigManager.instance().getStickerConfigList(new StickerConfigManager.StickerListCallback() {
            @Override
            public void onGetStickerList(List<Effect> stickers) {
                mStickerAdapter.setEffects(stickers);
                bStickerListViewInitialized = true;
            }

            @Override
            public void onGetStickerFailed(String msg) {
                // Leaving the flag false makes the next initStickerListView call retry the whole
                // setup.
                bStickerListViewInitialized = false;
            }
        });
    }


    /**
     * The listener is stored so an adapter created later gets it, and an existing adapter is
     * updated at once.
     */
    public void setOnFaceUnityControlListener(EffectCallback listener) {
        mOnFaceUnityControlListener = listener;
        if(mStickerAdapter != null) {
            mStickerAdapter.setOnFaceUnityControlListener(listener);
        }
    }

    public void setOnClickClose(OnClickCloseListener onClickClose) {
        this.mOnClickClose = onClickClose;
    }
}
