/*
 * Comment input bar that builds a reply or a top-level comment from typed text, a press-and-hold
 * voice recording and picked photos, then hands it to a CommentViewListener. A text send goes
 * straight to the listener. A finished recording is moved into the voice directory and reported
 * through onAudioRecordFinished; the caller uploads it and then calls uploadAudioSuccess to send
 * the voice comment. Photo picking is delegated to the listener, which returns the chosen paths
 * through setImage. The reply target and the photos go with each send until sendCommentSuccess or
 * removeCurrentComment clears them.
 */
package com.obvalia.baselogic.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.web.VoiceMessageContent;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.baselogic.voice.VoiceRecordPressAndHoldView;
import com.obvalia.talk.baselogic.DrawableResourceIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baselogic.ViewIds;

import app.media2.BitmapUtil;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public class CommentView extends FrameLayout implements View.OnClickListener,  VoiceRecordPressAndHoldView.OnStatusChangeListener {

    /**
     * 加载图片的最大边长
     */
    private static final int K_PHOTO_MAX_SAVE_SIDE_LEN = 800;

    private View vgReplyTo;
    private TextView tvReplyTo;
    private ImageView imvClose;

    private ImageView ivDelete;
    private ImageView ivAddPhoto;

    private Button bnSend;
    private EditText etInput;

    private ImageView imvVoiceControl;
    private Button btnRecord;
    private View vgRecord;
    private VoiceRecordPressAndHoldView recordView;

    private ViewGroup vgPhoto;
    private ImageView ivPhoto;

    /**
     * Path of the last finished recording, set by handleRecordSucc and read by uploadAudioSuccess;
     * it is null until a recording succeeds.
     */
    private String mNewVoicePath;
    private int mNewVoiceDuration;

    /**
     * Comment being replied to, or null for a top-level comment; it is passed as the first
     * argument of every send.
     */
    private Comment mCurrentComment;

    /**
     * Local paths of the selected photos. The same list instance is handed to the listener on
     * send, so later clears change what the listener holds.
     */
    protected ArrayList<String> mPhotos = new ArrayList<>();
    private CommentViewListener mCommentViewListener;

    public interface CommentViewListener {
        void onCommentViewSendComment(Comment comment, String voice, int voiceDuration, String text, ArrayList<String> photos);
        void onAudioRecordFinished(String fileName);
        void onSelectPhotoListener();
    }

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: the layout must be inflated before getViews looks up its children, and
        // the views must exist before initViews and registerListeners use them. inflate can be
        // overridden and runs from the constructor, before any subclass fields are initialized, so
        // a replacement layout must carry the same view ids.
        inflate(context);
        initData();
        getViews();
        initViews();
        registerListeners();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context);
        initData();
        getViews();
        initViews();
        registerListeners();
    }

    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.view_comment, this);
    }

    private void initData() {
        mCurrentComment = null;
    }

    private void getViews() {
        vgReplyTo = findViewById(ViewIds.vgReplyTo);
        tvReplyTo = findViewById(ViewIds.tvReplyTo);
        imvClose = findViewById(ViewIds.imvClose);
        ivDelete = findViewById(ViewIds.ivDelete);
        ivAddPhoto = findViewById(ViewIds.ivAddPhoto);
        imvVoiceControl = findViewById(ViewIds.imvVoiceControl);
        btnRecord = findViewById(ViewIds.btnRecord);
        vgRecord = findViewById(ViewIds.vgRecord);
        bnSend = findViewById(ViewIds.bnSend);
        etInput = findViewById(ViewIds.etInput);
        recordView = findViewById(ViewIds.recordView);
        vgPhoto = findViewById(ViewIds.vgPhoto);
        ivPhoto = findViewById(ViewIds.ivPhoto);
    }

    private void initViews() {
        bnSend.setVisibility(VISIBLE);
        bnSend.setText(getContext().getString(StringResources.my_news_reply));
        recordView.enableMaxRecordMills(false);
    }

    private void registerListeners() {
        // Both the record area and the button forward touches to the record view, which drives
        // onRecordStatusChange.
        vgRecord.setOnTouchListener(recordView);
        btnRecord.setOnTouchListener(recordView);
        recordView.setOnStatusChangeListener(this);
        recordView.setShowPermissionDialog(this::requestRecordPermission);

        imvVoiceControl.setOnClickListener(this);

        ivAddPhoto.setOnClickListener(this);
        bnSend.setOnClickListener(this);
        imvClose.setOnClickListener(this);

        ivDelete.setOnClickListener(this);
    }

    private void handleRecordSucc() {
        // The new name is the current time in milliseconds with an .amr suffix, appended directly
        // to the voice directory path.
        mNewVoicePath = AppDirManager.instance().voiceDir()+ System.currentTimeMillis() + ".amr";
        File dstFile = new File(mNewVoicePath);
        // Any file already at that name is removed before the rename.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        File srcFile = new File(recordView.recordFilePath());
        // If the move fails, the recording stays where the record view wrote it, and that path is
        // used instead.
        if (!srcFile.renameTo(dstFile)) {
            mNewVoicePath = srcFile.getPath();
        }

        mNewVoiceDuration = recordView.getDurationSecs();

        if (mCommentViewListener != null) {
            mCommentViewListener.onAudioRecordFinished(mNewVoicePath);
        }
    }

    private void sendComment(String text, String voiceUrl, int voiceDuration) {
        // A send needs at least one of text, voice or photos; with none of them the call does
        // nothing. Photos selected earlier are included in both text and voice sends.
        if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(voiceUrl) || mPhotos.size() != 0) {
            if (mCommentViewListener != null) {
                mCommentViewListener.onCommentViewSendComment(mCurrentComment, voiceUrl, voiceDuration, text, mPhotos);
            }
        }
    }

    private void switchMessageType() {
        // vgRecord's visibility acts as the mode flag: GONE means text mode, so this branch enters
        // voice mode.
        if (vgRecord.getVisibility() == GONE) {
            imvVoiceControl.setImageResource(DrawableResourceIds.bg_start_text_message);
            vgRecord.setVisibility(VISIBLE);
            etInput.setVisibility(GONE);
            bnSend.setVisibility(GONE);
            if (mCurrentComment != null) {
                // In voice mode the reply banner shows the reply target, because the input field
                // and its hint are hidden.
                vgReplyTo.setVisibility(VISIBLE);
            }
            // Requires the view's context to be an Activity, or this cast throws.
            DeviceUtils.hideSoftInput((Activity) getContext());
        } else {
            imvVoiceControl.setImageResource(DrawableResourceIds.bg_start_voice_message);
            vgRecord.setVisibility(GONE);
            etInput.setVisibility(VISIBLE);
            bnSend.setVisibility(VISIBLE);
            vgReplyTo.setVisibility(View.GONE);
            // Leaving voice mode clears any typed text.
            etInput.setText("");
            DeviceUtils.showSoftInput(etInput, getContext());
        }
    }

    public boolean isToRecordAudio() {
        return vgRecord.getVisibility() == VISIBLE;
    }

    /**
     * 上传语音评论成功回调，并发送评论
     */
    public void uploadAudioSuccess(String jsonString) {
        // Requires a prior successful recording. The local file is deleted once the upload result
        // arrives, and the remote uri is sent with the duration measured at recording time.
        new File(mNewVoicePath).delete();
        VoiceMessageContent content = new VoiceMessageContent().parse(jsonString);
        sendComment(null, content.uri(), mNewVoiceDuration);
    }

    public void sendCommentSuccess() {
        // Clears the reply target, hint, banner and photos, then the typed text.
        removeCurrentComment();
        etInput.setText("");
    }

    /**
     * 设置添加图片的drawable
     */
    public void setAddPhotoButtonImageDrawable(Drawable drawable) {
        ivAddPhoto.setImageDrawable(drawable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.imvVoiceControl == id) {
            switchMessageType();
        } else if (ViewIds.bnSend == id) {
            // Sends the typed text with no voice.
            sendComment(etInput.getText().toString().toString(), null, 0);
        } else if (ViewIds.ivDelete == id) {
            // Drops every selected photo, not only the one previewed.
            mPhotos.clear();
            vgPhoto.setVisibility(View.GONE);
        } else if (ViewIds.imvClose == id) {
            removeCurrentComment();
        } else if (ViewIds.ivAddPhoto == id) {
            if (mCommentViewListener != null) {
                mCommentViewListener.onSelectPhotoListener();
            }
        }
    }

    public void removeCurrentComment() {
        mCurrentComment = null;
        etInput.setHint("");
        tvReplyTo.setText("");
        mPhotos.clear();
        vgReplyTo.setVisibility(View.GONE);
        vgPhoto.setVisibility(View.GONE);
    }

    public void showSoftInput(Context context) {
        DeviceUtils.showSoftInput(etInput, context);
    }

    public void tryRemoveCurrentComment() {
        // Clears the reply target only when nothing is composed: the input is empty, the bar is in
        // text mode, and no photos are selected.
        if (TextUtils.isEmpty(etInput.getText()) && vgRecord.getVisibility() != VISIBLE && mPhotos.size() == 0) {
            removeCurrentComment();
        }
    }

    @Override
    public void onRecordStatusChange(VoiceRecordPressAndHoldView.Status status) {
        DebugLog.info("status: " + status);
        switch (status) {
            // kRecordSucc and kIdle both reset the button; other statuses leave its label and
            // pressed state unchanged.
            case kRecordSucc:
            case kIdle:
                btnRecord.setText(getContext().getString(StringResources.hold_to_record));
                btnRecord.setPressed(false);
                break;
            case kRecording:
                btnRecord.setText(getContext().getString(StringResources.release_to_end));
                btnRecord.setPressed(true);
                break;
            case kRecordWaitCancel:
                btnRecord.setText(getContext().getString(StringResources.release_to_cancel));
                btnRecord.setPressed(true);
                break;
        }

        // Runs after the button reset, so the recording is moved and reported once for each
        // successful status.
        if (VoiceRecordPressAndHoldView.Status.kRecordSucc == status) {
            handleRecordSucc();
        }
    }

    /**
     * 判断语音权限
     */
    private Unit requestRecordPermission(Function2<? super Boolean, ? super String, Unit> callback) {
        // When the permission is already held, the callback gets false and an empty string;
        // otherwise a dialog is shown.
        if (PermissionManager.INSTANCE.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
            callback.invoke(false, "");
        } else {
            // Without an Activity context no dialog can be shown, and the callback is never
            // invoked.
            if (getContext() == null || !(getContext() instanceof Activity)) {
                return null;
            }

            final Activity activity = (Activity) getContext();

            AlertDialogView alertDlg = AlertDialogView.showDlg(activity.getString(StringResources.alert_dlg_default_title), activity.getString(StringResources.record_audio_permission_tip_content), activity, result -> {
                // Only a confirmation invokes the callback, with true and a purpose text that
                // stays empty unless the device language is Chinese; the cancel button is hidden
                // below.
                if (result) {
                    callback.invoke(true, DeviceUtils.isLanguageChinese() ? "用于录制语音评论" : "");
                }
            });

            if (alertDlg != null) {
                alertDlg.setTitleGravity(Gravity.CENTER);
                alertDlg.setTextMessageGravity(Gravity.CENTER);

                alertDlg.setConfirmTip(getContext().getString(StringResources.confirm));
                alertDlg.setCancelButtonVisible(false);
            }
        }
        // The Unit result is null; only the callback carries the outcome.
        return null;
    }

    public void setCommentViewListener(CommentViewListener commentViewListener) {
        mCommentViewListener = commentViewListener;
    }

    public void setCurrentComment(Comment comment) {
        mCurrentComment = comment;

        // comment must not be null. memberInfo falls back to a placeholder built from the uid when
        // no member was set.
        String replyTo = getContext().getString(StringResources.reply_to_title, comment.memberInfo().showName());
        tvReplyTo.setText(replyTo);
        etInput.setHint(replyTo);

        // In voice mode the banner shows the reply target; in text mode the hint shows it and the
        // keyboard is raised.
        if (vgRecord.getVisibility() == VISIBLE) {
            vgReplyTo.setVisibility(VISIBLE);
        } else {
            DeviceUtils.showSoftInput(etInput, getContext());
        }
    }

    /**
     * 显示或隐藏图片添加按钮
     */
    public void showAddPhotoButton(boolean isShow) {
        if (isShow) {
            ivAddPhoto.setVisibility(VISIBLE);
        } else {
            ivAddPhoto.setVisibility(GONE);
        }
    }

    /**
     * 设置图片
     */
    public void setImage(ArrayList<String> mMediaNames) {
        if (mMediaNames != null && mMediaNames.size() > 0) {
            // The given list is copied into mPhotos, replacing earlier picks. A null or empty list
            // only hides the preview and leaves mPhotos as it is.
            mPhotos.clear();
            mPhotos.addAll(mMediaNames);

            vgPhoto.setVisibility(View.VISIBLE);
            // Only the first photo is previewed. It is loaded with the K_PHOTO_MAX_SAVE_SIDE_LEN
            // limit, then given 4dp rounded corners within a 50dp height limit; if loading fails,
            // the preview is cleared.
            Bitmap bitmap = BitmapUtil.loadImage(mMediaNames.get(0), K_PHOTO_MAX_SAVE_SIDE_LEN);

            Bitmap bitmapRound = null;
            if (bitmap != null) {
                int cornerRadius = DeviceUtils.dpToPx(4, getContext());
                int maxHeight = DeviceUtils.dpToPx(50, getContext());

                bitmapRound = BitmapUtil.getRoundedCornerBitmapWithMaxHeight(bitmap, cornerRadius, maxHeight);
            }

            ivPhoto.setImageBitmap(bitmapRound);
        } else {
            vgPhoto.setVisibility(View.GONE);
        }
    }

}
