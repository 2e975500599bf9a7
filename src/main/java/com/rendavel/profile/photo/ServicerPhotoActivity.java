/*
 * Shows a member's photo album as a three-column, paged grid backed by PhotoListQuery and
 * PhotoGridAdapter, and its behaviour depends on whether the member is the signed-in user. For the
 * owner, the first tile can open the local picture picker, the second tile is handed to
 * AvatarSelector, and the other tiles open the full-screen viewer. Other viewers open the viewer
 * straight from the tapped position. Picked pictures arrive as an event and are uploaded and
 * added, then the list is refreshed. An OK result from the edit screen and a finished avatar
 * change also refresh the same query.
 */
package com.rendavel.profile.photo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryGridView2;
import cn.obvalia.picture.local.SelectLocalPicturesActivity;
import cn.obvalia.picture.model.SelectLocalPictureOption;
import cn.obvalia.picture.operation.PictureUploader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.profile.R;
import com.rendavel.profile.photo.modle.PhotoListQuery;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.utils.AvatarSelector;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import widget.refresh.GridRecyclerView;
import app.toast.ToastActivityTracker;
import app.userapi.PhotoAddListener;
import app.userapi.PhotoApi;

import java.util.ArrayList;

/*
 * 个人相册
 */
@Route(path = "/profile/activity/servicer/photo", group = "profile")
public class ServicerPhotoActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements AvatarSelector.AvatarSetListener, PhotoGridAdapter.OnItemViewCreatedListener {

    private static final String K_OBJECT_SERVICER = "servicer";
    private static final String K_OBJECT_TOTAL = "total";

    /**
     * Request code for ServicerPhotoEditActivity. onActivityResult refreshes the list only when a
     * result with this code comes back RESULT_OK.
     */
    private static final int K_REQUEST_CODE_EDIT = 1003;


    private MemberInfo mMemberInfo;
    private QueryGridView2 viewPictures;

    private AvatarSelector mAvatarSetUtil;
    private PhotoListQuery mPhotoList;
    private PhotoGridAdapter mAdapter;
    /**
     * Total photo count received from the caller. It is passed unchanged to the full-screen
     * viewer, which uses it for its counter and its paging limit.
     */
    private int mTotalCount;

    private void initViewPictures() {

        // 3dp converted to pixels and used for both cell spacing and the grid's top and bottom
        // padding. It is also given to the adapter with the column count, so cell sizes match the
        // spacing.
        int padding = DeviceUtils.dpToPx(3, this);

        GridRecyclerView gridView = ((GridRecyclerView) viewPictures.getRefreshableView());
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setPadding(0, padding, 0, padding);

        mAdapter = new PhotoGridAdapter(this, mPhotoList);
        mAdapter.setData(3, padding);
        viewPictures.setLoadMoreOnLastItemVisible(true);
        viewPictures.init(mPhotoList, mAdapter);


        gridView.setOnItemClickListener((parent, view, position) -> {
            // In the owner's layout, index 0 with ownerId 0 is treated as the add tile and index 1
            // is the avatar tile bound in onItemViewCreated, so real photos start at index 2.
            if (mMemberInfo.id() == AccountImpl.instance().getUserId()) {
                if (position == 0 && ((PictureInfo) mAdapter.getItem(0)).ownerId() == 0) {
                    EventReporter.reportEvent(this, BaseController.isServicer() ? "teacher_photos" : "my_photo_customer"
                            , "点击+号");
                    SelectLocalPictureOption option = new SelectLocalPictureOption();
                    option.mType = SelectLocalPictureOption.PictureSelectType.kPhotoAlbumImage;
                    SelectLocalPicturesActivity.open(this, option, 0);
                } else if (position != 1) {
                    ServicerPhotoBigPictureActivity.open(this, mMemberInfo, position - 2, mTotalCount, false);
                }
            } else {
                EventReporter.reportEvent(this, "teacher_photos", "点击看大图");
                // The position passes through unchanged. With needNativeId true, the viewer adds
                // one to the total and builds its query with the same flag this grid's query uses.
                ServicerPhotoBigPictureActivity.open(this, mMemberInfo, position, mTotalCount, true);
            }
        });

        // First load; the grid stays empty until this query returns.
        mPhotoList.refresh();
    }

    /**
     * 打开
     *
     * @param activity activity
     * @param info     导师信息
     * @param total    数据总量
     */
    public static void open(Activity activity, MemberInfo info, int total) {
        // The short form reports no event and uses request code 0.
        open(activity, info, total, null, null, 0);
    }

