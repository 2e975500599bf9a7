/*
 * Lets the user gather photos for a course's courseware, optionally per level, and upload them.
 * The course id and level list arrive through the intent built by open. Without levels, the photos
 * stored for level 0 are fetched once in onCreate; with levels, each level change from the header
 * reloads the grid for that level. Photos picked elsewhere arrive as an event and are appended,
 * and the sort screen is opened with the adapter's photos. The nav bar action checks the level and
 * photo count, uploads the photos, saves the result for the course and level, and closes on
 * success.
 */
package com.obvalia.course.detail.single.official;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.list.HeaderGridView;
import cn.obvalia.picture.PhotosSortActivity;
import cn.obvalia.picture.operation.PictureUploader;
import cn.obvalia.picture.utils.PhotoPickerAdapter;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Level;
import com.obvalia.course.operation.OfficialCourseWareApi;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import java.util.ArrayList;

public class OfficialCourseUploadPhotoActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements CoursePhotoUploadHeader.HeaderActionListener {
    private CoursePhotoUploadHeader header;
    private HeaderGridView gvPhotos;
    private PhotoPickerAdapter mAdapter;

    /**
     * Null or empty means the course has no levels, so no level choice is required and level 0 is
     * used.
     */
    private ArrayList<Level> mLevels = null;
    private long mCourseId;
    /**
     * Stays null until the header reports a level; it also marks the latest request so that stale
     * level responses can be ignored.
     */
    private Level mSelectedLevel;
    private static final String K_OBJECT_LEVELS = "levels";
    private static final String K_OBJECT_COURSE_ID = "course_id";
    private static final int K_GRID_VIEW_COLUMN = 4;

    public static void open(Context context, long courseId, ArrayList<Level> levels) {
        Intent intent = new Intent(context, OfficialCourseUploadPhotoActivity.class);
        intent.putExtra(K_OBJECT_LEVELS, levels);
        intent.putExtra(K_OBJECT_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_course_upload_photo;
    }

    @Override
    protected void getViews() {
        gvPhotos = findViewById(CourseResourceIds.gvPhotos);
    }

    @Override
    protected boolean initData() {
        // Unchecked cast of the serialized list put in by open; it is null if the activity is
        // started without that extra.
        mLevels = (ArrayList<Level>) getIntent().getSerializableExtra(K_OBJECT_LEVELS);
        // Defaults to 0 when the extra is missing.
        mCourseId = getIntent().getLongExtra(K_OBJECT_COURSE_ID, 0);
        mAdapter = new PhotoPickerAdapter(this, null, 500);
        return true;
    }

    @Override
    protected void initViews() {
        // The header is built from the level list; its action callback is wired later in
        // registerListeners, which reads this field.
        header = new CoursePhotoUploadHeader(this, mLevels);

        gvPhotos.setClipChildren(false);
        int space = DeviceUtils.dpToPx(2, this);
        gvPhotos.setNumColumns(K_GRID_VIEW_COLUMN);
        gvPhotos.setHorizontalSpacing(space);
        gvPhotos.setVerticalSpacing(space);
        gvPhotos.addHeaderView(header.getLayoutView());
        gvPhotos.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request code used when opening the photo sort screen
        if (requestCode == 1234) {
            // Refreshes the grid after returning from the sort screen, whatever the result code.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickSortPhotos() {
        PhotosSortActivity.open(this, mAdapter.getPhotos(), 1234);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips the initial fetch if the activity was already torn down during base setup.
        if (isDestroy()) {
            return;
        }

        // Without levels, loads the existing photos for level 0 and appends them; a failure only
        // shows a toast.
        if (mLevels == null || mLevels.isEmpty()) {
            OfficialCourseWareApi.getOfficialCourseWare(this, mCourseId, 0,  0, new OfficialCourseWareApi.OnGetOfficialCourseWareListener() {
                @Override
                public void onGetOfficialCourseFailed(String errorString) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(errorString);
                }

                @Override
                public void onGetOfficialCourseSuccess(ArrayList<InnerContent> innerContents, boolean hasMore) {
                    ArrayList<InnerPhoto> photos = new ArrayList<>();
                    for (InnerContent content : innerContents) {
                        photos.add(content.getInnerPhoto());
                    }
                    mAdapter.addPhotos(photos);
                }
            });
        }
    }

    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);

        if (eventMessage.getEventType() == EventTypePicture.kInnerPhotoSelected) {
            // The event data is a list of local file paths, which are turned into photo entries
            // and appended to the current list.
            ArrayList<String> localPics = (ArrayList<String>) eventMessage.getData();
            mAdapter.addPhotos(PictureUploader.createLocalInnerPhotos(localPics));
        }
    }

    @Override
    public void onLevelChanged(Level level) {
        this.mSelectedLevel = level;
        OfficialCourseWareApi.getOfficialCourseWare(this, mCourseId, level.levelId(),  0, new OfficialCourseWareApi.OnGetOfficialCourseWareListener() {
            @Override
            public void onGetOfficialCourseFailed(String errorString) {
                // Each response is tied to the level that started it; if another level was picked
                // in the meantime, the result is dropped so only the latest level fills the grid.
                // A failure for the current level also empties the grid.
                if (level != mSelectedLevel) {
                    return;
                }
                mAdapter.clear();
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(errorString);
            }

            @Override
            public void onGetOfficialCourseSuccess(ArrayList<InnerContent> innerContents, boolean hasMore) {
                if (level != mSelectedLevel) {
                    return;
                }
                mAdapter.clear();
                ArrayList<InnerPhoto> photos = new ArrayList<>();
                for (InnerContent content : innerContents) {
                    photos.add(content.getInnerPhoto());
                }
                mAdapter.addPhotos(photos);
            }
        });
    }

    @Override
    protected void onNavBarRightViewClick() {
        // A level must be chosen only when levels exist.
        if (mLevels != null && !mLevels.isEmpty() && mSelectedLevel == null) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.official_course_select_level);
            return;
        }

        DeviceUtils.hideSoftInput(this);

        // At least six photos are needed before upload; for example, five photos stop here with a
        // toast.
        if (mAdapter.getPhotos().size() < 6) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "请至少添加6张图片" : "Please add at least 6 pictures");
            return;
        }

        ProgressHUD.showProgressHUB(this);
        // Uploads first, then passes the returned array to the save call with the selected level
        // id, or 0 when none is selected. Temporary files are deleted only after a successful
        // save, and then the screen closes.
        PictureUploader.uploadInnerPhotos(OfficialCourseUploadPhotoActivity.this, mAdapter.getPhotos(), null, array ->
                OfficialCourseWareApi.setOfficialCourseWare(OfficialCourseUploadPhotoActivity.this, mCourseId, mSelectedLevel != null ? mSelectedLevel.levelId() : 0, array, new OfficialCourseWareApi.OnSetCourseWareListener() {
                    @Override
                    public void onSetCourseWareFailed(String errorString) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(errorString);
                    }

                    @Override
                    public void onSetCourseWareSuccess() {
                        if (mAdapter != null) {
                            PictureUploader.deleteTemplateFiles(mAdapter.getPhotos());
                        }
                        finish();
                    }
                }));

    }

    @Override
    protected void registerListeners() {
        header.setOnHeaderAction(this);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
