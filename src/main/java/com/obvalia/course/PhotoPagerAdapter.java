/*
 * Pages through photos at full size, one page per photo, each a freshly inflated view showing the
 * photo's origin image. instantiateItem adds the page to the container and returns the view itself
 * as the page key. That lets isViewFromObject compare by identity and lets destroyItem remove that
 * same view.
 */
package com.obvalia.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoaderFactory;

import com.obvalia.image.InnerPhoto;

import java.util.ArrayList;

/**
 * 照片墙
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<InnerPhoto> photos;

    public PhotoPagerAdapter(Context context, ArrayList<InnerPhoto> photos) {
        mContext = context;
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null photo list gives zero pages.
        if (null == photos) {
            return 0;
        } else {
            return photos.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.view_official_avatar,
                container, false);
        InnerPhoto photo = photos.get(position);
        ImageView ivPreface = viewItem.findViewById(R.id.imvPreface);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.getOriginStr(), ivPreface);
        container.addView(viewItem);
        return viewItem;
    }
}
