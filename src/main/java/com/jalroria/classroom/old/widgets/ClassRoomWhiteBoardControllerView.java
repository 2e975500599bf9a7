/*
 * Shows a classroom whiteboard that displays either a drawable image or a downloaded web
 * courseware package, and keeps the strokes, zoom state and current page in step with a
 * ClassRoomCoursewareManager. The manager pushes content lists, remote strokes and server-side
 * page changes in through the listener callbacks, and this view sends local strokes, clears and
 * page changes back through addWhiteBoardDrawStateToSend and setCourseWareStatus. mContents,
 * mCurrentIndex, mUrl and mType are the shared state that the navigation, drawing and reload paths
 * all read. setWhiteBoardManager must run before any drawing or navigation, because those paths
 * call whiteBoardManager without a null check. On the servicer side (BaseController.isServicer())
 * the view shows page navigation and sends state; on the other side it only renders what it is
 * given.
 */
package com.jalroria.classroom.old.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import whiteboard.CourseWareChangeListener;
import whiteboard.CourseWareController;
import whiteboard.PhotoAudioAction;
import whiteboard.PhotoTagAction;
import whiteboard.WhiteBoardControlListener;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.CornerFrameLayout;
import cn.cydevex.ui.widget.ProgressHUD;

import com.jalroria.classroom.ClassRoomDimenIds;
import com.jalroria.classroom.ColorResources;
import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.old.manager.ClassRoomCoursewareManager;
import com.jalroria.classroom.old.manager.PhotoWebViewPresenter;
import com.jalroria.classroom.old.manager.WebCoursewareManager;
import com.jalroria.classroom.old.model.WebEvent;
import com.jalroria.classroom.old.operation.ClassroomRequests;
import com.jalroria.classroom.old.whiteboard.WhiteBoardDrawStateControlLoop;
import com.jalroria.classroom.statistics.RoomStatistics;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.WhiteBoardImageView;
import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionControlInfo;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.obvalia.image.InnerPhoto;
import com.obvalia.imageloader.ImageLoader;
import com.app.log.TKLogReporter;
import com.obvalia.web.RendaVelWebView;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.obvalia.data.EventReporter;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import v2.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tklog.WhiteBoardCallback;

