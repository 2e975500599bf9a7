/*
 * Shows a lesson picker above a grid of the current lesson's pictures and returns a picture chosen
 * there, with its position and the current lesson, to the calling activity. open passes the lesson
 * list, the starting lesson and two flags through the intent. initData reads them back, and
 * initViews builds the picker, sets its toggle state and loads the current lesson's pictures. A
 * lesson's pictures are fetched from the server only when its content list is empty, then stored
 * on that lesson so switching back reuses them. Pictures from the local picture picker are
 * returned the same way.
 */
package com.obvalia.course.courseware;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.picture.local.SelectLocalPicturesActivity;
import cn.obvalia.picture.model.SelectLocalPictureOption;
import cn.obvalia.picture.remote.RemotePhotosFragment;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.operation.OfficialCourseWareApi;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;
import cn.obvalia.picture.callback.OnPhotoSelectedListener;

public class SelectCourseWareActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener, OnPhotoSelectedListener, CustomAdapt {

    private static final String K_OBJECT_COURSE_WARE_LIST = "course_wares";
    private static final String K_OBJECT_COURSE_WARE = "course_ware";
    private static final String K_OBJECT_CAN_SELECT = "can_select";
    private static final String K_OBJECT_NEED_LOCAL = "need_local";

    /**
     * Request code for the local picture picker; successful results with any other code are handed
     * to the picture fragment.
     */
    private static final int K_REQUEST_CODE_SELECT_LOCAL_PHOTO = 1001;

    private ArrayList<CourseWare> mCourseWareList;
    private RemotePhotosFragment mFragment;
    private TextView tvCenter;
    private ListView listCatalog;

    /**
     * When false, picking a picture does nothing and the activity stays open.
     */
    private boolean bCanSelect;
    private boolean bNeedLocalPic;
    /**
     * Also decides whether the remote grid and the local picker offer a blank whiteboard; initData
     * sets it equal to bCanSelect.
     */
    private boolean bNeedBlankWhiteBoardUrl = true;

    private CourseWare mCurrentCourseWare;

    private void initCourseWareList() {
        CourseWareListAdapter adapter = new CourseWareListAdapter(this, mCourseWareList);
        // Tapping the lesson already shown only toggles the list; any other lesson becomes current
        // and its pictures are loaded.
        adapter.setOnCourseWareSelected(courseWare -> {
            if (courseWare.getChapterId() == mCurrentCourseWare.getChapterId()) {
                toggleSelectCourseWareView();
            } else {
                mCurrentCourseWare = courseWare;
                toggleSelectCourseWareView();
                initFragmentData();
            }
        });

        listCatalog.setAdapter(adapter);
    }

    private void initFragmentData() {
        // A lesson whose content list is empty is fetched by course, level and chapter id while a
        // progress indicator is shown.
        if (mCurrentCourseWare.getCourseWares().isEmpty()) {
            ProgressHUD.showProgressHUB(this);
            OfficialCourseWareApi.getOfficialCourseWare(
                    this,
                    mCurrentCourseWare.getCourseId(),
                    mCurrentCourseWare.getCourseLevelId(),
                    mCurrentCourseWare.getChapterId(),
                    new OfficialCourseWareApi.OnGetOfficialCourseWareListener() {
                        @Override
                        public void onGetOfficialCourseFailed(String reason) {
                            // On failure only the indicator is dismissed; the pictures already
                            // shown stay in place.
                            ProgressHUD.dismiss(SelectCourseWareActivity.this);
                        }

                        @Override
                        public void onGetOfficialCourseSuccess(ArrayList<InnerContent> courseWares, boolean noContent) {
                            ProgressHUD.dismiss(SelectCourseWareActivity.this);
                            // Storing the result on the lesson lets a later switch back to it skip
                            // the request, unless the result was empty.
                            mCurrentCourseWare.setCourseWares(courseWares);
                            updatePictureFragment(courseWares);
                        }
                    });
            return;
        }

        updatePictureFragment(mCurrentCourseWare.getCourseWares());
    }

    @Override
    public boolean checkIsBaseOnWidth() {
        return isBaseOnWidth();
    }

    @Override
    public float getBaseSizeInDP() {
        return getSizeInDp();
    }

    /**
     * Screen-size adaptation scales by width in portrait and by height in landscape, against the
     * 375 dp returned by getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return !isScreenLandscape();
    }

    public static void open(
            Activity activity,
            ArrayList<CourseWare> courseWares,
            CourseWare currentCourseWare,
            int nCode,
            boolean canSelect,
            boolean needLocalPic) {
        SelectCourseWareActivity.open(activity, courseWares, currentCourseWare, nCode, canSelect, needLocalPic, true);
    }

    /**
     * A null or empty list starts nothing, so the activity can rely on at least one lesson. The
     * local-picture flag is stored only when both needLocalPic and needLocal are true; the shorter
     * overload passes true for needLocal.
     */
    public static void open(
            Activity activity,
            ArrayList<CourseWare> courseWares,
            CourseWare currentCourseWare,
            int nCode,
            boolean canSelect,
            boolean needLocalPic,
            boolean needLocal) {
        if (courseWares == null || courseWares.isEmpty()) {
            return;
        }

        Intent intent = new Intent(activity, SelectCourseWareActivity.class);
        intent.putExtra(K_OBJECT_COURSE_WARE_LIST, courseWares);
        intent.putExtra(K_OBJECT_COURSE_WARE, currentCourseWare);
        intent.putExtra(K_OBJECT_CAN_SELECT, canSelect);
        intent.putExtra(K_OBJECT_NEED_LOCAL, needLocalPic && needLocal);
        activity.startActivityForResult(intent, nCode);
    }

