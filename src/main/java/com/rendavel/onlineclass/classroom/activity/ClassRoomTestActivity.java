/*
 * A test screen for opening a classroom from a typed or scanned URL. When the user submits, the
 * URL's classtype query parameter selects an ARouter classroom route, and that route opens only
 * after record-audio and camera permission is granted; any other classtype opens the text as a web
 * page. The scan button starts a scanner, and its result comes back through onActivityResult into
 * the same edit text. Three other buttons open fixed web or offline pages. Permission results are
 * forwarded to both permission helpers.
 */
package com.rendavel.onlineclass.classroom.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.obvalia.talk.module.classroom.classroom.LayoutIds;
import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.onlineclass.zxing.CaptureActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import app.toast.ToastActivityTracker;
import app.router.PageRouter;
import com.obvalia.utils.permission.PermissionHelper;

/**
 * Registered under this ARouter path, so the screen can be opened by route as well as by openTest.
 */
@Route(path = "/online_class/classroom/test")
public class ClassRoomTestActivity extends FragmentActivity {

    private static final String TAG = "ClassRoomTestActivity";
    private EditText mEditText;
    private boolean isChecked;

    /**
     * Requests both permissions through PermissionManager. Only when they are granted does it
     * navigate to the given route, passing the full entered text under TEST_URL. A rejection is
     * only logged, so nothing opens.
     */
    private void openClassRoom(String text, String path) {
        PermissionManager.INSTANCE.requestPermission(this, new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        }, result -> {
            if (result) {
                ARouter.getInstance()
                        .build(path)
                        .withString(TEST_URL, text)
                        .navigation();
            } else {
                TKLogReporter.e("classroom", "permission rejected");
            }
            return null;
        }, null);
    }

    private static final String SPLIT = "&";
    /**
     * Joins a base URL and a query with '?'. The offline buttons pass MATH_EXTRA, so their pages
     * are opened with orientation=1 as the query.
     */
    private static final String URL_SUFFIX = "%s?%s";
    private static final String MATH_EXTRA = "orientation=1";
    /**
     * The extra key under which the unmodified input URL reaches the classroom route.
     */
    private static final String TEST_URL = "test_url";


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void openTest(Context context) {
        Intent intent = new Intent(context, ClassRoomTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner request 1001 with RESULT_OK is used, so a cancelled scan leaves the
        // typed text unchanged. The scanned string is read from the "key_data" extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String scannedText = data.getStringExtra("key_data");
            mEditText.setText(scannedText);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_classroom_test);

        mEditText = findViewById(ViewIds.class_room_test_id);
        CheckBox checkReplay = findViewById(ViewIds.class_room_test_replay);
        Button btnScan = findViewById(ViewIds.btn_open_prepare);
        Button btnAimath = findViewById(ViewIds.course_list);
        Button btnPreAimath = findViewById(ViewIds.course_pre_list);
        // Opens a fixed web page with an empty JsonMap, so no extra parameters are sent.
        btnAimath.setOnClickListener(v -> {
            PageRouter.INSTANCE.openWebPage(ClassRoomTestActivity.this,
                    "http://test.example/aimath/stuclasslist",
                    new JsonMap());
        });
        btnPreAimath.setOnClickListener(v -> {
            PageRouter.INSTANCE.openUrl(ClassRoomTestActivity.this,
                    String.format(URL_SUFFIX,
                            "palfishoffline://math-pre-test/index.html",
                            MATH_EXTRA),
                    new JsonMap());
        });
        Button btnLargeGroup = findViewById(ViewIds.btn_open_largeGroup);
        btnLargeGroup.setOnClickListener(v -> {
            PageRouter.INSTANCE.openUrl(this, String.format(URL_SUFFIX,
                    "palfishoffline://cls-math-student/index.html",
                    MATH_EXTRA),
                    new JsonMap());
        });
        // Request code 1001 must match the check in onActivityResult, or the scanned text is never
        // copied into the edit text.
        btnScan.setOnClickListener(v -> {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 1001);
        });
        checkReplay.setOnCheckedChangeListener((compoundButton, b) -> {
            isChecked = b;
        });
        View button = findViewById(ViewIds.class_room_test_button);
        button.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            // Empty input only shows a short toast and stops before any parsing.
            if (TextUtils.isEmpty(text)) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT("请输入内容");
                return;
            }
            Uri uri = Uri.parse(text);

            // A missing or non-numeric classtype leaves type at 0. For example,
            // "...?classtype=abc" gives 0, which falls to the default branch and opens the text as
            // a web page.
            String classType = uri.getQueryParameter("classtype");
            int type = 0;
            if (classType != null) {
                try {
                    type = Integer.valueOf(classType);
                } catch (NumberFormatException e) {
                    type = 0;
                }
            }
            switch (type) {
                case 1:
                case 4:
                    // Types 1 and 4 share the 1v1 classroom. The landscape variant is chosen when
                    // BaseController.isJunior() is true.
                    if (BaseController.isJunior()) {
                        openClassRoom(text, "/onlineclass/classroom/1v1_landscape");
                    } else {
                        openClassRoom(text, "/onlineclass/classroom/1v1");
                    }
                    break;
                case 2:
                    openClassRoom(text, "/onlineclass/classroom/pic");
                    break;
                case 3:
                    String prepare = uri.getQueryParameter("prepare");
                    // Only a prepare value equal to 1 picks the prepare route. An absent value, or
                    // any other number such as 0, picks record.
                    if (prepare != null && Integer.valueOf(prepare) == 1) {
                        openClassRoom(text, "/onlineclass/classroom/prepare");
                    } else {
                        openClassRoom(text, "/onlineclass/classroom/record");
                    }
                    break;
                default:
                    PageRouter.INSTANCE.openWebPage(this, text, new JsonMap());
                    break;
            }
        });
    }

    /**
     * Hands the results to both helpers, so the result reaches whichever one issued the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.instance().permissionRequestResult(permissions, grantResults);
        PermissionManager.INSTANCE.permissionRequestResult(permissions, grantResults);
    }
}
