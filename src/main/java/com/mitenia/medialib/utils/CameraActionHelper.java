/*
 * Routes a fragment's request to take a picture through runtime permission checks before a capture
 * activity starts. showCameraAction checks camera permission: if it is missing, a camera tips view
 * is shown and its click handler asks the system for permission; if it is already granted, that
 * same handler runs at once. After a grant, launchCamera passes data to startCamera. For data 1 it
 * builds an image-capture intent that writes into a temp file exposed through a FileProvider.
 * Otherwise it repeats the tips-and-request pattern for the microphone before opening
 * CustomCameraActivity.
 */
package com.mitenia.medialib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mitenia.medialib.CustomCameraActivity;
import com.obvalia.utils.permission.PermissionHelper;
import com.rendavel.base.permission.AudioPermissionTips;
import com.rendavel.base.permission.BasePermissionTips;
import com.rendavel.base.permission.CameraPermissionTips;

import java.io.File;

public class CameraActionHelper {
    /**
     * Both the system capture and the custom camera are started with this one request code, so a
     * result callback cannot tell the two paths apart by code alone.
     */
    public final static int REQUEST_CAMERA = 32;
    /**
     * Replaced on every getCameraIntent call, so it holds only the most recent capture target, or
     * null if no temp file could be created.
     */
    public static File mTmpFile;

    /**
     * Called from the camera grant callback; data is forwarded unchanged to choose the capture
     * path.
     */
    static void launchCamera(Fragment fragment,int data) {
        startCamera(fragment, data);
    }
    private static Intent getCameraIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT points at this .jpg file, so the camera app writes the full-size image
        // there.
        mTmpFile = CommonUtils.createTmpFile(activity,".jpg");
        if (mTmpFile != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity,
                            activity.getApplicationContext().getPackageName() + ".provider",
                            mTmpFile));
            // Without the write grant, the camera app could not store the image behind the content
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return intent;
        }
        // With a null intent, startCamera launches nothing and the user gets no feedback.
        return null;
    }



    private static void requestPermissions(Fragment fragment,int data) {
        final Activity curAct = fragment.getActivity();
        boolean cameraGranted = PermissionHelper.instance().checkCameraPermission(curAct);
        // A one-element array lets the anonymous callbacks clear or reuse the tips view, because
        // captured locals must be effectively final.
        final BasePermissionTips[] permissionTipsHelper = new BasePermissionTips[1];
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.instance().requestCameraPermission(curAct, new PermissionHelper.SinglePermissionListener() {
                    @Override
                    public void permissionRequestResult(boolean granted) {
                        if (granted) {
                            launchCamera(fragment,data);
                            // When permission was already granted, no tips view was created, so
                            // the slot is null and nothing is dismissed.
                            if (permissionTipsHelper[0] != null) {
                                permissionTipsHelper[0].dismiss();
                                permissionTipsHelper[0] = null;
                            }
                        } else {
                            // On denial the visible tips view is shown again with its second flag
                            // set to true; without a tips view, a denial does nothing.
                            if (permissionTipsHelper[0] != null) {
                                permissionTipsHelper[0].showTips(true, true);
                                return;
                            }
                        }
                    }
                });
            }
        };
        if (!cameraGranted) {
            permissionTipsHelper[0] = new CameraPermissionTips();
            permissionTipsHelper[0].initTipsView(curAct,listener);
            // This returns false both before the first request and after the user chose not to be
            // asked again, and it is passed as the second flag of showTips.
            boolean needNavigate = ActivityCompat.shouldShowRequestPermissionRationale(curAct,
                    Manifest.permission.CAMERA);
            permissionTipsHelper[0].showTips(true,needNavigate);
        } else {
            // Runs the handler with no view, so the granted case follows the same request and
            // launch code.
            listener.onClick(null);
        }
    }

    public static void showCameraAction(Fragment fragment,int data) {
        requestPermissions(fragment,data);
    }

    // data == 1 takes a photo with the system camera; otherwise the custom camera is opened after the microphone permission is granted
    private static void startCamera(final Fragment fragment,int data) {
        if(data == 1){
            Intent intent = getCameraIntent(fragment.getActivity());
            if(intent != null) {
                // Started from the fragment, so the result returns to that fragment and not only
                // to its activity.
                fragment.startActivityForResult(intent, CameraActionHelper.REQUEST_CAMERA);
            }
        } else {
            final Activity curAct = fragment.getActivity();
            final BasePermissionTips[] permissionTipsHelper = new BasePermissionTips[1];
            // Only the custom camera path checks the microphone permission.
            boolean audioGranted = PermissionHelper.instance().checkMicPhonePermission(curAct);
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionHelper.instance().requestMicPhonePermission(curAct, new PermissionHelper.SinglePermissionListener() {
                        @Override
                        public void permissionRequestResult(boolean granted) {
                            if (granted) {
                                // The intent carries no extras, so CustomCameraActivity does not
                                // receive data.
                                Intent intent = new Intent(curAct, CustomCameraActivity.class);
                                fragment.startActivityForResult(intent, CameraActionHelper.REQUEST_CAMERA);
                                if (permissionTipsHelper[0] != null) {
                                    permissionTipsHelper[0].dismiss();
                                    permissionTipsHelper[0] = null;
                                }
                            } else {
                                if (permissionTipsHelper[0] != null) {
                                    permissionTipsHelper[0].showTips(true, true);
                                    return;
                                }
                            }
                        }
                    });
                }
            };
            if(!audioGranted) {
                permissionTipsHelper[0] = new AudioPermissionTips();
                permissionTipsHelper[0].initTipsView(curAct,listener);
                boolean needNavigate = ActivityCompat.shouldShowRequestPermissionRationale(curAct,
                        Manifest.permission.RECORD_AUDIO);
                permissionTipsHelper[0].showTips(true,needNavigate);
            }else {
                listener.onClick(null);
            }
        }

    }
}
