/*
 * Shows a member's pictures as a grid of equal square cells and tracks which picture ids the user
 * has ticked. setData computes the cell edge from the screen width, getItemView applies it to each
 * inflated cell and keeps the child views in a PhotoViewHolder stored as the root's tag, and
 * onBindViewHolder fills a cell from the PictureInfo at its position. Edit mode, switched by edit,
 * shows the tick flag on every cell. The selected id list is shared by setSelected, the flag click
 * handler and getSelectedPhotoIds, and it is emptied whenever edit mode changes.
 */
package com.rendavel.profile.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderFactory;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileDrawables;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.account.AccountImpl;
import com.obvalia.image.PictureInfo;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseHeaderFooterAdapter {

    /**
     * Picture ids currently ticked; each id appears at most once because every add is guarded by a
     * contains check.
     */
    private final ArrayList<Long> mSelectedPhotoIds = new ArrayList<>();
    /**
     * Edge length in pixels of each square cell; it stays 0 until setData runs, so setData must be
     * called before cells are created or they get a 0 by 0 size.
     */
    private int mItemScale = 0;
    private OnItemViewCreatedListener mOnItemViewCreated;

    private final LayoutInflater mInflater = LayoutInflater.from(mContext);
    /**
     * When true every cell shows its tick flag and the edit-avatar overlay is never shown.
     */
    private boolean bEdit = false;

    public PhotoGridAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
        mSelectedPhotoIds.clear();
    }

    /**
     * Switching mode in either direction drops all ticks and rebinds every cell so flags and
     * overlays match the new mode.
     */
    public void edit(boolean bEdit) {
        this.bEdit = bEdit;
        mSelectedPhotoIds.clear();
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        PhotoViewHolder holder = new PhotoViewHolder();
        View root = mInflater.inflate(LayoutIds.view_servicer_photo, viewGroup,
                false);
        PhotoViewHolder.setPvPicture(holder, root.findViewById(ProfileViewIds.pvPicture));
        PhotoViewHolder.setImvFlag(holder, root.findViewById(ProfileViewIds.imvFlag));
        PhotoViewHolder.setVgEditAvatar(holder, root.findViewById(ProfileViewIds.vgEditAvatar));
        PhotoViewHolder.setRoot(holder, root);
        root.setTag(holder);
        // Either way the cell is forced to an mItemScale square; when params already exist they
        // are cast to RecyclerView.LayoutParams, so the parent must produce that type.
        if (root.getLayoutParams() == null) {
            root.setLayoutParams(new RecyclerView.LayoutParams(mItemScale,
                    mItemScale));
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
            lp.width = mItemScale;
            lp.height = mItemScale;
            root.setLayoutParams(lp);
        }
        return root;
    }

    /**
     * Returns the live list, not a copy, so callers see later changes and anything they change
     * affects which flags bind as selected.
     */
    public ArrayList<Long> getSelectedPhotoIds() {
        return this.mSelectedPhotoIds;
    }

    @Override
    protected void onBindViewHolder(int i, Object o) {
        onBindViewHolder(i, (PhotoViewHolder) o);
    }

    public void setData(int cols, int cellGap) {
        // Splits the screen width among cols cells after removing the cols - 1 gaps, truncating;
        // e.g. 1080 px wide, 3 columns and a 6 px gap give (1080 - 12) / 3 = 356. cols must not be
        // 0.
        mItemScale = (DeviceUtils.getDeviceScreenWidth(mContext) - (cols - 1) * cellGap) / cols;
    }

    public void setOnItemViewCreated(OnItemViewCreatedListener onItemViewCreated) {
        this.mOnItemViewCreated = onItemViewCreated;
    }

    /**
     * Toggles the id of the picture at position in the selection, then rebinds all cells so its
     * flag shows the change.
     */
    public void setSelected(int position) {
        PictureInfo pictureInfo = (PictureInfo) getItem(position);
        if (mSelectedPhotoIds.contains(pictureInfo.pictureId())) {
            mSelectedPhotoIds.remove(pictureInfo.pictureId());
        } else {
            mSelectedPhotoIds.add(pictureInfo.pictureId());
        }
        notifyDataSetChanged();
    }

    protected void onBindViewHolder(int position, PhotoViewHolder holder) {
        if (holder == null) {
            return;
        }
        final PictureInfo pictureInfo = (PictureInfo) getItem(position);
        // A first item whose owner id is 0 gets the add-photo drawable as its background instead
        // of a loaded image.
        if (position == 0 && pictureInfo.ownerId() == 0) {
            PhotoViewHolder.getPvPicture(holder).setBackgroundResource(
                    ProfileDrawables.bn_add_photo);
        } else {
            // Every other item loads its tiny image through the shared image loader.
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(pictureInfo.getTiny(),
                    PhotoViewHolder.getPvPicture(holder));
        }
        // Reset on every bind so a cell's overlay depends only on its current item and the mode,
        // never on what it showed before.
        PhotoViewHolder.getVgEditAvatar(holder).setVisibility(View.GONE);
        if (bEdit) {
            PhotoViewHolder.getImvFlag(holder).setVisibility(View.VISIBLE);
        } else {
            PhotoViewHolder.getImvFlag(holder).setVisibility(View.GONE);
            // Outside edit mode the second item shows the edit-avatar overlay when it belongs to
            // the signed-in user; in PhotoListQuery's list for one's own profile that index holds
            // the entry built from the owner.
            if (position == 1 && pictureInfo.ownerId() == AccountImpl.instance().getUserId()) {
                PhotoViewHolder.getVgEditAvatar(holder).setVisibility(View.VISIBLE);
            }
        }
        // Flag state is restored from the id list on every bind, because a cell's views can be
        // bound to a different item later.
        PhotoViewHolder.getImvFlag(holder).setSelected(mSelectedPhotoIds.contains(
                pictureInfo.pictureId()));
        // A click flips the flag and updates only the id list, without rebinding; e.g. an unticked
        // picture becomes ticked and its id is added, and a second click removes it again.
        PhotoViewHolder.getImvFlag(holder).setOnClickListener(view -> {
            PhotoViewHolder.getImvFlag(holder).setSelected(
                    !PhotoViewHolder.getImvFlag(holder).isSelected());
            if (PhotoViewHolder.getImvFlag(holder).isSelected()
                    && !mSelectedPhotoIds.contains(
                    pictureInfo.pictureId())) {
                mSelectedPhotoIds.add(pictureInfo.pictureId());
            } else if (!PhotoViewHolder.getImvFlag(holder).isSelected()
                    && mSelectedPhotoIds.contains(
                    pictureInfo.pictureId())) {
                mSelectedPhotoIds.remove(pictureInfo.pictureId());
            }
        });
        // Called after every bind, not only when a cell is first created.
        if (mOnItemViewCreated != null) {
            mOnItemViewCreated.onItemViewCreated(position, PhotoViewHolder.getRoot(holder));
        }
    }

    /**
     * Holds a cell's child views so binding needs no repeated lookups; it is reached only through
     * the static getters and setters.
     */
    static class PhotoViewHolder {
        private ImageView imvFlag;
        private ImageView pvPicture;
        private View root;
        private View vgEditAvatar;

        static ImageView getImvFlag(PhotoViewHolder photoViewHolder) {
            return photoViewHolder.imvFlag;
        }

        static ImageView getPvPicture(PhotoViewHolder photoViewHolder) {
            return photoViewHolder.pvPicture;
        }

        static View getRoot(PhotoViewHolder photoViewHolder) {
            return photoViewHolder.root;
        }

        static View getVgEditAvatar(PhotoViewHolder photoViewHolder) {
            return photoViewHolder.vgEditAvatar;
        }

        static void setImvFlag(PhotoViewHolder photoViewHolder,
                               ImageView imageView) {
            photoViewHolder.imvFlag = imageView;
        }

        static void setPvPicture(PhotoViewHolder photoViewHolder,
                                 ImageView imageView) {
            photoViewHolder.pvPicture = imageView;
        }

        static void setRoot(PhotoViewHolder photoViewHolder, View view) {
            photoViewHolder.root = view;
        }

        static void setVgEditAvatar(PhotoViewHolder photoViewHolder,
                                    View view) {
            photoViewHolder.vgEditAvatar = view;
        }
    }

    public interface OnItemViewCreatedListener {
        void onItemViewCreated(int i, View view);
    }
}
