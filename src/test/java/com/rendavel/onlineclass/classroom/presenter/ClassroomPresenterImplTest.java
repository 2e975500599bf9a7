package com.rendavel.onlineclass.classroom.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import com.obvalia.network.HttpTask;
import com.rendavel.onlineclass.helper.ClassroomDialogs;

import devserver.StandInServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** Classroom server calls and dialogs: problem reports are posted, then logged as RTC operations. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomPresenterImplTest {

    @Test
    public void reportedProblemIsPostedAndLoggedAsAnOperation() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/teacherapi/feedback/up", "{\"ret\":1,\"data\":{\"ent\":{}}}")
                .answer("/rtc/rtcoplog/rtcoperationlog", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            StartRunner.signedIn();
            new ClassroomPresenterImpl(null).feedbackProblem(5L, 41L, 31L, 9L, "no sound", "silent since the start");

            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("rtcoperationlog")) ? true : null);
            JSONObject report = new JSONObject(AppUnderTest.body(server, "/feedback/up"));
            assertEquals("no sound", report.getString("problem"));
            assertEquals(9L, report.getLong("teaid"));
            assertEquals("silent since the start", report.optString("remark"));
            JSONObject operation = new JSONObject(AppUnderTest.body(server, "rtcoperationlog"));
            assertEquals(53, operation.getInt("optypeid"));
            assertEquals("no sound", operation.getString("content"));
            assertEquals(41L, operation.getLong("roomid"));
        }
    }

    @Test
    public void reportDialogPostsTheChosenIssueThenWaitsAMinute() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/report/issue/rtype", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"key\":\"audio\",\"value\":\"No sound\"}]}}}")
                .answer("/teacherapi/feedback/report/issue", "{\"ret\":1,\"data\":{}}")
                .answer("/rtc/rtcoplog/rtcoperationlog", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            StartRunner.signedIn();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ClassroomPresenterImpl presenter = new ClassroomPresenterImpl(null);
            presenter.start();
            AppUnderTest.await(() -> presenter.getCourseWareProblemTypes().isEmpty() ? null : true);

            Dialog dialog = report(activity, presenter);
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("rtcoperationlog")) ? true : null);
            JSONObject report = new JSONObject(issues(server).get(0).getBody().readUtf8());
            assertEquals("audio", report.getString("rtype"));
            assertEquals("silent", report.getString("remark"));
            assertEquals(9L, report.getLong("id"));
            assertEquals(52, new JSONObject(AppUnderTest.body(server, "rtcoperationlog")).getInt("optypeid"));
            assertFalse(dialog.isShowing());

            // A second report within the minute is refused without a request.
            report(activity, presenter);
            assertEquals(1, issues(server).size());
        }
    }

    @Test
    public void viewIsToldOfTheLevelChangeAndGetsTheRemarksNumbered() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        String goal = "x".repeat(101);
        try (StandInServer server = new StandInServer()
                .answer("/classroom/lesson/chg", "{\"ret\":1,\"data\":{}}")
                .answer("/classroom/hold/tip/get", "{\"ret\":1,\"data\":{\"ext\":{\"questions\":[{\"qname\":\"Age\",\"answer\":\"6\"},"
                        + "{\"qname\":\"Goal\",\"answer\":\"" + goal + "\"}]}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            List<String> told = new ArrayList<>();
            ClassroomPresenterImpl presenter = new ClassroomPresenterImpl((ClassroomView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{ClassroomView.class}, (proxy, method, args) -> told.add(method.getName() + (args == null ? "" : " " + args[0]))));
            presenter.updateStudentLessonLevel(5L, 31L, 3);
            presenter.queryUserRemark(31L);
            AppUnderTest.await(() -> told.size() == 2 ? true : null);

            assertTrue(told.toString(), told.contains("updateStudentLessonLevelFinished"));
            assertTrue(told.toString(), told.contains("queryUserRemarkFinished 1.Age:6\n\n2.Goal:" + goal + "\n"));
            assertEquals(3, new JSONObject(AppUnderTest.body(server, "/lesson/chg")).getInt("level"));
        }
    }

    @Test
    public void attentionAnswerWithoutEntTellsTheViewNothing() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/section/together/info", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            StartRunner.signedIn();
            List<String> told = new ArrayList<>();
            ClassroomPresenterImpl presenter = new ClassroomPresenterImpl((ClassroomView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{ClassroomView.class}, (proxy, method, args) -> told.add(method.getName())));
            AtomicBoolean answered = new AtomicBoolean();
            HttpTask.setGlobalListener(task -> answered.compareAndSet(false, task.url().contains("together/info")));
            try {
                presenter.queryAttentionInfo(9L, 31L);
                // The answer is handled on the main looper: without "ent" the view hears nothing (and nothing throws).
                AppUnderTest.await(() -> answered.get() ? true : null);
            } finally {
                HttpTask.setGlobalListener(null);
            }
            assertTrue(answered.get());
            assertTrue(told.toString(), told.isEmpty());
        }
    }

    @Test
    public void teacherAbsentDialogCountsDownAndTellsThePageTheButtonPressed() throws Exception {
        ClassPage page = new ClassPage();
        page.send("1", "classroom", "alertAbnormalDialog",
                "{\"title\":\"Teacher away\",\"content\":\"Back in %s\",\"countdown\":90,\"buttons\":[\"Wait\",\"Leave\"]}");
        Dialog dialog = AppUnderTest.await(ShadowDialog::getLatestDialog);
        TextView content = dialog.findViewById(ViewIds.tvDialogueContent);
        assertTrue(AppUnderTest.await(() -> content.getText().toString().matches("Back in 1:[0-5][0-9]") ? true : null));

        dialog.findViewById(ViewIds.tvDialogueButtonNormal).performClick();
        assertTrue(page.answer("1").contains("{\"index\":2}"));
        assertFalse(dialog.isShowing());
    }

    /** Opens the report dialog, confirms once without a reason (refused), then with the first reason and a remark. */
    private static Dialog report(Activity activity, ClassroomPresenterImpl presenter) {
        ClassroomDialogs.INSTANCE.openReportDialog(activity, presenter, 31L, 5L, 7L, 9L, 41L);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.bnConfirm).performClick();
        assertEquals("!", ((TextView) dialog.findViewById(ViewIds.tvReason)).getError().toString());
        dialog.findViewById(ViewIds.llReportSel).performClick();
        RecyclerView reasons = dialog.findViewById(ViewIds.rvReport);
        reasons.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 500, 500);
        reasons.getChildAt(0).findViewById(ViewIds.tvItemHelp).performClick();
        ((EditText) dialog.findViewById(ViewIds.etQuestion)).setText("silent");
        dialog.findViewById(ViewIds.bnConfirm).performClick();
        return dialog;
    }

    private static List<RecordedRequest> issues(StandInServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        return server.requests().stream().filter(r -> r.getPath().split("\\?")[0].endsWith("/report/issue")).collect(Collectors.toList());
    }
}
