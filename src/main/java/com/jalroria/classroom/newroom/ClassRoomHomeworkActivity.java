/*
 * Landscape classroom screen that opens a homework web page. initData reads the homework, lesson
 * and source ids plus the project name, path and extra query from the intent, and
 * generateHomeworkUrl turns them into mUrl. Results from other activities are forwarded to the web
 * view.
 */
package com.jalroria.classroom.newroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.Locale;

@Route(path = "/onlineclass/classroom/homework")
public class ClassRoomHomeworkActivity extends ClassRoomLandscapeActivity {
    private int mSrc;

    @Override
    protected boolean useRendaVelCameraEngine(int classType) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.mWebView != null) {
            this.mWebView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean initData() {
        this.mHomeworkId = getIntent().getLongExtra("homeworkId", 0);
        this.mLessonId = getIntent().getLongExtra("lessonId", 0);
        this.mSrc = getIntent().getIntExtra("src", 0);
        this.mProjectName = getIntent().getStringExtra("project_name");
        this.mProjectPath = getIntent().getStringExtra("project_path");
        this.mExtra = getIntent().getStringExtra("extra");
        return generateHomeworkUrl();
    }

    @Override
    public int getClassType() {
        return 3;
    }

    private boolean generateHomeworkUrl() {
        if (getIntent().hasExtra("test_url")) {
            this.mUrl = getIntent().getStringExtra("test_url");
            return true;
        } else if (this.mHomeworkId <= 0) {
            return false;
        } else {
            if (TextUtils.isEmpty(this.mProjectPath)) {
                return false;
            }
            String finalUrl = (this.mProjectPath.startsWith("http") || this.mProjectPath.startsWith("file")) ? this.mProjectPath : Uri.fromFile(new File(this.mProjectPath)).toString();

            // Locale.US keeps the ids in ASCII digits whatever the device locale.
            finalUrl = String.format(Locale.US, "%s?homeworkid=%d&lessonid=%d&src=%d", finalUrl, Long.valueOf(this.mHomeworkId), mLessonId, mSrc);

            // extra is appended after formatting so '%' in it is kept as is
            if (!TextUtils.isEmpty(this.mExtra)) {
                finalUrl += "&" + this.mExtra;
            }

            mUrl = finalUrl;
            return true;
        }
    }
}
