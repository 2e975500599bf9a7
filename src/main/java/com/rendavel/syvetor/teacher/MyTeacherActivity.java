/*
 * A landscape activity that shows a QR code image fetched through MyTeacherViewMode and lets the
 * user save it. initData creates the view model and starts the request. initViews shows a progress
 * HUD, and the observer added in registerListeners dismisses it and loads the image.
 * registerListeners uses myTeacherViewModel, so it depends on initData having run first. The
 * layout is chosen by isPad, and both variants must contain iv_qrcode and tvSave.
 */
package com.rendavel.syvetor.teacher;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.cydevex.ui.widget.ProgressHUD;

import app.welmelin.WelmeLinCode;

import com.rendavel.base.base.BaseLandActivity;
import com.rendavel.base.utils.ImageLoader2;
import com.rendavel.base.utils.ImageUtils;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.teacher.viewmodel.MyTeacherViewMode;

public class MyTeacherActivity extends BaseLandActivity implements View.OnClickListener{
    private ImageView qrcode;
    private MyTeacherViewMode myTeacherViewModel;
    private WelmeLinCode welmeLinCode;
    private View tvSave;

    @Override
    protected int getLayoutResId() {
        if (isPad()) {
            return LayoutIds.activity_my_teacher_pad;
        }else {
            return LayoutIds.activity_my_teacher;
        }
    }

    @Override
    protected void getViews() {
        super.getViews();
        qrcode = findViewById(ViewIds.iv_qrcode);
        tvSave = findViewById(ViewIds.tvSave);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected boolean initData() {
        // Starts the request here; the result arrives through getWelmeLinCodeLiveData, which is
        // observed in registerListeners.
        myTeacherViewModel = new ViewModelProvider(this).get(MyTeacherViewMode.class);
        myTeacherViewModel.getWelmeLinCode();
        return super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The HUD stays up until the LiveData emits, whether the value is null or not.
        ProgressHUD.showProgressHUB(this);
    }

    @Override
    protected void registerListeners() {
        // The activity is the lifecycle owner, so updates stop being delivered once it is
        // destroyed.
        myTeacherViewModel.getWelmeLinCodeLiveData().observe(this, new Observer<WelmeLinCode>() {
            @Override
            public void onChanged(WelmeLinCode welmeLinCode) {
                ProgressHUD.dismiss(MyTeacherActivity.this);
                // A null result dismisses the HUD but leaves the image and the stored
                // welmeLinCode unchanged.
                if(welmeLinCode != null) {
                    MyTeacherActivity.this.welmeLinCode = welmeLinCode;
                    ImageLoader2.loadImg(qrcode.getContext(), welmeLinCode.getQrcode(), qrcode);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the save view is handled. The current contents of the qrcode view are saved, so a
        // tap before the image loads saves whatever the view shows then.
        if (v == tvSave) {
            ImageUtils.INSTANCE.saveViewBitmapToFile(this, qrcode, "二维码已保存到相册");
        }
    }
}
