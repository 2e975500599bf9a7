package cn.obvalia.talk.module.classroom.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnlineClassUserViewBinding extends ClassRoomUserViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.cartoon, 1);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvAudioClose, 2);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvChangeLevel, 3);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvLoading, 4);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvMicSwitch, 5);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvOperateClose, 6);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvPaintClose, 7);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.imvStar, 8);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.info_container, 9);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.ivNetworkStatus, 10);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.ivRotateCamera, 11);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvAutoOpenMsg, 12);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvCenterTip, 13);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvCountDown, 14);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvNetworkStatus, 15);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvNorneRio, 16);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvStarCount, 17);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.tvUserName, 18);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.vgStar, 19);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.viewChangeLevelMagnify, 20);
        sViewsWithIds.put(cn.obvalia.talk.module.classroom.classroom.ViewIds.vOfflineMask, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public OnlineClassUserViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OnlineClassUserViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.ViewGroup) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.ViewGroup) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
