/*
 * Edit mode of the album: it reuses the grid layout with the adapter in selection mode, so taps
 * toggle photos, and it shows a delete bar. The delete button checks that at least one photo is
 * selected, asks for confirmation, then posts the selected ids to the photo delete endpoint. A
 * successful delete finishes with RESULT_OK, and the nav bar's cancel finishes with
 * RESULT_CANCELED, so the caller that started this screen for a result can decide whether to
 * reload.
 */
package com.rendavel.profile.photo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.queryview.QueryGridView2;

import com.rendavel.profile.R;
import com.rendavel.profile.photo.modle.PhotoListQuery;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;

import widget.refresh.GridRecyclerView;
import app.toast.ToastActivityTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicerPhotoEditActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private static final String K_OBJECT_SERVICER = "servicer";

    private QueryGridView2 viewPictures;
    private PhotoListQuery mPhotoList;
    private PhotoGridAdapter mAdapter;


    /**
     * 打开
     *
     * @param activity    activity
     * @param info        导师信息
     * @param requestCode requestCode
     */
    public static void open(Activity activity, MemberInfo info, int requestCode) {
        Intent intent = new Intent(activity, ServicerPhotoEditActivity.class);
        intent.putExtra(K_OBJECT_SERVICER, info);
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
        MemberInfo memberInfo = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_SERVICER);
        // A missing owner ends initData before mPhotoList exists.
        if (null == memberInfo) {
            return false;
        }
        // Built with the flag set to false, while the album grid builds its query with true.
        mPhotoList = new PhotoListQuery(memberInfo, false);
        return true;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(getString(R.string.activity_servicer_picture_title));
        getMNavBar().setRightText(getString(R.string.cancel));

        // The delete bar is part of the shared layout and is made visible only here.
        findViewById(R.id.vgDelete).setVisibility(View.VISIBLE);
        initViewPictures();
    }

    @Override
    protected void onNavBarRightViewClick() {
        super.onNavBarRightViewClick();
        // Cancel reports RESULT_CANCELED, so the album screen skips its reload.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initViewPictures() {
        int padding = DeviceUtils.dpToPx(3, this);

        GridRecyclerView gridView = ((GridRecyclerView) viewPictures.getRefreshableView());
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setPadding(0, padding, 0, padding);

        mAdapter = new PhotoGridAdapter(this, mPhotoList);
        // Puts the adapter in edit mode. Taps then go to setSelected instead of opening pictures.
        mAdapter.edit(true);
        mAdapter.setData(3, padding);
        viewPictures.setLoadMoreOnLastItemVisible(true);
        viewPictures.init(mPhotoList, mAdapter);

        ((GridRecyclerView) viewPictures.getRefreshableView()).setOnItemClickListener((parent, view, position) -> mAdapter.setSelected(position));

        // First load of the list to edit.
        mPhotoList.refresh();
    }

    private void deletePhotos(ArrayList<Long> ids) {
        ProgressHUD.showProgressHUB(this);
        // Builds the request body as {"pids": [...]}; for example, ids 11 and 42 give
        // {"pids":[11,42]}.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (Long id : ids) {
                jsonArray.put(id);
            }
            jsonObject.put("pids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/media/photo/del")
                .addParams(jsonObject)
                .setLifeCycleOwner(this)
                .setListener(task -> {
                    // The progress HUD shown before the request is dismissed on both outcomes.
                    ProgressHUD.dismiss(this);
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        // RESULT_OK tells the album screen to refresh its list.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                    }
                }).build();
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected void registerListeners() {
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            // With nothing selected, a short toast in Chinese or English is shown and no dialog
            // opens.
            if (mAdapter.getSelectedPhotoIds().size() < 1) {
                String tip;
                if (DeviceUtils.isLanguageChinese()) {
                    tip = "请选择要删除的照片。";
                } else {
                    tip = "Please select the photos.";
                }
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(tip);
                return;
            }
            AlertDialogView.showDlg(getString(R.string.activity_servicer_picture_delete_prompt),
                    ServicerPhotoEditActivity.this, tag -> {
                        // Deletion runs only on confirm, and the selection is read again at that
                        // moment.
                        if (tag) {
                            deletePhotos(mAdapter.getSelectedPhotoIds());
                        }
                    }).setConfirmTip(getString(R.string.delete)).setCancelTip(getString(R.string.cancel));
        });
    }
}
