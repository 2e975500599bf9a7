/*
 * A screen for editing an ordered list of class titles, handed in and returned as JSON text. open
 * sends a JSON array of objects, each with a "title" key. initViews parses that array into the
 * ClassTitleAdapter, and the adapter's listener toggles the empty prompt and opens a rename dialog
 * when a row is tapped. The add button appends a row. The nav bar's right button returns the list
 * in the same JSON shape, but only when no row still holds the default title. Pressing back with
 * any rows asks for confirmation before leaving.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.InputAlertDialogView;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.databinding.CourseClassInputBinding;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseClassInputActivity
        extends BaseBindingActivity<LifecycleViewModel, CourseClassInputBinding> {

    /**
     * The same key carries the input array in open and the result array in onNavBarRightViewClick,
     * so the caller reads its result with this constant.
     */
    public static final String COURSE_CLASS_TITLES = "course_class_titles";
    private static final String TITLE = "title";

    private ClassTitleAdapter mAdapter;

    /**
     * A null array adds no extra, and the screen then starts with an empty list. The edited list
     * comes back to the caller's onActivityResult under requestCode.
     */
    public static void open(Activity activity, JSONArray array, int requestCode) {
        Intent intent = new Intent(activity, CourseClassInputActivity.class);
        if (array != null) {
            intent.putExtra(COURSE_CLASS_TITLES, array.toString());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_class_input;
    }

    @Override
    protected void initViews() {
        mAdapter = new ClassTitleAdapter(this, new ClassTitleAdapter.OnClassTitleListener() {

            @Override
            public void onTitleChange() {
                // The prompt shows only while the adapter has no rows.
                if (mAdapter.getCount() > 0) {
                    mBindingView.tvPrompt.setVisibility(View.GONE);
                } else {
                    mBindingView.tvPrompt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTitleClick(int position, String text) {
                InputAlertDialogView.showDlg(
                        getString(StringIds.course_create_class_schedule_input_title),
                        text,
                        CourseClassInputActivity.this,
                        (success, value) -> {
                            // A cancelled dialog or an empty entry leaves the row unchanged, so a
                            // title can never be renamed to an empty string.
                            if (success && !TextUtils.isEmpty(value)) {
                                mAdapter.updateItem(value, position);
                            }
                        }).setSingleLine(true);
            }
        });

        String classTitlesString = getIntent().getStringExtra(COURSE_CLASS_TITLES);
        // The extra is expected to be an array like [{"title":"A"},{"title":"B"}], which gives the
        // titles A and B in that order. If parsing fails, the stack trace is printed and the list
        // stays empty.
        if (!TextUtils.isEmpty(classTitlesString)) {
            ArrayList<String> titles = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(classTitlesString);
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = array.optJSONObject(i);
                    titles.add(object.optString(TITLE));
                }
                mAdapter.addTitles(titles);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is attached after the titles are added, and this still happens when the
        // extra is missing or unparsable.
        mBindingView.lvCourseClass.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        boolean needPrompt;

        ArrayList<String> titles = mAdapter.getTitles();
        // Any non-empty list triggers the prompt, even one the user never changed.
        if (titles == null || titles.isEmpty()) {
            needPrompt = false;

        } else {
            needPrompt = true;
        }

        if (needPrompt) {
            AlertDialogView
                    .showDlg(
                            getString(
                                    StringIds.course_create_class_schedule_input_title_exit_tip),
                            this, ok -> {
                                if (ok) {
                                    // Confirming finishes without calling setResult, so the caller
                                    // gets Android's default cancelled result.
                                    finish();
                                }
                            });
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Returns false at the first title equal to the localized default title. For example,
     * [default, "Intro"] gives false, and an empty list gives true.
     */
    private boolean isAllTitlesCompleted(ArrayList<String> titles) {
        for (String title : titles) {
            if (getString(StringIds.course_create_class_schedule_default_title).equals(title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onNavBarRightViewClick() {
        ArrayList<String> titles = mAdapter.getTitles();
        // With no rows the screen closes without a result, just like a cancel.
        if (titles == null || titles.isEmpty()) {
            finish();
        } else {
            if (isAllTitlesCompleted(titles)) {
                JSONArray result = new JSONArray();
                JSONObject object;
                // Each title becomes {"title": title}, the same shape that initViews parses, so
                // the list survives a round trip through this screen.
                for (String title : titles) {
                    object = new JSONObject();
                    try {
                        object.put("title", title);
                        result.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(COURSE_CLASS_TITLES, result.toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // The screen stays open until every default title has been replaced.
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                        StringIds.course_create_class_schedule_complete_tip);
            }
        }
    }

    @Override
    protected void registerListeners() {
        mBindingView.btnAddClass.setOnClickListener(v -> {
            mAdapter.addClass();
        });
    }
}
