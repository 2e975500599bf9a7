/*
 * Creates a new course, or edits the Course passed in, from a CourseCreateHeader form and a grid
 * of course photos. Sub-screens are launched with request codes. onActivityResult routes their
 * results into header setters and records what changed in the b*Changed flags. Photo-selection
 * events arrive in onEventMainThread. bPhotoSelectForLessonPhotos decides whether the selected
 * paths go into the photo grid or are cropped into a single preface photo. Submitting validates
 * the header, requires at least K_COURSE_PHOTO_MINIMUM_LIMIT photos, uploads them and passes the
 * upload result to mHeader.uploadCover. The CourseCreateListener callback onCreateSuccess then
 * caches the course, refreshes the account profile and finishes.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;

import app.media2.BitmapUtil;
import category.SubCategoryRegistry;
import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.picture.PictureUtil;
import cn.obvalia.picture.PhotosSortActivity;
import cn.obvalia.picture.operation.PictureUploader;
import cn.obvalia.picture.utils.PhotoCropUtils;
import cn.obvalia.picture.utils.PhotoPickerAdapter;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.ColorRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.create.list.CreatedCourseList;
import com.obvalia.course.create.model.CreateType;
import com.obvalia.course.databinding.CourseCreateBinding;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CourseCreateActivity extends
        BaseBindingActivity<LifecycleViewModel, CourseCreateBinding> implements CourseCreateHeader.CourseCreateListener {

    /**
     * Request codes dispatched in onActivityResult. They must stay distinct from each other, from
     * K_START_PHOTO_ZOOM (1003) and from the literal 1234 used for photo sorting.
     */
    public static final int K_REQUEST_CODE_GET_TIME_LENGTH = 1000;
    public static final int K_REQUEST_CODE_SELECT_CATEGORY = 1001;
    public static final int K_REQUEST_CODE_SELECT_SUB_CATEGORY = 1002;
    public static final int K_REQUEST_CODE_CLASS_INPUT = 1005;
    public static final int K_REQUEST_CODE_CREATE_CLASS = 1006;
    public static final int K_REQUEST_CODE_SET_CLASS_TIME = 1007;
    private static final int K_GRID_VIEW_COLUMN = 4;
    private static final String K_COURSE_OBJECT = "Course";
    private static final String K_CREATE_TYPE = "create_type";
    /**
     * Submission is refused while the grid holds fewer photos than this.
     */
    public static final int K_COURSE_PHOTO_MINIMUM_LIMIT = 6;

    private CourseCreateHeader mHeader;
    /**
     * Set in initData: true exactly when a Course arrived in the intent.
     */
    private boolean bIsEditMode = false;
    private PhotoPickerAdapter mAdapter;
    private Course mCourse;

    private static final int K_START_PHOTO_ZOOM = 1003;

    /**
     * The fixed crop target in the public cache dir. Each crop overwrites it, and
     * confirmZoomedPhoto reads it back.
     */
    private File outputFile;

    private CreateType mType;

    /**
     * Set by the grid's add action and cleared when the next selection event is consumed. While it
     * is false, selections are treated as a preface photo to crop.
     */
    private boolean bPhotoSelectForLessonPhotos = false;

    /**
     * These flags feed needSubmitChange. onBackPressed checks only bPictureChanged, next to the
     * header's own unsaved state.
     */
    private boolean bPictureChanged = false;
    private boolean bCategoryChanged = false;
    private boolean bTimeLengthChanged = false;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_create;
    }

    /**
     * course may be null for a new course. It travels as a Serializable extra, and initData reads
     * it back the same way.
     */
    public static void open(Activity activity, Course course,
                            CreateType type, int requestCode) {
        Intent intent = new Intent(activity, CourseCreateActivity.class);
        if (null != course) {
            intent.putExtra(K_COURSE_OBJECT, course);
        }
        intent.putExtra(K_CREATE_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean initData() {
        mCourse = (Course) getIntent().getSerializableExtra(K_COURSE_OBJECT);
        EventReporter.reportEvent(this, "create_lesson", "页面进入");
        // Edit mode depends only on whether a course was passed in, not on type.
        bIsEditMode = mCourse != null;
        mType = (CreateType) getIntent().getSerializableExtra(K_CREATE_TYPE);
        String rootPath = AppDirManager.instance().getPublicCacheDir();
        outputFile = new File(rootPath + "course_cover" + ".png");
        mAdapter = new PhotoPickerAdapter(this, null, 150);
        mAdapter.setPermissionMessage(DeviceUtils.isLanguageChinese() ? "用于拍照或者选择课件图片上传" : "");
        return true;
    }

    @Override
    protected void initViews() {


        if (null != getMNavBar()) {
            // The nav bar labels switch between update and create wording.
            if (bIsEditMode) {
                getMNavBar().setLeftText(getString(StringIds.my_course_update_course));
                getMNavBar().setRightText(getString(StringIds.my_course_success));
            } else {
                getMNavBar().setLeftText(getString(StringIds.my_course_create_title));
                getMNavBar().setRightText(getString(StringIds.create));
            }
        }
        mHeader = new CourseCreateHeader(this, mCourse, mType, bIsEditMode);

        mBindingView.gvPhotos.setClipChildren(false);
        mBindingView.rootView.getRootView()
                .setBackgroundColor(getResources().getColor(ColorRes.bg_content));
        // 2dp of spacing between grid cells, converted to pixels for this device.
        int interval = DeviceUtils.dpToPx(2.0f, this);
        mBindingView.gvPhotos.setNumColumns(K_GRID_VIEW_COLUMN);
        mBindingView.gvPhotos.setHorizontalSpacing(interval);
        mBindingView.gvPhotos.setVerticalSpacing(interval);
        mBindingView.headerContainer.addView(mHeader.getLayoutView());
        mBindingView.gvPhotos.setAdapter(mAdapter);
        // Photos preloaded in edit mode do not set bPictureChanged, so an unchanged course can
        // still be left without the discard prompt.
        if (null != mCourse) {
            mAdapter.addPhotos(mCourse.getPhotos());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == K_REQUEST_CODE_GET_TIME_LENGTH
                && resultCode == Activity.RESULT_OK) {
            // If the time-length extra is missing, both values stay 0 when passed to the header.
            // setTimeLength's return value is stored as the change flag.
            int timeLength = 0, index = 0;
            if (data.hasExtra(CourseTimeLengthActivity.K_OBJECT_TIME_LENGTH)) {
                timeLength = data.getIntExtra(CourseTimeLengthActivity.K_OBJECT_TIME_LENGTH, 0);
                index = data.getIntExtra(CourseTimeLengthActivity.K_OBJECT_EXTEND_PRICE_INDEX, 0);
            }
            bTimeLengthChanged = mHeader.setTimeLength(timeLength, index);
        } else if (requestCode == 1234) {
            // 1234 is the request code used by onClickSortView. Only an OK result marks the photos
            // as changed, but the grid is redrawn after any result.
            if (RESULT_OK == resultCode) {
                bPictureChanged = true;
            }
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == K_REQUEST_CODE_SELECT_CATEGORY
                && resultCode == RESULT_OK) {
            if (null != data && data.hasExtra("category")) {
                EventReporter.reportEvent(this, "create_lesson", "大类选择成功");
                int category = data.getIntExtra("category", -1);
                // Each category result overwrites bCategoryChanged, so a later pick that the
                // header reports as unchanged clears an earlier true value.
                bCategoryChanged = mHeader.setCourseCategory(category);
            }
        } else if (K_REQUEST_CODE_SELECT_SUB_CATEGORY == requestCode
                && RESULT_OK == resultCode) {
            if (null != data && data.hasExtra("sub_category")) {
                EventReporter.reportEvent(this, "create_lesson", "小类选择成功");
                int subCategory = data.getIntExtra("sub_category", -1);
                // The sub-category id is resolved to a registry item before the header receives
                // it.
                bCategoryChanged = mHeader.setSubCategory(
                        SubCategoryRegistry.instance().getItem(subCategory));
            }
        } else if (K_START_PHOTO_ZOOM == requestCode) {
            if (RESULT_OK == resultCode) {
                confirmZoomedPhoto();
            }
        } else if (K_REQUEST_CODE_CLASS_INPUT == requestCode && RESULT_OK == resultCode) {
            try {
                JSONArray array = new JSONArray(
                        data.getStringExtra(CourseClassInputActivity.COURSE_CLASS_TITLES));
                mHeader.setCourseClassTitle(array);
            } catch (JSONException e) {
                // When the returned JSON cannot be parsed, the header's class titles are set to
                // null.
                mHeader.setCourseClassTitle(null);

            }
        } else if (RESULT_OK == resultCode && K_REQUEST_CODE_CREATE_CLASS == requestCode) {
            CourseClass courseClass =
                    (CourseClass) data.getSerializableExtra("result_course_class");
            if (courseClass != null) {
                mHeader.addCourseClass(courseClass);
            }

        } else if (RESULT_OK == resultCode && K_REQUEST_CODE_SET_CLASS_TIME == requestCode) {
            ArrayList lessons = (ArrayList) data.getSerializableExtra("result_lesson");
            // The lessons come back as a raw list for the class id. A missing id defaults to 0.
            long classid = data.getLongExtra("result_class_id", 0L);
            mHeader.changeCourseClassLessons(lessons, classid);
        }
    }

    private void confirmZoomedPhoto() {
        // The photos count as changed even if compression or thumbnail creation below fails.
        bPictureChanged = true;
        ArrayList<InnerPhoto> photos = new ArrayList<>();
        // The file name is the current time in milliseconds, for example 1700000000000, and the
        // thumbnail is the same path with "thumb" appended.
        String fileName = System.currentTimeMillis() + "";
        String photoPath = AppDirManager.instance().fileSaveDir() + fileName;
        File compressed = new File(photoPath);
        if (BitmapUtil.compressPicture(outputFile, compressed,
                BitmapUtil.kPictureShortSideLen)) {
            String thumbnailPath = photoPath + "thumb";
            File thumbnail = new File(thumbnailPath);
            // Only when both the compressed file and the thumbnail are created does the header
            // receive a one-photo list as its preface photo.
            if (PictureUtil.createThumbnail(this, new File(photoPath), thumbnail)) {
                photos.add(new InnerPhoto(thumbnailPath, photoPath));
                mHeader.setPrefacePhotos(photos);
            }
        }
    }

    private void showAlertDialog() {
        AlertDialogView.showDlg(getString(StringIds.prompt),
                getString(StringIds.target_discard_tip),
                this, ok -> {
                    if (ok) {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // An open dialog takes the back press first.
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }
        // The screen leaves directly only when the header has nothing unsaved and the photos are
        // untouched; otherwise it asks before discarding.
        if (!mHeader.hasInputUnSaved() && !bPictureChanged) {
            super.onBackPressed();
        } else {
            showAlertDialog();
        }
    }

    @Override
    public void onClickSortView() {
        PhotosSortActivity.open(this, mAdapter.getPhotos(), 1234);
    }

    @Override
    protected void registerListeners() {
        mHeader.setOnClickSortView(this);
        mAdapter.setOnItemClick(new PhotoPickerAdapter.OnPhotoActionListener() {
            @Override
            public void onItemDelete() {

            }

            @Override
            public void onClickAdd() {
                bPhotoSelectForLessonPhotos = true;
            }
        });
    }

    /**
     * An ordinary course always submits. Other types submit only when the header, photos, category
     * or time length changed, and otherwise the screen just closes.
     */
    private boolean needSubmitChange() {
        if (mType == CreateType.kOrdinaryCourse) {
            return true;
        }
        return mHeader.hasInputUnSaved() || bPictureChanged
                || bCategoryChanged
                || bTimeLengthChanged;
    }

    @Override
    protected void onNavBarRightViewClick() {
        // In create mode with a course already held, the screen returns OK without submitting
        // again.
        if (false == bIsEditMode && mCourse != null) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        if (needSubmitChange()) {
            if (mHeader.checkInputsForSubmit()) {
                DeviceUtils.hideSoftInput(this);
                // The photo count is checked after the header's own validation. The toast shows
                // the required minimum.
                if (mAdapter.getPhotos().size() < K_COURSE_PHOTO_MINIMUM_LIMIT) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(
                            StringIds.my_course_photo_limit_tip, K_COURSE_PHOTO_MINIMUM_LIMIT));
                } else {
                    ProgressHUD.showProgressHUB(this);
                    EventReporter.reportEvent(this, "create_lesson", "课程图片上传");
                    // The photos are uploaded together with mCourse. The callback's array is
                    // passed to the header's uploadCover, which continues the submission.
                    PictureUploader.uploadInnerPhotos(this,
                            mAdapter.getPhotos(), mCourse, array -> {
                                EventReporter.reportEvent(this, "create_lesson", "上传图片成功");
                                mHeader.uploadCover(array);
                            });
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onHeaderViewChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventMainThread(EventMessage tMessage) {
        if (tMessage.getEventType() == EventTypePicture.kInnerPhotoSelected) {
            // Paths from the grid's add action become local InnerPhotos in the grid. The flag is
            // reset so the next selection is treated as a preface photo again.
            if (bPhotoSelectForLessonPhotos) {
                bPictureChanged = true;
                mAdapter.addPhotos(PictureUploader.createLocalInnerPhotos((ArrayList<String>) tMessage.getData()));
                bPhotoSelectForLessonPhotos = false;
            } else {
                ArrayList<String> paths = (ArrayList<String>) tMessage.getData();
                if (paths != null && paths.size() > 0) {
                    // Only the first path is used. It is cropped at a 5:3 aspect into outputFile,
                    // with the result handled under K_START_PHOTO_ZOOM. If the crop cannot start,
                    // confirmZoomedPhoto runs at once.
                    if (!PhotoCropUtils.startPhotoCrop(this, 5, 3,
                            new File(paths.get(0)), outputFile, K_START_PHOTO_ZOOM)) {
                        confirmZoomedPhoto();
                    }
                }
            }
        } else {
            // Events other than photo selection go to the base class.
            super.onEventMainThread(tMessage);
        }
    }

    @Override
    public void onCreateSuccess(Course course) {
        mCourse = course;
        if (mType == CreateType.kClassCourse) {
            EventReporter.reportEvent(this, "create_lesson", "创建小班课成功");
        } else {
            EventReporter.reportEvent(this, "create_lesson", "创建普通课程成功");
        }
        // The created course is stored in the shared CreatedCourseList. The profile refreshed
        // depends on whether the current user is a servicer.
        CreatedCourseList.getInstance().setItem(mCourse);
        if (BaseController.isServicer()) {
            ServerAccountProfile.getInstance().update();
        } else {
            CustomerAccountProfile.instance().update();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter may be null if initData never ran. Otherwise the temporary files of the grid
        // photos are deleted.
        if (null != mAdapter) {
            PictureUploader.deleteTemplateFiles(mAdapter.getPhotos());
        }
    }
}
