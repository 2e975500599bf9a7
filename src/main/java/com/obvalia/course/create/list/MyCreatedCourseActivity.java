/*
 * Lists the user's own courses from the shared CreatedCourseList and lets the user start creating
 * a course. A clickable tip header above the list opens a web page of course-creation guidance.
 * When the list is empty, the list view is hidden and a web prompt fragment is shown instead. The
 * nav-bar button carries a badge until it is first tapped. It then offers two creation types, but
 * only to accounts whose privilege is kAuditThrough. The adapter's create-class callback fetches
 * course details before opening the editor, and a successful result from that editor refreshes the
 * list.
 */
package com.obvalia.course.create.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.toast.ToastActivityTracker;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.fragment.HalfClickHandler;
import com.obvalia.baselogic.utils.TipViewFactory;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.create.CourseCreateActivity;
import com.obvalia.course.create.model.CreateType;
import com.obvalia.course.databinding.ActivityCourseMyCreateBinding;
import com.obvalia.course.operation.CourseOperations;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.profile.account.Privilege;
import com.obvalia.talk.profile.account.ServerAccountProfile;

import java.util.ArrayList;

import org.json.JSONObject;

import widget.refresh.LinearRecyclerView;

@Route(path = "/course/activity/my/created")
public class MyCreatedCourseActivity extends BaseBindingActivity<LifecycleViewModel, ActivityCourseMyCreateBinding>
        implements ListDataSource.ListUpdateListener {
    private static final String URL = "url";
    /**
     * The only request code this screen checks in onActivityResult. It is passed when the editor
     * is opened from the adapter's create-class path.
     */
    private static final int K_REQUEST_CODE_CREATE_CLASS = 1000;
    private static final String K_SHARE_PREFERENCE_KEY_HAS_CLICKED_CREATE_COURSE_BUTTON = "create_course";
    private CreatedCourseList mCourseList;
    private CourseListAdapter mCourseAdapter;
    /**
     * Stays null until the first empty-list update calls addPromptView. onKeyDown reads it.
     */
    private Fragment webFragment;

    private boolean canCreateCourse() {
        ServerAccountProfile accountProfile = ServerAccountProfile.getInstance();
        Privilege privilege = accountProfile.getPrivilege();
        // Any privilege other than kAuditThrough, including null, makes this false and leads to
        // the info dialog in onNavBarRightViewClick.
        return privilege == Privilege.kAuditThrough;
    }

    private void checkRightBadgeVisible() {
        // The badge shows while the preference is missing or false. It stays hidden once
        // onNavBarRightViewClick has stored true.
        boolean showBage = !PreferenceUtils.getBoolean(K_SHARE_PREFERENCE_KEY_HAS_CLICKED_CREATE_COURSE_BUTTON, false);
        getMNavBar().setRightBadgeVisible(showBage);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_my_create;
    }

    @Override
    protected boolean initData() {
        // This is the shared singleton, not a new list. Anything already loaded or cached in it
        // shows at once.
        mCourseList = CreatedCourseList.getInstance();
        return true;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(getString(StringIds.my_course));
        getMNavBar().setRightImageResource(DrawableRes.group_add);
        checkRightBadgeVisible();

        String string = getString(StringIds.self_no_course_tip);
        // The whole tip string, from 0 to its length, becomes one clickable span in the clickable
        // text colour.
        SpannableString ss = SpanUtils.getClickableSpan(0, string.length(), string,
                getResources().getColor(ColorRes.text_color_clickable), false,
                view -> {
                    EventReporter.reportEvent(MyCreatedCourseActivity.this, "Lesson_List_Page",
                            "课程创建须知点击");

                    ARouter.getInstance().build("/webview/web/webview").withString(URL,
                            RendaVelAppUrlSuffix.kCreateCoursePrompt.value()).navigation();
                });
        ((LinearRecyclerView) mBindingView.qvReserve.getRefreshableView()).addHeaderView(TipViewFactory.createTipView(this, ss));
        mCourseAdapter = new CourseListAdapter(this, mCourseList);
        mCourseAdapter.setUMAnalytics("Lesson_List_Page", "点击课程");
        mBindingView.qvReserve.init(mCourseList, mCourseAdapter);
        // This refresh comes on top of the one in onResume, which also runs when the activity
        // first shows.
        mBindingView.qvReserve.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case K_REQUEST_CODE_CREATE_CLASS: {
                if (resultCode == RESULT_OK) {
                    // This guards against the list not being set. A successful return from the
                    // editor reloads the course list.
                    if (null != mCourseList) {
                        mCourseList.refresh();
                    }
                }

                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.reportEvent(this, "Lesson_List_Page", "页面进入");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is a singleton that outlives this activity. Without this call it would keep a
        // reference to the destroyed activity and call back into it.
        mCourseList.unregisterOnListUpdateListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web prompt is a HalfClickHandler, it sees every key first. If it returns true,
        // the key gets default handling. If it returns false, the key is consumed here.
        if (null != webFragment && webFragment instanceof HalfClickHandler) {
            HalfClickHandler handler = (HalfClickHandler) webFragment;
            boolean handled = handler.runFragmentMethod(new JsonMap());
            if (handled) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onListUpdate() {
        // A non-empty list shows the list view. An empty list builds and shows a new prompt
        // fragment on each such update.
        if (mCourseList.itemCount() > 0) {
            mBindingView.qvReserve.setVisibility(View.VISIBLE);
        } else {
            addPromptView();
            mBindingView.qvReserve.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNavBarRightViewClick() {
        // The flag is stored before the badge is checked again, so the badge hides right after the
        // first tap.
        PreferenceUtils.putBoolean(K_SHARE_PREFERENCE_KEY_HAS_CLICKED_CREATE_COURSE_BUTTON, true);
        checkRightBadgeVisible();
        if (canCreateCourse()) {
            ArrayList<String> items = new ArrayList<>();
            String coursePublicType = getString(StringIds.course_create);
            String classType = getString(StringIds.course_class_create);
            items.add(coursePublicType);
            items.add(classType);
            ActionSheetView.show(this, items, action -> {
                // The chosen label is matched against the two resource strings used to build the
                // sheet. Any other value does nothing.
                if (action.equals(coursePublicType)) {
                    EventReporter.reportEvent(MyCreatedCourseActivity.this, "Lesson_List_Page", "点击创建普通课程");
                    CourseCreateActivity.open(MyCreatedCourseActivity.this, null, CreateType.kOrdinaryCourse, 0);
                } else if (action.equals(classType)) {
                    EventReporter.reportEvent(MyCreatedCourseActivity.this, "Lesson_List_Page", "点击创建小班课");
                    CourseCreateActivity.open(MyCreatedCourseActivity.this, null, CreateType.kClassCourse, 0);


                }
            }).setSupportImmersion(ImmersionHelper.INSTANCE.supportImmersion());
        } else {
            // Accounts without the needed privilege get a dialog with a single confirm button and
            // no cancel button.
            AlertDialogView dlg = AlertDialogView.showDlg(getString(StringIds.course_create_privilege_tip), this, null);
            dlg.setCancelButtonVisible(false);
            dlg.setConfirmTip(getString(StringIds.dialog_button_i_see));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made on other screens show when the user comes back.
        mCourseList.refresh();
    }

    @Override
    protected void registerListeners() {
        mCourseList.registerOnListUpdateListener(this);
        // mCourseAdapter is created in initViews, so this method must run after it.
        mCourseAdapter.setOnCreateClassListener(course -> {
            // The progress HUD stays up until the detail request calls back, and the callback
            // dismisses it for both success and failure.
            ProgressHUD.showProgressHUB(this);
            CourseOperations.INSTANCE.getCourseDetail(this, 0, Channel.kAppLogic,
                    course.getId(), 0, httpTask -> {
                        ProgressHUD.dismiss(MyCreatedCourseActivity.this);
                        HttpEngine.Result result = httpTask.m_result;
                        if (result._succ) {
                            // The course info is read from result._data under "ent" then "info"
                            // and parsed into the tapped course. The editor is then opened with
                            // the request code, so a successful return triggers onActivityResult's
                            // refresh.
                            JSONObject info = result._data.optJSONObject("ent")
                                    .optJSONObject("info");
                            course.parseCourseInfo(info);
                            CourseCreateActivity.open(MyCreatedCourseActivity.this,
                                    course, CreateType.kClassCourse, K_REQUEST_CODE_CREATE_CLASS);
                        } else {
                            // On failure the server's error message is shown as a long toast and
                            // no editor opens.
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                        }
                    });
        });
    }

    private void addPromptView() {
        // The web fragment loads the same guidance page as the header tip, with its own nav bar
        // turned off.
        webFragment = (Fragment) ARouter.getInstance().build("/webview/web/fragment/palfishwebview")
                .withBoolean("fragmentShowNavBar", false)
                .withString(URL, RendaVelAppUrlSuffix.kCreateCoursePrompt.value())
                .navigation();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(CourseResourceIds.flFragmentContainer, webFragment);
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved, at the cost that it may not survive a state restore.
        transaction.commitAllowingStateLoss();

    }
}