    /**
     * 打开
     *
     * @param activity  activity
     * @param info      导师信息
     * @param eventId   埋点id
     * @param eventName 埋点key
     * @param total     数据总量
     */
    public static void open(Activity activity, MemberInfo info, int total, String eventId, String eventName, int requestCode) {
        Intent intent = new Intent(activity, ServicerPhotoActivity.class);
        intent.putExtra(K_OBJECT_SERVICER, info);
        intent.putExtra(K_OBJECT_TOTAL, total);
        // The event is reported only when both the id and the name are given.
        if (null != eventName && null != eventId) {
            EventReporter.reportEvent(activity, eventId, eventName);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_servicer_picture;
    }

    @Override
    protected void getViews() {
        viewPictures = findViewById(R.id.viewPictures);
    }

    @Override
    protected boolean initData() {
        mMemberInfo = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_SERVICER);
        // Without a MemberInfo extra, initData returns false before any field is set, which leaves
        // mAvatarSetUtil and mPhotoList null.
        if (null == mMemberInfo) {
            return false;
        }

        mAvatarSetUtil = new AvatarSelector(this, this);
        mTotalCount = getIntent().getIntExtra(K_OBJECT_TOTAL, 0);
        mPhotoList = new PhotoListQuery(mMemberInfo, true);
        return true;
    }

    @Override
    protected void initViews() {
        if (getMNavBar() != null) {
            // Only the owner gets the right-hand edit action; tapping it is handled by
            // onNavBarRightViewClick.
            if (mMemberInfo.id() == AccountImpl.instance().getUserId()) {
                getMNavBar().setLeftText(getString(R.string.activity_servicer_picture_title));
                getMNavBar().setRightText(getString(R.string.activity_servicer_picture_edit));
            } else {
                getMNavBar().setLeftText(getString(R.string.activity_servicer_picture_title_student));
            }
        }
        initViewPictures();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An edit result with any other result code falls through to the avatar selector and then
        // to super.
        if (requestCode == K_REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            mPhotoList.refresh();
        } else {
            // AvatarSelector gets the first chance at every other result; if it consumes the
            // result, super is skipped.
            if (mAvatarSetUtil != null &&
                    mAvatarSetUtil.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only String entries of an ArrayList payload are kept. Any other payload or element type
        // is ignored, and nothing is uploaded when no path remains.
        if (event.getEventType() == EventTypePicture.kPhotoAlbumAddImageSelected) {
            Object data = event.getData();
            ArrayList<String> localPicturePaths = new ArrayList<>();
            if (data instanceof ArrayList) {
                for (Object item : (ArrayList<Object>) data) {
                    if (item instanceof String) {
                        localPicturePaths.add((String) item);
                    }
                }
            }

            if (!localPicturePaths.isEmpty()) {

                ProgressHUD.showProgressHUB(this);

                // The local files are uploaded first, and the resulting photos are then registered
                // through PhotoApi. On success the grid reloads; on failure the server message is
                // shown as a long toast.
                PictureUploader.uploadInnerPhotos(this, PictureUploader.createLocalInnerPhotos(localPicturePaths), null, photos -> PhotoApi.INSTANCE.addPhotos(ServicerPhotoActivity.this, photos, new PhotoAddListener() {
                    @Override
                    public void onAddPhoto() {
                        mPhotoList.refresh();
                    }

                    @Override
                    public void onAddPhotoFailed(String errMsg) {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(errMsg);
                    }
                }));
            }
        }
    }

    @Override
    public void onItemViewCreated(int position, View view) {
        // Binds the second grid cell to AvatarSelector only for the owner, which matches the click
        // handler ignoring position 1.
        if (mMemberInfo.id() == AccountImpl.instance().getUserId() &&
                position == 1 &&
                mAvatarSetUtil != null) {
            mAvatarSetUtil.setAvatarView(view);
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        super.onNavBarRightViewClick();
        // Opened for a result so that onActivityResult can reload the list after deletions.
        ServicerPhotoEditActivity.open(this, mMemberInfo, K_REQUEST_CODE_EDIT);
    }

    @Override
    public void onSelectAvatar() {
        DeviceUtils.hideSoftInput(this);
        EventReporter.reportEvent(this, "teacher_photos", "点击编辑头像");
    }

    @Override
    public void onSetAvatarFinished(boolean success, String errMsg) {
        // On failure the list is left unchanged and only the error is shown.
        if (!success) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errMsg);
            return;
        }

        AccountImpl account = AccountImpl.instance();
        // Rebuilds the query's owner from the account's current profile so the refresh picks up
        // the new avatar URL.
        mPhotoList.setOwner(new MemberInfo(account.getUserId(), account.getNickName(), account.getAvatarUrl(),
                account.getAvatarUrl(), BaseController.getCate()));
        mPhotoList.refresh();
    }

    @Override
    protected void registerListeners() {
        // Lets the adapter report each created cell, so onItemViewCreated can find the avatar
        // cell.
        mAdapter.setOnItemViewCreated(this);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
