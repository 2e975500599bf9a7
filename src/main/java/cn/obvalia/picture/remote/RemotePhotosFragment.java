/*
 * Builds the photo grid from its arguments once the host activity exists: initData reads the photo
 * list and blank-whiteboard flag stored by instance, then initViews sets up the grid and attaches
 * a PhotoGridAdapter. The column count, 3 in portrait and 6 in landscape, and a 3 dp gap drive
 * both the grid's spacing and the adapter's tile size. onConfigurationChanged recomputes both.
 * Taps flow from the adapter to the listener given to setOnPhotoSelected.
 */
package cn.obvalia.picture.remote;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.cydevex.ui.widget.list.HeaderGridView;
import cn.cydevex.ui.widget.queryview.QueryGridView;
import cn.obvalia.picture.IdRes;
import cn.obvalia.picture.LayoutIds;

import com.velraria.utils.DeviceUtils;
import com.obvalia.image.InnerPhoto;

import java.util.ArrayList;

import cn.obvalia.picture.callback.OnPhotoSelectedListener;

/**
 * Shows the remote photos in a grid and passes a tapped photo to the OnPhotoSelectedListener.
 */
public class RemotePhotosFragment extends Fragment {

    /**
     * Equals the position the adapter reports for the blank whiteboard tile.
     */
    public static final int K_BLANK_WHITE_BOARD_POSITION = -1;
    private ArrayList<InnerPhoto> mRemotePhotos;
    private QueryGridView viewPictures;
    private PhotoGridAdapter adapter;
    private OnPhotoSelectedListener mOnPhotoSelected;
    private boolean bNeedBlankWhiteBoardUrl;
    private static final String K_OBJECT_PICTURES = "pictures";
    private static final String K_OBJECT_NEED_BLANK_WHITE_BOARD = "blank_white_board";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutIds.view_select_remote_photo_fragment, container, false);
        viewPictures = contentView.findViewById(IdRes.viewPictures);
        return contentView;
    }

    private void initData() {
        // Arguments exist only when the fragment was made through instance; otherwise getArguments
        // returns null and this throws.
        mRemotePhotos = (ArrayList<InnerPhoto>) getArguments().getSerializable(K_OBJECT_PICTURES);
        bNeedBlankWhiteBoardUrl = getArguments().getBoolean(K_OBJECT_NEED_BLANK_WHITE_BOARD, false);
    }
    private int getColumnNumber() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 6;
        }
        return 3;
    }
    private void initViews() {
        // The same 3 dp value serves as horizontal and vertical gap and as top and bottom padding,
        // and goes to setData so the tile size leaves room for the gaps between columns.
        int horizontalDistance = DeviceUtils.dpToPx(3.0F, getActivity());
        int numColumns = getColumnNumber();

        HeaderGridView headerGridView = (HeaderGridView) viewPictures.getRefreshableView();
        headerGridView.setNumColumns(numColumns);
        headerGridView.setHorizontalSpacing(horizontalDistance);
        headerGridView.setVerticalSpacing(horizontalDistance);
        headerGridView.setPadding(0, horizontalDistance, 0, horizontalDistance);

        adapter = new PhotoGridAdapter(getActivity(), mRemotePhotos, bNeedBlankWhiteBoardUrl);
        // Runs before the adapter is attached so the tile size is known by the time the grid
        // inflates its first tiles.
        adapter.setData(numColumns, horizontalDistance);
        viewPictures.setLoadMoreOnLastItemVisible(true);
        ((HeaderGridView) viewPictures.getRefreshableView()).setAdapter(adapter);
        // The position passed on is already relative to the caller's list, -1 for the blank tile.
        adapter.setOnItemClickListener((item, position) -> {
            if (null != mOnPhotoSelected) {
                mOnPhotoSelected.onSinglePhotoSelected(item, position);
            }
        });
    }

    public static RemotePhotosFragment instance(ArrayList<InnerPhoto> photos, boolean needBlankWhiteBoard) {
        RemotePhotosFragment fragment = new RemotePhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(K_OBJECT_PICTURES, photos);
        // Stored as a Serializable Boolean; initData reads it back with getBoolean, defaulting to
        // false.
        bundle.putSerializable(K_OBJECT_NEED_BLANK_WHITE_BOARD, needBlankWhiteBoard);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first because initViews builds the adapter from the fields it fills;
        // viewPictures was already set in onCreateView.
        initData();
        initViews();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int numColumns = getColumnNumber();
        int horizontalDistance = DeviceUtils.dpToPx(3.0F, getActivity());
        HeaderGridView headerGridView = (HeaderGridView) viewPictures.getRefreshableView();
        headerGridView.setNumColumns(numColumns);
        // adapter is still null if the configuration changes before onActivityCreated has run.
        if (null != adapter) {
            adapter.setData(numColumns, horizontalDistance);
        }
    }

    /**
     * Can be set before or after the views exist, since the adapter callback reads this field at
     * tap time.
     */
    public void setOnPhotoSelected(OnPhotoSelectedListener listener) {
        mOnPhotoSelected = listener;
    }
}
