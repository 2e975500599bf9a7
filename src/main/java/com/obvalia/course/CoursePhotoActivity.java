/*
 * Shows course photos in a three-column grid and opens the full-size viewer when a photo is
 * tapped. open keeps the photo list in a static soft reference and puts only the optional title
 * into the intent. initData reads that reference later, so the list can be gone if memory was
 * reclaimed in between, and it returns false when the list is missing or empty. initViews uses
 * gvPhotos, which getViews assigns, and builds the title from the photo count.
 */
package com.obvalia.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import cn.obvalia.picture.ShowBigPictureActivity;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class CoursePhotoActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    /**
     * 课件
     */
    private static SoftReference<ArrayList<InnerPhoto>> sCoursePhotos;
    /**
     * 标题
     */
    private static final String K_OBJECT_TITLE = "title";
    /**
     * 课件
     */
    private ArrayList<InnerPhoto> mPhotos;
    /**
     * 列表
     */
    private GridView gvPhotos;
    /**
     * Built in initViewPictures; the click listener reads the items back from it.
     */
    private PhotoGridAdapter mAdapter;

    /**
     * 载入图片
     */
    private void initViewPictures() {
        // 3 dp converted to pixels for this screen, used for both grid gaps and passed to the
        // adapter along with the column count.
        int gapPix = DeviceUtils.dpToPx(3.0F, this);
        gvPhotos.setNumColumns(3);
        gvPhotos.setHorizontalSpacing(gapPix);
        gvPhotos.setVerticalSpacing(gapPix);
        mAdapter = new PhotoGridAdapter(this, mPhotos);
        mAdapter.setData(3, gapPix);
        gvPhotos.setAdapter(mAdapter);
        gvPhotos.setOnItemClickListener((adapterView, view, position, id) -> {
            // Gathers the original image string of every item so the viewer receives the full
            // list, with position picking the tapped one; for example, tapping the third cell
            // opens index 2.
            ArrayList<String> originImages = new ArrayList<>();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                InnerPhoto photo = (InnerPhoto) mAdapter.getItem(i);
                originImages.add(photo.getOriginStr());
            }
            ShowBigPictureActivity.Companion.open(this, originImages, position);
        });
    }


    public static void open(Context context, ArrayList<InnerPhoto> photos) {
        // A null title makes initViews fall back to the default title string.
        open(context, photos, null);
    }

    public static void open(Context context, ArrayList<InnerPhoto> photos, String title) {
        Intent intent = new Intent(context, CoursePhotoActivity.class);
        intent.putExtra(K_OBJECT_TITLE, title);
        // The list travels only through this static reference, not the intent, and each later open
        // call replaces it.
        sCoursePhotos = new SoftReference<ArrayList<InnerPhoto>>(photos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_picture;
    }

    @Override
    protected void getViews() {
        gvPhotos = findViewById(CourseResourceIds.gvPhotos);
    }

    @Override
    protected boolean initData() {

        // Null if open has not been called in this process or if the referenced list has been
        // cleared.
        mPhotos = sCoursePhotos != null ? sCoursePhotos.get() : null;

        return mPhotos != null && mPhotos.size() != 0;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra(K_OBJECT_TITLE);
        if (getMNavBar() != null) {
            // For example, five photos give the suffix "(5)".
            String suffix = "(" + (mPhotos != null ? mPhotos.size() : 0) + ")";
            // Treats both null and empty titles as missing.
            if (TextUtils.isEmpty(title)) {
                getMNavBar().setLeftText(getString(StringIds.my_course_pic_input_title) + suffix);
            } else {
                getMNavBar().setLeftText(title + suffix);
            }
        }
        initViewPictures();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

}
