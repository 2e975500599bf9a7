/*
 * Lets the user pick one photo from a remote list, or from the local picker when allowed, and
 * returns it to the caller as the activity result. open passes a SelectRemotePictureOption;
 * initData unpacks it into the photo list and the two flags, and getViews wraps those in a
 * RemotePhotosFragment. initViews places the fragment and shows the nav bar's local-picture text
 * when allowed. Both paths end in setPhotoSelected, which returns the photo and its position under
 * the two key constants and finishes.
 */
package cn.obvalia.picture.remote;

import android.app.Activity;
import android.content.Intent;

import cn.obvalia.picture.IdRes;
import cn.obvalia.picture.LayoutIds;
import cn.obvalia.picture.StringResources;
import cn.obvalia.picture.databinding.ActivitySelectPicturesBinding;
import cn.obvalia.picture.local.SelectLocalPicturesActivity;
import cn.obvalia.picture.model.SelectLocalPictureOption;
import cn.obvalia.picture.model.SelectRemotePictureOption;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import cn.obvalia.picture.callback.OnPhotoSelectedListener;

public class SelectRemotePicturesActivity extends BaseBindingActivity<LifecycleViewModel, ActivitySelectPicturesBinding>
        implements OnPhotoSelectedListener {
    public static final String K_KEY_SELECTED_PICTURES = "selected_inner_photo";
    public static final String K_KEY_SELECTED_PICTURES_POSITION = "selected_inner_photo_position";
    private ArrayList<InnerPhoto> mRemotePhotos;
    private RemotePhotosFragment mFragment;
    private boolean bNeedBlankWhiteBoardUrl = false;
    private boolean bNeedLocalPhoto;
    /**
     * open() sets this static field and also puts the options in the Intent; initData() reads the
     * field and clears it, or reads the Intent when the screen is recreated. If the activity starts
     * without open(), both are empty and initData() fails.
     */
    private static SelectRemotePictureOption sOption;

    private static final int K_REQUEST_CODE_SELECT_LOCAL_PHOTO = 1001;

    /**
     * The caller receives the pick in its own onActivityResult under requestCode.
     */
    public static void open(Activity activity, SelectRemotePictureOption option, String title, int requestCode) {
        sOption = option;
        Intent intent = new Intent(activity, SelectRemotePicturesActivity.class);
        intent.putExtra("option", option);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * position is the index in the remote list, or -1 for the blank tile or a local picture.
     */
    private void setPhotoSelected(InnerPhoto photo, int position) {
        Intent intent = new Intent();
        intent.putExtra(K_KEY_SELECTED_PICTURES, photo);
        intent.putExtra(K_KEY_SELECTED_PICTURES_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_select_pictures;
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void getViews() {
        // Relies on initData having filled mRemotePhotos and the blank-whiteboard flag; otherwise
        // the fragment gets a null list.
        mFragment = RemotePhotosFragment.instance(mRemotePhotos, bNeedBlankWhiteBoardUrl);
        mFragment.setOnPhotoSelected(this);
    }

    @Override
    protected boolean initData() {
        // The static field wins when open set it; the Intent copy covers recreation after the
        // field was cleared.
        if (sOption == null) {
            sOption = (SelectRemotePictureOption) getIntent().getSerializableExtra("option");
        }
        if (sOption == null) {
            return false;
        }
        mRemotePhotos = sOption.getPhotos();
        bNeedBlankWhiteBoardUrl = sOption.needBlankPhoto();
        bNeedLocalPhoto = sOption.needLocalPhoto();
        // Cleared so a later launch cannot pick up these options.
        sOption = null;
        // A missing or empty photo list counts as failure, the same as a missing option.
        return null != mRemotePhotos && !mRemotePhotos.isEmpty();
    }

    @Override
    protected void initViews() {
        // replace removes whatever fragment the container held before.
        getSupportFragmentManager().beginTransaction().replace(IdRes.flFragmentContainer, mFragment).commit();
        if (bNeedLocalPhoto && getMNavBar() != null) {
            getMNavBar().setRightText(getString(StringResources.local_picture));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored for every request code.
        if (RESULT_OK == resultCode) {
            if (K_REQUEST_CODE_SELECT_LOCAL_PHOTO == requestCode) {
                ArrayList<Picture> pictures = (ArrayList<Picture>) intent.getSerializableExtra("pics");
                if (null != pictures && !pictures.isEmpty()) {
                    // Only the first picture from the local picker is used, wrapped with its path
                    // in both string fields and reported at position -1.
                    Picture picture = pictures.get(0);
                    setPhotoSelected(new InnerPhoto(picture.getPath(), picture.getPath(), picture.isLocal()), -1);
                }
            } else if (null != mFragment) {
                // Results for other request codes go to the fragment.
                mFragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        // The local picker is told whether to offer the blank whiteboard too.
        option.bNeedBlankWhiteBoard = bNeedBlankWhiteBoardUrl;
        SelectLocalPicturesActivity.open(this, option, K_REQUEST_CODE_SELECT_LOCAL_PHOTO);
    }

    @Override
    public void onSinglePhotoSelected(InnerPhoto photo, int position) {
        setPhotoSelected(photo, position);
    }
}
