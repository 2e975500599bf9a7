/*
 * Turns app foreground and background switches into classroom operations. Each callback logs a
 * behavior event. Then, if the manager can still be reached, it builds a ClassroomAction stamped
 * with the current user, a fresh unique id and the time in whole seconds. It records that action
 * on the manager, flips the manager's background flag and reports that single action.
 */
package com.jalroria.classroom.old.classroomtasks;

import cn.weldalor.im.chat.UniqueIdGenerator;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.jalroria.classroom.old.manager.ClassRoomManager;
import com.jalroria.classroom.old.model.ClassroomAction;
import com.obvalia.account.AccountImpl;
import com.obvalia.talk.baseui.utils.AppForegroundObserver;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * @FileName: com.jalroria.classroom.old.classroomtasks.AppLifecycleReporter.java
 * @Description: app前后台切换
 */
public final class AppLifecycleReporter implements AppForegroundObserver.AppBackgroundListener {
    public static final int $stable = 8;
    private final ClassRoomManager classRoom;
    private WeakReference<ClassRoomManager> weakClassroom;

    public AppLifecycleReporter(ClassRoomManager classRoom) {
        this.classRoom = classRoom;
        this.weakClassroom = new WeakReference<>(classRoom);
    }

    @Override
    public void onAppTurnBackground() {
        TKLogReporter.behavior("background", new JsonMap());
        ClassRoomManager ref = this.weakClassroom.get();
        if (ref != null) {
            // Dividing milliseconds by 1000 truncates to seconds, so 5,999 ms becomes 5; the
            // payload is an empty JSON object.
            ClassroomAction classroomAction = new ClassroomAction(AccountImpl.instance().getUserId(), UniqueIdGenerator.instance().next(), ClassroomAction.ClassroomOperationType.ClassroomBackgroundEvent, System.currentTimeMillis() / (long) 1000, new JSONObject());
            // The action is added and the state switched before reporting, so the manager already
            // holds both when the report goes out.
            ref.addClassroomOperation(classroomAction);
            // true marks the app as in the background; onAppTurnForeground passes false.
            ref.switchForegroundBackground(true);
            ref.reportSingleClassroomOperation(classroomAction);
        }

    }

    @Override
    public void onAppTurnForeground() {
        TKLogReporter.behavior("foreground", new JsonMap());
        ClassRoomManager ref = this.weakClassroom.get();
        if (ref != null) {
            ClassroomAction classroomAction = new ClassroomAction(AccountImpl.instance().getUserId(), UniqueIdGenerator.instance().next(), ClassroomAction.ClassroomOperationType.ClassroomForegroundEvent, System.currentTimeMillis() / (long) 1000, new JSONObject());
            ref.addClassroomOperation(classroomAction);
            ref.switchForegroundBackground(false);
            ref.reportSingleClassroomOperation(classroomAction);
        }

    }
}