public class ClassRoomWhiteBoardControllerView extends FrameLayout implements View.OnClickListener
        , ClassRoomCoursewareManager.ClassPhotosUpdateListener, ClassRoomCoursewareManager.WhiteBoardEventListener,
        PhotoWebViewPresenter.OnRefreshDownloadListener, WhiteBoardCallback{
    private WhiteBoardImageView imvWhiteBoard;

    private WhiteBoardControlListener mWhiteBoardControlListener;

    private View vgWhiteBoardTools;
    private ImageView imvClean;
    private View toolsDivide;
    private ImageView imvChangePic;
    private ImageView imvPaint;

    private ImageView imvPrev;
    private ImageView imvNext;

    private LinearLayout llWhiteBoardColors;

    private ImageView viewVoicePlay;

    private CornerFrameLayout whiteBoardContainer;

    // 课件数量
    private TextView tvCount;
    private ClassRoomCoursewareManager whiteBoardManager;

    /**
     * Log tag used by logTK; while it is empty nothing is logged.
     */
    private String tkLogTag = "";
    /**
     * Event id used by reportUmeng; while it is empty no usage events are sent.
     */
    private String umengEvent = "";

    private CourseWareController mCourseWareController;
    private CourseWareChangeListener mCourseWareChangeListener;

    /**
     * Address of the content currently shown: the origin string for images, or a local URI for web
     * packages. setWhiteBoard and setWhiteBoardImageUrl compare against it to skip reloading the
     * same page.
     */
    private String mUrl = "";
    /**
     * Set by the first real check in firstCheckCourseWare, so the membership test runs at most
     * once for the life of the view.
     */
    private boolean bFirstCourseChecked = false;
    /**
     * Audio of the current content. It decides whether the voice button, or the listener's audio
     * button, is shown.
     */
    private String mAudio = "";

    /**
     * Video size taken from the current photo; values below 0.001 fall back to a fixed default in
     * getCurrentFloatingVideoRatio.
     */
    private double mVideoSize;
    /**
     * Type of the current content (InnerContent.TP_NORMAL or TP_WEBVIEW). cleanOrRefresh uses it
     * to choose between reloading and clearing strokes.
     */
    private int mType;
    /**
     * Pages of the current courseware. The whole list is replaced in onUpdateClassPhotos, and
     * every index check compares against its current size.
     */
    private ArrayList<InnerContent> mContents = new ArrayList<>();

    private WebCoursewareManager mwvCoursewareManager;

    private PhotoWebViewPresenter wvWhiteBoard;
    /**
     * Last content type passed to resetButtons: 0 for an image, 1 for a web package. It is stored
     * so setShowControlButtonsForTeacher can reapply the same layout.
     */
    private int mWhiteboardContentType;
    private PhotoAudioAction mOnPhotoAudioAction;
    private PhotoTagAction mOnPhotoTagAction;
    /**
     * Index into mContents of the page shown. Prev/next and the update callbacks move it, and most
     * readers check it against mContents.size() before use.
     */
    private int mCurrentIndex = 0;
    /**
     * Room id sent with courseware load error reports.
     */
    private long mRoomId;

    /**
     * When false, the teacher's tool group and voice button stay hidden, and audio availability is
     * reported through mWhiteBoardControlListener instead.
     */
    private boolean showControlButtonsForTeacher = true;

    public ClassRoomWhiteBoardControllerView(Context context) {
        this(context, null);
    }

    public ClassRoomWhiteBoardControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation has to come before getViews, because findViewById only finds children of the
     * inflated layout. resetButtons(0) then sets up the image layout while the content list is
     * still empty.
     */
    public ClassRoomWhiteBoardControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
        getViews();
        resetButtons(0);
        registerOnClickListener();
    }

    /**
     * Hands the current page's photo to the audio action. mCurrentIndex must point into a
     * non-empty mContents.
     */
    public void clickVoicePlay() {
        reportUmeng("录音播放使用");
        if (mOnPhotoAudioAction != null) {
            mOnPhotoAudioAction.onPhotoAudioClick(mContents.get(mCurrentIndex).getInnerPhoto());
        }
    }

    /**
     * Enables drawing and wires the image view's callbacks so each local change is queued to the
     * manager along with the full stroke list, the control info and the chapter id. Each callback
     * checks that mCurrentIndex is in range before sending.
     */
    private void configWhiteBoardDraw() {
        setCanDrawLines(true);
        imvWhiteBoard.setOnNewLineCreated(new WhiteBoardImageView.OnNewDrawInfoListener() {
            @Override
            public void onNewDrawInfo(DrawInfo newEndPoint) {
                reportUmeng("画笔功能使用");
                // The content sent is rebuilt from mUrl rather than taken from mContents, so it
                // matches what is actually on screen.
                if (mCurrentIndex < mContents.size()) {
                    whiteBoardManager.addWhiteBoardDrawStateToSend(false, newEndPoint,
                            imvWhiteBoard.getDrawInfos(), imvWhiteBoard.getControlInfo(),
                            InnerContent.fromPhoto(mUrl, mUrl),
                            whiteBoardManager.getCourseWareStatus().getChapterId(),
    WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kAddDrawInfo);
                }
            }

            @Override
            public void onNewDrawInfo(ArrayList<DrawInfo> newEndPoint, DrawPositionControlInfo info) {
            }
        });
        // Only the servicer side sends zoom and position changes (kChangSize) and moves the tool
        // group around the zoomed image.
        if (BaseController.isServicer()) {
            imvWhiteBoard.setOnNewDrawPositionControlInfo(info -> {
                if (mCurrentIndex < mContents.size()) {
                    whiteBoardManager.addWhiteBoardDrawStateToSend(false,
                            null, imvWhiteBoard.getDrawInfos(), info, InnerContent.fromPhoto(mUrl, mUrl),
                            whiteBoardManager.getCourseWareStatus().getChapterId(),
WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangSize);
                }
            });
            imvWhiteBoard.setOnImageZoomListener(new WhiteBoardImageView.OnImageZoomListener() {
                @Override
                public void onImageZoomStart() {
                    // Hides the tools during the zoom gesture so they don't cover the image;
                    // onImageZoomEnd decides whether they come back.
                    vgWhiteBoardTools.setVisibility(View.GONE);
                }

                @Override
                public void onImageZoomEnd(int topMargin) {
                    reportUmeng("放大功能使用");
                    // Clamps a negative margin to 0 and adds 10dp. For example, -20 becomes 0 +
                    // 10dp, and 40 becomes 40 + 10dp.
                    topMargin = Math.max(topMargin, 0) + DeviceUtils.dpToPx(10.0f, getContext());
                    // The cast assumes the tool group sits inside a RelativeLayout, as in the
                    // inflated layout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vgWhiteBoardTools.getLayoutParams();
                    if (layoutParams == null) {
                        // When no params exist yet, builds a 35dp-high strip aligned to the right
                        // with a 15dp right margin, using the computed top margin.
                        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(35.0f, getContext()));
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.setMargins(0, topMargin, DeviceUtils.dpToPx(15.0f, getContext()), 0);
                    } else {
                        layoutParams.topMargin = topMargin;
                    }
                    vgWhiteBoardTools.setLayoutParams(layoutParams);
                    if (showControlButtonsForTeacher) {
                        vgWhiteBoardTools.setVisibility(View.VISIBLE);
                    } else {
                        vgWhiteBoardTools.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns false only on the first call made with a servicer role, a non-empty list and a
     * non-empty url, and only if no page's origin string equals url. Every other call returns
     * true. Example: pages [a, b] and url c give false once, and any later call gives true. The
     * callers use false to fall back to the first or last page.
     */
    private boolean firstCheckCourseWare(String url) {
        if (BaseController.isServicer() && mContents != null && !mContents.isEmpty() && !TextUtils.isEmpty(url) && !bFirstCourseChecked) {
            bFirstCourseChecked = true;
            for (InnerContent content : mContents) {
                if (content.getOriginStr().equals(url)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Looks up the child views and creates the web presenter, which gets the web view, the
     * progress view and this view as its callback target.
     */
    private void getViews() {
        imvWhiteBoard = findViewById(ViewIds.imvWhiteBoard);
        RendaVelWebView wv = findViewById(ViewIds.wvWhiteboard);
        View progressBar = findViewById(ViewIds.refresh);
        imvClean = findViewById(ViewIds.imvClean);
        toolsDivide = findViewById(ViewIds.divider2);
        imvChangePic = findViewById(ViewIds.imvChangePic);
        imvPaint = findViewById(ViewIds.imvPaint);

        imvPrev = findViewById(ViewIds.imvPrev);
        imvNext = findViewById(ViewIds.imvNext);

        viewVoicePlay = findViewById(ViewIds.viewVoicePlay);

        tvCount = findViewById(ViewIds.tvCount);
        vgWhiteBoardTools = findViewById(ViewIds.vgWhiteBoardTools);
        whiteBoardContainer = findViewById(ViewIds.whiteBoardContainer);

        viewVoicePlay.setVisibility(View.GONE);
        wvWhiteBoard = new PhotoWebViewPresenter();
        wvWhiteBoard.init(wv, progressBar, this);
        wvWhiteBoard.setTKLogTag(tkLogTag);

        llWhiteBoardColors = findViewById(ViewIds.ll_white_board_colors);
    }

    /**
     * Requires a non-empty mContents with mCurrentIndex in range.
     */
    public InnerContent getCurrentContent() {
        return mContents.get(mCurrentIndex);
    }

    /**
     * Example: mVideoSize 0 returns the default ratio, and 0.3 returns 0.3. Any negative size also
     * gets the default.
     */
    public double getCurrentFloatingVideoRatio() {
        if (mVideoSize < 0.001) {
            return 0.23958333333333334;
        } else {
            return mVideoSize;
        }
    }

    /**
     * Any failure while inflating is only printed, so the view can end up without children.
     */
    private void inflate(Context context) {
        try {
            LayoutInflater.from(context).inflate(LayoutIds.view_class_room_white_board_controller, this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Servicer path: a non-negative index becomes the current page, which is then shown and saved
     * as the course status. When bDrawStateReset is true, a kChangeUrl reset is also queued. A
     * negative index keeps the old one. Viewer path: the index argument is ignored, and the
     * current page is shown directly with nothing sent.
     */
    public void initPhotoIndex(int index, boolean bDrawStateReset) {
        if (BaseController.isServicer()) {
            if (index >= 0) {
                mCurrentIndex = index;
            }
            // Returns before any access by index, so an empty list only produces a log line.
            if (mContents.isEmpty()) {
                logTK("photo list empty");
                return;
            }
            setWhiteBoardAndSendStatus(mContents.get(mCurrentIndex), mCurrentIndex);
            if (mCurrentIndex < mContents.size() && bDrawStateReset) {
                whiteBoardManager.addWhiteBoardDrawStateToSend(true,
                        null, null, null, mContents.get(mCurrentIndex),
                        whiteBoardManager.getCourseWareStatus().getChapterId(),
       WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl);
            }
        } else {
            setWhiteBoard(mContents.get(mCurrentIndex));
            updateVideoSize(mContents.get(mCurrentIndex).getInnerPhoto());

        }
    }

    /**
     * Writes only when both the tag and the text are non-empty.
     */
    @Override
    public void logTK(String text) {
        if (!TextUtils.isEmpty(tkLogTag) && !TextUtils.isEmpty(text)) {
            TKLogReporter.d(tkLogTag, text);
        }
    }

    /**
     * Registers for EventBus while attached so that download-finished events reach
     * onEventMainThread; onDetachedFromWindow unregisters, keeping the two calls paired.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Called by the manager to drop all strokes locally; nothing is sent back.
     */
    @Override
    public void onClearWhiteBoard() {
        imvWhiteBoard.clearDrawInfo();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.imvChangePic == id) {
            changePicture();

        } else if (ViewIds.imvClean == id) {
            cleanOrRefresh();

        } else if (ViewIds.imvPaint== id) {
            // The palette opens only when more than one color exists. Hiding it re-evaluates the
            // voice button without the audio-changed callback, and showing it hides the voice
            // button so the two don't overlap.
            if (llWhiteBoardColors.getChildCount() > 1) {
                if (llWhiteBoardColors.getVisibility() == View.VISIBLE) {
                    llWhiteBoardColors.setVisibility(GONE);
                    setPhotoAudioVisibility(false);
                } else {
                    llWhiteBoardColors.setVisibility(View.VISIBLE);
                    viewVoicePlay.setVisibility(View.GONE);
                }
            }
        } else if (ViewIds.imvPrev == id) {
            // The cast requires this view to be created with an Activity context.
            ProgressHUD.dismiss((Activity) getContext());
            // Steps back within the current courseware. At index 0 it asks the controller for the
            // previous courseware and shows a toast when there is none. The controller is only set
            // on the servicer side.
            if (mCurrentIndex > 0) {
                --mCurrentIndex;
                logTK("click prev : index = " + mCurrentIndex);
                initPhotoIndex(mCurrentIndex, true);
            } else if (mCourseWareController != null) {
                if (!mCourseWareController.turnPrevCourseWare()) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.white_board_first_photo);
                }
            }
        } else if (ViewIds.imvNext == id) {
            ProgressHUD.dismiss((Activity) getContext());
            // Steps forward until the last page, for example from 3 to 4 of 5 pages. After that it
            // asks the controller for the next courseware and shows a toast when it returns false.
            if (mCurrentIndex < mContents.size() - 1) {
                ++mCurrentIndex;
                logTK("click next : index = " + mCurrentIndex);
                initPhotoIndex(mCurrentIndex, true);
            } else if (mCourseWareController != null) {
                if (!mCourseWareController.turnNextCourseWare()) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.white_board_last_photo);
                }
            }
        } else if (ViewIds.viewVoicePlay == id){
            clickVoicePlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. On kFinishDownloadTask the payload is cast to InnerWeb and passed
     * to the web presenter, which was given the expected package in setWvWhiteBoard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        if (message.getEventType() == WebEvent.kFinishDownloadTask) {
            InnerWeb web = (InnerWeb)message.getData();
            wvWhiteBoard.onInnerwebDownloaded(web);
        }
    }

    /**
     * Applies zoom and position state received from the manager; the second argument is passed as
     * true.
     */
    @Override
    public void onNewWhiteBoardControlInfo(DrawPositionControlInfo info) {
        imvWhiteBoard.setDrawPositionControlInfo(info, true);
    }

    @Override
    public void onNewWhiteBoardDrawInfo(DrawInfo drawInfo) {
        imvWhiteBoard.addDrawInfo(drawInfo);

    }

    /**
     * The host must forward its pause and resume to keep the web view's lifecycle in step.
     */
    public void onPause() {
        wvWhiteBoard.onPause();
    }

    /**
     * Refresh from the presenter reloads the package through setWvWhiteBoard: it loads directly if
     * the package exists, and otherwise downloads it first.
     */
    @Override
    public void onRefreshDownload(InnerWeb web) {
        logTK("refresh photo3.0 web package = " + web.getPackageUrl());
        reportUmeng("刷新按钮使用");
        setWvWhiteBoard(web);
    }

    public void onResume() {
        wvWhiteBoard.onResume();

    }

    /**
     * Page chosen through the manager: logs whether it is a web package or a plain photo, then
     * shows the page at pageIndex and saves the status.
     */
    @Override
    public void onSetWhiteBoardPhoto(InnerContent content, int pageIndex) {
        if (content.getInnerWeb() != null) {
            logTK("select photo3.0 url = " + content.getOriginStr() + "web package = " +
                    content.getInnerWeb().getPackageUrl());
        } else {
            logTK("select photo2.0 url = " + content.getOriginStr());
        }
        setWhiteBoardAndSendStatus(content, pageIndex);
    }

    /**
     * Server sync. When the url passes the one-time check, or no check applies, the content is
     * shown as given. Otherwise the view falls back to page 0 and sends a reset. mContents.get(0)
     * is reached only when firstCheckCourseWare returned false, which needs a non-empty list.
     */
    @Override
    public void onSetWhiteBoardUrl(InnerContent content, boolean isPPTCourseware) {
        if (firstCheckCourseWare(content.getOriginStr())) {
            updateVideoSize(content.getInnerPhoto());
            if (content.getInnerWeb() != null) {
                logTK("sync from server : photo3.0 url = " + content.getOriginStr() +
                        ";web package = " + content.getInnerWeb().getPackageUrl());
            } else {
                logTK("sync from server : photo2.0 url = " + content.getOriginStr());
            }
            setWhiteBoard(content, isPPTCourseware);
        } else {
            mCurrentIndex = 0;
            mType = mContents.get(0).getType();
            initPhotoIndex(mCurrentIndex, true);
        }
    }

    /**
     * Replaces the page list and picks the page to show. On re-entry the saved photo index is kept
     * when it is in range; otherwise the choice is page 0 if cancelTeach is set, or the last page
     * if not. Example: with 5 pages and reEnter true, saved index 2 stays 2, while saved index 7
     * becomes 0 or 4.
     */
    @Override
    public void onUpdateClassPhotos(ArrayList<InnerContent> content, boolean cancelTeach, boolean resendCmd, boolean reEnter) {
        mContents = content;
        if (whiteBoardManager.getCourseWareStatus() != null && !mContents.isEmpty()) {
            if (firstCheckCourseWare(mUrl)) {
                // If mUrl is still empty, firstCheckCourseWare returns true, so this branch is
                // taken on the first update.
                if (!reEnter || whiteBoardManager.getCourseWareStatus().getPhotoIndex() >= mContents.size()) {
                    if (cancelTeach) {
                        mCurrentIndex = 0;
                    } else {
                        mCurrentIndex = mContents.size() - 1;
                    }
                } else {
                    mCurrentIndex = whiteBoardManager.getCourseWareStatus().getPhotoIndex();
                }

                mType = mContents.get(mCurrentIndex).getType();
                // resendCmd decides whether a kChangeUrl reset is sent. The branch below always
                // sends one, because the saved url was not in the list.
                initPhotoIndex(mCurrentIndex, resendCmd);
            } else {
                if (cancelTeach) {
                    mCurrentIndex = 0;
                } else {
                    mCurrentIndex = mContents.size() - 1;
                }
                mType = mContents.get(mCurrentIndex).getType();
                initPhotoIndex(mCurrentIndex, true);
            }
        } else {
            // With no status or no pages, the board falls back to an empty image url, which
            // setWhiteBoardImageUrl does not skip.
            mType = InnerContent.TP_NORMAL;
            setWhiteBoardImageUrl("", "");
        }
    }

    public void reportUmeng(String action) {
        if (!TextUtils.isEmpty(umengEvent) && getContext() != null) {
            EventReporter.reportEvent(getContext(), umengEvent, action);
        }
    }

    /**
     * contentType 1 is the web layout (set by setWvWhiteBoard) and 0 is the image layout (set by
     * setImvWhiteBoard). The servicer gets the navigation, the page count and a clean button that
     * becomes a refresh button for web pages. The viewer gets at most the paint button, with
     * navigation left INVISIBLE so it keeps its layout space.
     */
    public void resetButtons(int contentType) {
        mWhiteboardContentType = contentType;
        if (BaseController.isServicer()) {
            if (showControlButtonsForTeacher) {
                vgWhiteBoardTools.setVisibility(VISIBLE);
            } else {
                vgWhiteBoardTools.setVisibility(View.GONE);
            }
            if (contentType == 1) {
                llWhiteBoardColors.setVisibility(GONE);
                toolsDivide.setVisibility(GONE);
                imvPaint.setVisibility(GONE);
                imvClean.setImageResource(DrawableIds.refresh_web_courseware);
                if (mWhiteBoardControlListener != null){
                    mWhiteBoardControlListener.setCleanButton(false);
                }
            } else {
                toolsDivide.setVisibility(VISIBLE);
                imvPaint.setVisibility(VISIBLE);
                imvClean.setImageResource(DrawableIds.white_board_clean);
                if (mWhiteBoardControlListener != null){
                    mWhiteBoardControlListener.setCleanButton(true);
                }
            }
            imvNext.setVisibility(VISIBLE);
            imvPrev.setVisibility(VISIBLE);

            tvCount.setVisibility(VISIBLE);
            // Shows a 1-based position. For example, mCurrentIndex 2 with 5 pages shows "3/5".
            tvCount.setText(String.format(Locale.getDefault(), "%d/%d", mCurrentIndex + 1, mContents.size()));

            // Passes the current photo's remark to the tag action, but only when the index is in
            // range.
            if (mCurrentIndex > -1 && mCurrentIndex < mContents.size() && mOnPhotoTagAction != null) {
                mOnPhotoTagAction.onPhotoTagChanged(mContents.get(mCurrentIndex).getInnerPhoto().getRemark());
            }
            setPhotoAudioVisibility(true);
        } else {
            if (contentType == 1) {
                llWhiteBoardColors.setVisibility(GONE);
                vgWhiteBoardTools.setVisibility(View.GONE);
            } else {
                vgWhiteBoardTools.setVisibility(VISIBLE);
                imvClean.setVisibility(GONE);
                toolsDivide.setVisibility(GONE);
                imvChangePic.setVisibility(GONE);
                findViewById(ViewIds.divider1).setVisibility(GONE);
                imvPaint.setVisibility(VISIBLE);
            }
            imvNext.setVisibility(INVISIBLE);
            imvPrev.setVisibility(INVISIBLE);

            tvCount.setVisibility(INVISIBLE);
            viewVoicePlay.setVisibility(View.GONE);

            if (mWhiteBoardControlListener != null) {
                mWhiteBoardControlListener.setPhotoVideoButton( false);
            }

        }
    }

    /**
     * Shows the audio button either inside this view or through mWhiteBoardControlListener, never
     * both. Below Jelly Bean neither is shown. setPhotoAudio=true also fires onPhotoAudioChanged
     * first.
     */
    private void setPhotoAudioVisibility(boolean setPhotoAudio) {
        if (!DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.JELLY_BEAN)) {
            viewVoicePlay.setVisibility(View.GONE);
            if (mWhiteBoardControlListener != null) {
                mWhiteBoardControlListener.setPhotoVideoButton( false);
            }

        } else {
            if (mOnPhotoAudioAction != null && setPhotoAudio) {
                mOnPhotoAudioAction.onPhotoAudioChanged();

            }
            if (showControlButtonsForTeacher) {
                // With teacher controls visible, the in-view button appears only when the current
                // page has audio, and the listener's button is turned off.
                if (android.text.TextUtils.isEmpty(mAudio)) {
                    viewVoicePlay.setVisibility(View.GONE);
                } else {
                    viewVoicePlay.setVisibility(View.VISIBLE);
                }
                if (mWhiteBoardControlListener != null) {
                    mWhiteBoardControlListener.setPhotoVideoButton( false);
                }

            } else {
                viewVoicePlay.setVisibility(View.GONE);
                if (mWhiteBoardControlListener != null) {
                    // With teacher controls hidden, the listener's button takes over and reflects
                    // whether audio exists.
                    mWhiteBoardControlListener.setPhotoVideoButton( !android.text.TextUtils.isEmpty(mAudio));
                }
            }
        }
    }

    /**
     * setAudioPausingOrFinished and setAudioPlaying swap the voice icon and report the same
     * playing state to the listener.
     */
    public void setAudioPausingOrFinished() {
        viewVoicePlay.setImageResource(DrawableIds.photo_audio_play);

        if (mWhiteBoardControlListener != null) {
            mWhiteBoardControlListener.setPhotoVideoStatus( false);
        }
    }

    public void setAudioPlaying() {
        viewVoicePlay.setImageResource(DrawableIds.photo_audio_pause);

        if (mWhiteBoardControlListener != null) {
            mWhiteBoardControlListener.setPhotoVideoStatus( true);
        }
    }

    /**
     * The second argument passes the servicer role through to the image view.
     */
    public void setCanDrawLines(boolean bConfig) {
        imvWhiteBoard.setCanDrawLines(bConfig, BaseController.isServicer());
    }

    /**
     * The list is always forwarded to the listener, but the palette is built only once: while it
     * has no children and the list is non-empty. Later lists do not rebuild it.
     */
    public void setColorList(ArrayList<Integer> list) {
        if (mWhiteBoardControlListener != null) {
            mWhiteBoardControlListener.setColorList(list);
        }
        if (llWhiteBoardColors.getChildCount() <= 0 && (list != null && !list.isEmpty())) {
            llWhiteBoardColors.removeAllViews();
            for (int color : list) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                int padding = (int) ResourceUtils.getDimension(getContext(), ClassRoomDimenIds.space_5);
                imageView.setPadding(padding, 0, padding, 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Drawable drawable = ResourceUtils.getDrawable(getContext(), DrawableIds.classroom_color_selector);
                Drawable myFabSrc = drawable.mutate();
                // Forces full alpha on the color. For example, 0x00FF0000 becomes 0xFFFF0000.
                // mutate() keeps the tint from reaching other users of the same drawable.
                final Drawable selectedDrawable = BitmapUtil.tintDrawable(myFabSrc, 0xff000000 | color);
                imageView.setImageDrawable(selectedDrawable);
                imageView.setOnClickListener(new ColorClickListener(color));
                llWhiteBoardColors.addView(imageView);
            }
        }
    }

    /**
     * Switches between a square transparent container and a 10px-corner container with a
     * background.
     */
    public void setNeedCorner(boolean needCorner) {
        if (!needCorner) {
            whiteBoardContainer.setCornerSize(0);
            whiteBoardContainer.setBackgroundResource(ColorResources.transparent);
        } else {
            whiteBoardContainer.setCornerSize(10);
            whiteBoardContainer.setBackgroundResource(DrawableIds.bg_corner_white20_20);
        }
    }

    private void registerOnClickListener() {
        imvClean.setOnClickListener(this);
        imvChangePic.setOnClickListener(this);
        imvPaint.setOnClickListener(this);

        imvPrev.setOnClickListener(this);
        imvNext.setOnClickListener(this);
        viewVoicePlay.setOnClickListener(this);
    }


    public void setOnCourseWareChangeListener(CourseWareChangeListener mCourseWareChangeListener) {
        this.mCourseWareChangeListener = mCourseWareChangeListener;
    }

    public void setOnClickChangePhoto(WhiteBoardControlListener clickChangePhoto) {
        mWhiteBoardControlListener = clickChangePhoto;
    }


    public void setOnPhotoAudioAction(PhotoAudioAction mOnPhotoAudioAction) {
        this.mOnPhotoAudioAction = mOnPhotoAudioAction;
    }

    public void setOnPhotoTagAction(PhotoTagAction mOnPhotoTagAction) {
        this.mOnPhotoTagAction = mOnPhotoTagAction;
    }

    /**
     * Tints the pen icon with the color at full alpha, then passes the color and the useful flag
     * to the listener.
     */
    public void setPainterColor(int color, boolean useful) {
        Drawable drawable = ResourceUtils.getDrawable(getContext(), DrawableIds.white_board_pen);
        Drawable myFabSrc = drawable.mutate();
        final Drawable selectedDrawable = BitmapUtil.tintDrawable(myFabSrc, 0xff000000 | color);
        imvPaint.setImageDrawable(selectedDrawable);
        if (mWhiteBoardControlListener != null) {
            mWhiteBoardControlListener.setColor( color, useful);
        }
    }

    /**
     * Shows an image page: clears strokes and zoom state, hides the web view and notifies the
     * change listener before loading. The cache check happens before the load, so the timing
     * statistics (codes 3 and 4) only count downloads that were not cached. Canceled and failed
     * loads both report an inflate error for mRoomId.
     */
    private void setImvWhiteBoard(final String url) {
        ProgressHUD.dismiss((Activity) getContext());
        imvWhiteBoard.clearDrawInfo();
        imvWhiteBoard.clearDrawPositionControlInfo();

        imvWhiteBoard.setVisibility(VISIBLE);
        wvWhiteBoard.hideWebview();
        if (mCourseWareChangeListener != null) {
            mCourseWareChangeListener.onCourseWareChange();
        }
        final long startTime = System.currentTimeMillis();

        final boolean isCached = new File(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(url)).exists();
        if (isCached) {
            logTK("load cached photo : photo2.0 url = " + url);
        } else {
            logTK("load non-cached photo : photo2.0 url = " + url);
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(url, imvWhiteBoard, new ImageLoader.LoadListener() {
            @Override
            public void onLoadStart(String imgUrl) {
                logTK("start load photo : photo2.0 url = " + imgUrl);
            }

            @Override
            public void onLoadCanceled(String imgUrl) {
                logTK("load photo2.0 canceled : url = " + imgUrl);
                ClassroomRequests.reportCourseWareInflateError(getContext(), mRoomId);
            }

            @Override
            public void onLoadFailed(String imgUrl, String reason) {
                logTK("load photo2.0 failed : url = " + imgUrl + "; " + reason);
                ClassroomRequests.reportCourseWareInflateError(getContext(), mRoomId);
            }

            @Override
            public void onLoadComplete(boolean success, Bitmap loadedImg, String imgUrl) {
                int spendTime = (int) (System.currentTimeMillis() - startTime);
                if (success) {
                    logTK("load photo2.0 success : " + url);
                    if (!isCached) {
                        RoomStatistics.add(3, spendTime, null);
                    }
                } else {
                    logTK("load photo2.0 failed : " + url);
                    if (!isCached) {
                        RoomStatistics.add(4, spendTime, null);
                    }
                    ClassroomRequests.reportCourseWareInflateError(getContext(), mRoomId);
                }
            }
        });

        // Switches to the image layout right after handing the url to the loader, without waiting
        // for the load callbacks.
        resetButtons(0);
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    /**
     * Reapplies the button layout for the last content type so the change shows at once.
     */
    public void setShowControlButtonsForTeacher(boolean showControlButtonsForTeacher) {
        this.showControlButtonsForTeacher = showControlButtonsForTeacher;
        resetButtons(mWhiteboardContentType);
    }

    @Override
    public void setTKLogTag(String logTag) {
        tkLogTag = logTag;
        // Null-checked because the presenter only exists once getViews has run; getViews also
        // passes the tag held at that time.
        if (wvWhiteBoard != null) {
            wvWhiteBoard.setTKLogTag(tkLogTag);
        }
    }

    public void setUmengEvent(String event) {
        umengEvent = event;
    }

    public void setWhiteBoard(InnerContent content) {
        setWhiteBoard(content, false);
    }

    /**
     * content only gates the call; what is shown is mContents at photoIndex. mCurrentIndex is
     * range-checked before it is replaced, and the status is saved only if the new index is below
     * the list size.
     */
    private void setWhiteBoardAndSendStatus(InnerContent content, int photoIndex) {
        if (content != null) {
            if (mContents.size() > mCurrentIndex && mCurrentIndex >= 0 ) {
                mCurrentIndex = photoIndex;
                setWhiteBoard(mContents.get(mCurrentIndex));
                updateVideoSize(mContents.get(mCurrentIndex).getInnerPhoto());
            }

            if (mCurrentIndex < mContents.size()  ) {
                whiteBoardManager.setCourseWareStatus(mContents.get(mCurrentIndex), mCurrentIndex);
            }
        }
    }

    /**
     * Web pages are addressed by a URI built from the package's local file path, and images by
     * their origin string. The page loads only if either url is empty, the url changed, or a PPT
     * reload is asked for on a non-image page. Example: mUrl "x" and url "x" with isPPTCourseware
     * false does nothing, so the audio is also left unchanged.
     */
    public void setWhiteBoard(InnerContent content, boolean isPPTCourseware) {
        mType = content.getType();
        logTK("start load image to view: type =" + mType);

        String url;
        if (content.getType() == InnerContent.TP_WEBVIEW) {
            url = WebCoursewareManager.getUriFromUrl(content.getInnerWeb().getFilepath());
        } else {
            url = content.getOriginStr();
        }

        boolean isNotDuringPPTPlaying = TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(url) || !mUrl.equals(url)
                || (isPPTCourseware  && mType != InnerContent.TP_NORMAL);
        if (isNotDuringPPTPlaying) {
            mUrl = url;
            mAudio = content.getAudio();
            if (content.getType() == InnerContent.TP_NORMAL){
                setImvWhiteBoard(mUrl);
            }else if (content.getType() == InnerContent.TP_WEBVIEW) {
                setWvWhiteBoard(content.getInnerWeb());
            }
        }
    }

    /**
     * Skips only a repeat of the same non-empty url; an empty url always clears and reloads. The
     * audio is replaced along with the url.
     */
    public void setWhiteBoardImageUrl(String url, String audioUrl) {
        if (!TextUtils.isEmpty(mUrl) && !TextUtils.isEmpty(url) && mUrl.equals(url)) {
            return;
        }

        mUrl = url;
        mType = InnerContent.TP_NORMAL;
        mAudio = audioUrl;

        imvWhiteBoard.clearDrawInfo();
        imvWhiteBoard.clearDrawPositionControlInfo();
        setImvWhiteBoard(url);
    }

    /**
     * Order matters. The managers and, on the servicer side, the controller are taken first. The
     * current contents are then applied as a re-entry with cancelTeach true and no resend, and
     * only after that are listeners registered and drawing configured, so the initial load does
     * not send any strokes.
     */
    public void setWhiteBoardManager(ClassRoomCoursewareManager manager) {
        whiteBoardManager = manager;
        mwvCoursewareManager = whiteBoardManager.getWVCoursewareManageer();
        if(BaseController.isServicer()){
            mCourseWareController = whiteBoardManager.getCourseWareController();
        }

        onUpdateClassPhotos(whiteBoardManager.getCurrentContents(), true, false, true);
        whiteBoardManager.setOnUpdateClassPhotos(this);
        whiteBoardManager.setOnSetMultiWhiteBoard(this);
        configWhiteBoardDraw();
    }

    /**
     * Shows a web package. A package already on disk is loaded at once. Otherwise both views are
     * hidden, a progress HUD is shown, and the package is recorded as expected and queued as a
     * priority download. Completion comes back through onEventMainThread.
     */
    private void setWvWhiteBoard(InnerWeb web) {
        if (mCourseWareChangeListener != null) {
            mCourseWareChangeListener.onCourseWareChange();
        }
        if (WebCoursewareManager.checkExits(web)) {
            logTK("load exists photo : photo3.0 package = " + web.getPackageUrl());
            imvWhiteBoard.setVisibility(GONE);
            wvWhiteBoard.loadUrl(web);
        } else {
            logTK("load non-exists photo : photo3.0 package = " + web.getPackageUrl());
            imvWhiteBoard.setVisibility(GONE);
            wvWhiteBoard.hideWebview();
            ProgressHUD.showProgressHUB((Activity) getContext());
            wvWhiteBoard.setExpectShowUri(web);
            mwvCoursewareManager.addPriorDownloadTask(web);
        }
        resetButtons(1);
    }

    /**
     * Each palette entry holds its own color and switches the pen to it when clicked.
     */
    private class ColorClickListener implements OnClickListener {

        private final int color;

        ColorClickListener(int color) {
            this.color = color;
        }

        @Override
        public void onClick(View v) {
            switchPaintColor(color);
        }
    }

    /**
     * Closes the palette, applies the color as useful, and re-evaluates the audio button without
     * the audio-changed callback.
     */
    public void switchPaintColor( int color) {
        llWhiteBoardColors.setVisibility(GONE);
        reportUmeng("画笔切换颜色");
        setPainterColor( color, true);
        setPhotoAudioVisibility(false);
    }

    /**
     * Saves the photo's video size and pushes the resulting ratio, or the default for sizes below
     * 0.001, to the manager.
     */
    private void updateVideoSize(InnerPhoto photo) {
        mVideoSize = photo.getVideoSize();
        whiteBoardManager.setVideoSize(getCurrentFloatingVideoRatio());
    }

    public void changePicture() {
        reportUmeng("上传图片按钮点击");
        if (mWhiteBoardControlListener != null) {
            mWhiteBoardControlListener.startChangePhoto();
        }
    }

    /**
     * For a web page it forces a reload of the current page through the PPT flag; for an image it
     * clears the strokes locally. In both cases a kClearDrawInfo state is queued with the current
     * zoom info. Nothing happens when mCurrentIndex is outside the list.
     */
    public void cleanOrRefresh() {
        reportUmeng("刷子按钮使用");
        if (mCurrentIndex >= 0 && mCurrentIndex < mContents.size()) {
            InnerContent content;
            if (mType == InnerContent.TP_WEBVIEW) {
                content = mContents.get(mCurrentIndex);
                setWhiteBoard(content, true);
            } else {
                content = InnerContent.fromPhoto(mUrl, mUrl);
                imvWhiteBoard.clearDrawInfo();
            }

            whiteBoardManager.addWhiteBoardDrawStateToSend(false,
                    null, null, imvWhiteBoard.getControlInfo(), content,
                    whiteBoardManager.getCourseWareStatus().getChapterId(),
 WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kClearDrawInfo);
        }
    }

    /**
     * Passes clear() on to the web presenter; the image view and the stroke state are left as they
     * are.
     */
    public void clear() {
        wvWhiteBoard.clear();
    }
}