    @Override
    public float getSizeInDp() {
        return 375f;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_select_course_ware;
    }

    @Override
    protected void getViews() {
        if (null != getMNavBar()) {
            getMNavBar().setLeftText("");
        }

        tvCenter = findViewById(CourseResourceIds.tvCenter);
        listCatalog = findViewById(CourseResourceIds.listCatalog);

        // Depends on bNeedLocalPic having been read from the intent by initData; when it is set,
        // the right nav text opens the local picker and the lesson title is made visible.
        if (bNeedLocalPic && getMNavBar() != null) {
            getMNavBar().setRightText(getString(StringIds.local_picture));
            tvCenter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean initData() {
        if (null == getIntent()) {
            return false;
        }

        mCourseWareList = (ArrayList<CourseWare>) getIntent().getSerializableExtra(K_OBJECT_COURSE_WARE_LIST);
        mCurrentCourseWare = (CourseWare) getIntent().getSerializableExtra(K_OBJECT_COURSE_WARE);
        // Both flags default to true when the intent lacks them.
        bCanSelect = getIntent().getBooleanExtra(K_OBJECT_CAN_SELECT, true);
        bNeedLocalPic = getIntent().getBooleanExtra(K_OBJECT_NEED_LOCAL, true);
        bNeedBlankWhiteBoardUrl = bCanSelect;

        // Without a starting lesson, the first one in the list is shown.
        if (mCurrentCourseWare == null) {
            mCurrentCourseWare = mCourseWareList.get(0);
        }

        return true;
    }

    @Override
    protected void initViews() {
        // The toggle runs once here to set the picker's initial state and title, after the adapter
        // is in place; initFragmentData then loads the current lesson's pictures.
        initCourseWareList();
        toggleSelectCourseWareView();
        initFragmentData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the local picker and the fragment.
        if (Activity.RESULT_OK == resultCode) {
            if (K_REQUEST_CODE_SELECT_LOCAL_PHOTO == requestCode) {
                ArrayList pics = (ArrayList) data.getSerializableExtra("pics");
                if (pics != null && !pics.isEmpty()) {
                    // Only the first returned picture is used; its path serves as both InnerPhoto
                    // paths, and position -1 is reported since it has no place in the grid.
                    Picture picture = (Picture) pics.get(0);
                    InnerPhoto innerPhoto = new InnerPhoto(picture.getPath(), picture.getPath(), picture.isLocal());
                    setPhotoSelected(innerPhoto, -1);
                }
            } else if (null != mFragment) {
                // Any other successful result goes to the current picture fragment, if one exists
                // yet.
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (CourseResourceIds.tvCenter == id) {
            toggleSelectCourseWareView();
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.bNeedBlankWhiteBoard = bNeedBlankWhiteBoardUrl;
        SelectLocalPicturesActivity.open(this, option, K_REQUEST_CODE_SELECT_LOCAL_PHOTO);
    }

    @Override
    public void onSinglePhotoSelected(InnerPhoto innerPhoto, int position) {
        setPhotoSelected(innerPhoto, position);
    }

    @Override
    protected void registerListeners() {
        tvCenter.setOnClickListener(this);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    void toggleSelectCourseWareView() {
        // With a single lesson there is nothing to pick, so the title and list are hidden and the
        // title text is left unset.
        if (mCourseWareList.size() == 1) {
            tvCenter.setVisibility(View.INVISIBLE);
            listCatalog.setVisibility(View.INVISIBLE);
            return;
        }

        if (listCatalog.getVisibility() == View.VISIBLE) {
            listCatalog.setVisibility(View.INVISIBLE);
            // The arrow points down while the list is folded and up while it is open.
            tvCenter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableIds.arrow_down, 0);
        } else {
            listCatalog.setVisibility(View.VISIBLE);
            tvCenter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, DrawableIds.arrow_up, 0);
        }

        tvCenter.setText(mCurrentCourseWare.getLessonName());
    }

    /**
     * Returns the picked photo, its position and the current lesson as an OK result, then closes;
     * when selection is off, the call is ignored.
     */
    private void setPhotoSelected(InnerPhoto photo, int pos) {
        if (!bCanSelect) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("selected_course_ware_photo", photo);
        data.putExtra("selected_course_ware_position", pos);
        data.putExtra("selected_course_ware", mCurrentCourseWare);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void updatePictureFragment(ArrayList<InnerContent> pictures) {
        // The fetch callback can arrive after the activity is destroyed, and nothing is done then.
        if (isDestroy()) {
            return;
        }

        if (mFragment != null) {
            // Detaches the outgoing fragment so it can no longer report a selection.
            mFragment.setOnPhotoSelected(null);
        }

        ArrayList<InnerPhoto> photos = new ArrayList<>();
        for (InnerContent picture: pictures) {
            photos.add(picture.getInnerPhoto());
        }

        // A new fragment replaces the old one in the container each time a lesson's pictures are
        // shown.
        mFragment = RemotePhotosFragment.instance(photos, bNeedBlankWhiteBoardUrl);
        mFragment.setOnPhotoSelected(this);
        getSupportFragmentManager().beginTransaction()
                .replace(CourseResourceIds.flFragmentContainer, mFragment)
                .commit();
    }

}
