/*
 * Gathers the classroom's many listener and callback interfaces into one type, so one implementing
 * object can be handed wherever any of them is expected. It adds no behavior of its own: every
 * method here is inherited and restated with @Override. That puts the whole callback set in one
 * place and keeps the list checked, because the compiler rejects a restated method that no
 * supertype declares with the same signature.
 */
package com.jalroria.classroom.old.classroomtasks;

import listeners.ChangePhotoListener;
import listeners.ClassRoomAudioListener;
import listeners.ClassRoomStateListener;
import listeners.CourseWareChangeListener;
import listeners.JoinRoomListener;
import listeners.LateMinutesListener;
import listeners.LevelSetListener;
import listeners.MonitorMessageListener;
import listeners.NetworkStatusListener;
import listeners.NewStarListener;
import listeners.PaintColorListener;
import listeners.PhotoAudioListener;
import listeners.PhotoTagListener;
import listeners.PhotoVideoButtonListener;
import listeners.ReserveCancelListener;
import listeners.SendStarListener;
import listeners.TeacherChangeListener;

import android.graphics.Point;
import android.view.View;

import app.effect.Effect;

import app.face.EffectSelectListener;
import app.face.FaceLogListener;

import callbacks.ArSetListener;
import callbacks.FirstLocalVideoFrameListener;
import callbacks.FloatingVideoListener;
import callbacks.WhiteBoardUpdateListener;

import com.jalroria.classroom.old.manager.ClassRoomManager;
import com.jalroria.classroom.old.widgets.ClassRoomUserView;
import com.jalroria.classroom.old.widgets.FloatingVideoView;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;

import java.util.ArrayList;

/**
 * @FileName: com.jalroria.classroom.old.classroomtasks.ClassRoomEventListener.java
 * @Description: 合并所有监听
 */
public interface ClassRoomEventListener extends ClassRoomStateListener, JoinRoomListener, TeacherChangeListener,
        ArSetListener, ClassRoomAudioListener, CourseWareChangeListener, FirstLocalVideoFrameListener,
        FloatingVideoListener,
        ClassRoomUserView.OnVideoFloatListener, FloatingVideoView.OnCloseFloatingVideoListener,
        FloatingVideoView.OnFloatingVideoMoveListener, MonitorMessageListener, NewStarListener, SendStarListener,
        LateMinutesListener, PhotoAudioListener, PhotoTagListener, ReserveCancelListener,
        LevelSetListener, PaintColorListener, PhotoVideoButtonListener, ChangePhotoListener, NetworkStatusListener,
        EffectSelectListener, FaceLogListener, WhiteBoardUpdateListener {
    /**
     * Each method is redeclared without a body, so an implementer must supply every callback, even
     * one that a supertype defines by default.
     */
    @Override
    void faceUnityLog(String tag, String message);

    @Override
    void onChangeTeacher(long teacherId);

    @Override
    void onClassArSet(String ar);

    @Override
    void onClassRoomAudio(boolean enable);

    @Override
    void onCloseFloatingVideoView(View videoView, View floatingView, long userId);

    @Override
    void onCourseWareChange();

    @Override
    void onFirstLocalVideoFrame(int width, int height);

    /**
     * Floating-video positions come in three forms: a Point here, two floats in
     * onFloatingVideoView and two doubles in onVideoFloat, so implementers must convert between
     * them.
     */
    @Override
    void onFloatingVideoMove(long userId, Point point);

    @Override
    void onFloatingVideoView(long userId, float x, float y);

    @Override
    void onGetMonitorMessage(String message);

    @Override
    void onGetNewStar(long userId, int count, boolean animate);

    @Override
    void onJoinRoom();

    @Override
    void onJoinRoomSuccess();

    @Override
    void onLateMinutes(int minutes);

    @Override
    void onPhotoAudioChanged();

    @Override
    void onPhotoAudioClick(InnerPhoto photo);

    @Override
    void onPhotoTagChanged(String tag);

    @Override
    void onReserveCanceled(String message);

    @Override
    void onRoomEntered();

    @Override
    void onRoomError(int code, String message);

    /**
     * Room-info and whiteboard updates both pass the ClassRoomManager, so the handler receives the
     * room state with the call.
     */
    @Override
    void onRoomInfoUpdate(ClassRoomManager classRoom);

    @Override
    void onRoomNetworkStatusChanged(NetWorkStatus status);

    @Override
    void onRoomStopAlert(String message, long time);

    @Override
    void onRoomWhiteBoardUpdate(ClassRoomManager classRoom, int page, String data);

    @Override
    void onSelectEffect(Effect effect);

    @Override
    void onSendNewStar();

    @Override
    void onSendStarFailed(String message);

    @Override
    void onStartLevelSet(long userId, ClassCourseLevel level);

    @Override
    void onVideoFloat(View videoView, MemberInfo memberInfo, double x, double y);

    @Override
    void setCleanButton(boolean enable);

    @Override
    void setColor(int color, boolean selected);

    /**
     * The parameter is a raw ArrayList, so implementations must declare it raw as well, and its
     * elements need casts when read.
     */
    @Override
    void setColorList(ArrayList colors);

    @Override
    void setPhotoVideoButton(boolean show);

    @Override
    void setPhotoVideoStatus(boolean status);

    @Override
    void startChangePhoto();
}
