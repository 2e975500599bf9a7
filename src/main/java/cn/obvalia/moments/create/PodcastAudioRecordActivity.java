/*
 * Lets the user record or re-record the voice clip for a podcast post; it is started for a result
 * with the post text, an existing voice path and its duration. The record view reports status
 * changes: starting a recording marks the audio as changed and stops playback, and a successful
 * recording is moved to a new timestamped .amr file in the voice directory and loaded into the
 * player. Saving from the nav bar is blocked while recording and needs a voice path. Changed audio
 * is uploaded first, and the parsed voice content is returned with RESULT_OK; unchanged audio just
 * finishes. Back is ignored mid-recording and asks for confirmation when new audio exists.
 */
package cn.obvalia.moments.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.audio.AudioUploader;
import app.toast.ToastActivityTracker;
import callback.ResultCallback2;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;
import cn.cydevex.web.VoiceMessageContent;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.baselogic.voice.VoiceRecordClickAndWaitView;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

import java.io.File;

public class PodcastAudioRecordActivity extends RendaVelBaseActivity implements VoiceRecordClickAndWaitView.OnRecordStatusChangeListener, View.OnClickListener {

    private VoiceRecordClickAndWaitView recordView;
    private TextView tvRecord;
    private TextView tvContent;

    private VoicePlayView viewVoicePlay;
    private View vgRecording;

    private String mContent;
    /**
     * Holds the path passed in at launch until a recording succeeds, then the path of the newest
     * recording.
     */
    private String mNewVoicePath;
    /**
     * After recording this comes from getDurationSecs, so it is in seconds; the launch value is
     * stored unchanged.
     */
    private int mNewVoiceDuration;
    private static final String K_OBJECT_CONTENT = "content";
    private static final String K_OBJECT_VOICE_URL = "voice";
    private static final String K_OBJECT_DURATION = "duration";

    /**
     * The videoDuration argument is stored under the duration key and read back in initData as the
     * voice duration. The caller gets the outcome in onActivityResult with this requestCode.
     */
    public static void open(Activity activity, int requestCode, String content, String voicePath, int videoDuration) {
        Intent intent = new Intent(activity, PodcastAudioRecordActivity.class);
        intent.putExtra(K_OBJECT_CONTENT, content);
        intent.putExtra(K_OBJECT_VOICE_URL, voicePath);
        intent.putExtra(K_OBJECT_DURATION, videoDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set to true when a recording starts and never reset. It decides whether saving uploads or
     * just finishes, and whether back asks for confirmation.
     */
    private boolean mIsAudioChanged = false;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_activity_poadcast_recording;
    }

    @Override
    protected void getViews() {
        tvContent = this.findViewById(ViewIds.tvContent);
        tvRecord = this.findViewById(ViewIds.tvRecord);
        vgRecording = this.findViewById(ViewIds.vgRecording2);
        recordView = this.findViewById(ViewIds.recordView);
        viewVoicePlay = this.findViewById(ViewIds.viewVoicePlay);
    }

    @Override
    protected boolean initData() {
        mNewVoicePath = getIntent().getStringExtra(K_OBJECT_VOICE_URL);
        // Defaults to 0 when the caller passed no duration.
        mNewVoiceDuration = getIntent().getIntExtra(K_OBJECT_DURATION, 0);
        mContent = getIntent().getStringExtra(K_OBJECT_CONTENT);
        return true;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(getString(StringIds.my_news_create_add_recording));


        // If RECORD_AUDIO is already granted, the callback gets FALSE and an empty string at once.
        // Otherwise an explanation dialog is shown, and the callback gets TRUE plus a purpose
        // string only when the user confirms; that string is empty unless the device language is
        // Chinese.
        recordView.setShowPermissionDialog(given0 -> {
            final ResultCallback2 p = (ResultCallback2) given0;

            if (PermissionManager.INSTANCE.checkPermission(PodcastAudioRecordActivity.this, Manifest.permission.RECORD_AUDIO)) {
                p.invoke(Boolean.FALSE, "");
            } else {
                final AlertDialogView dlg = AlertDialogView.showDlg(
                        getString(StringIds.alert_dlg_default_title)
                        , getString(StringIds.record_audio_permission_tip_content)
                        , PodcastAudioRecordActivity.this
                        , flag -> {
                            if (flag) {
                                p.invoke(Boolean.TRUE, DeviceUtils.isLanguageChinese() ? "用于录制语音播客(朋友圈)内容" : "");
                            }
                        }
                );
                // showDlg can return null, and then the dialog styling is skipped.
                if (dlg == null) {
                    return null;
                }
                dlg.setTitleGravity(Gravity.CENTER);
                dlg.setTextMessageGravity(Gravity.CENTER);
                dlg.setConfirmTip(getString(StringIds.confirm));
                // With cancel hidden, confirm is the only button, so the callback runs only on
                // that path.
                dlg.setCancelButtonVisible(false);
            }
            return null;
        });

        recordView.enableMaxRecordMills(false);
        tvContent.setText(mContent);

        // The player is shown only when an existing clip was passed in.
        if (!TextUtils.isEmpty(mNewVoicePath)) {
            viewVoicePlay.setVisibility(View.VISIBLE);
            viewVoicePlay.setData(mNewVoicePath, mNewVoiceDuration);
        }
    }

    @Override
    protected void registerListeners() {
        // Taps on the whole recording area go to recordView, which is itself the click listener.
        vgRecording.setOnClickListener(recordView);
        recordView.setOnStatusChangeListener(this);
    }

    @Override
    protected void onNavBarRightViewClick() {
        // Saving is allowed only in kRecordSucc or kIdle. Any other status, such as kRecording,
        // shows a toast and returns.
        if (recordView.status() != VoiceRecordClickAndWaitView.Status.kRecordSucc &&
                recordView.status() != VoiceRecordClickAndWaitView.Status.kIdle) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "请点击结束后再保存" : "Please click end before saving");
            return;
        }

        if (TextUtils.isEmpty(mNewVoicePath)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "请添加录音。" : "Please add recording.");
            return;
        }

        // On upload failure the HUD is dismissed and the message is shown, and the screen stays
        // open so saving can be retried. On success the local file is deleted, the response string
        // is parsed into VoiceMessageContent under "voice", and the duration goes under
        // "voice_duration".
        if (mIsAudioChanged) {
            ProgressHUD.showProgressHUB(PodcastAudioRecordActivity.this);
            DebugLog.d("PodcastAudioUpload:" + mNewVoicePath);
            AudioUploader.AudioUpload(mNewVoicePath, new IWebBridge.AudioUploadListener() {
                @Override
                public void onAudioUploadFailed(String s) {
                    ProgressHUD.dismiss(PodcastAudioRecordActivity.this);
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(s);
                }

                @Override
                public void onAudioUploadSuccess(String s) {
                    ProgressHUD.dismiss(PodcastAudioRecordActivity.this);
                    DebugLog.d("Podcast" + "onAudioloadSuccess");
                    new File(mNewVoicePath).delete();
                    Intent intent = new Intent();
                    intent.putExtra("voice", new VoiceMessageContent().parse(s));
                    intent.putExtra("voice_duration", mNewVoiceDuration);
                    PodcastAudioRecordActivity.this.setResult(RESULT_OK, intent);
                    PodcastAudioRecordActivity.this.finish();
                }
            });
        } else {
            // No result is set here, so the caller receives RESULT_CANCELED and keeps its own
            // voice data.
            PodcastAudioRecordActivity.this.finish();
        }
    }

    @Override
    public void onRecordStatusChange(VoiceRecordClickAndWaitView.Status status) {
        DebugLog.i("status: " + status);
        // Starting a recording stops playback so the old clip does not play over the microphone.
        // Success is handled after the switch.
        switch (status) {
            case kRecordSucc: {
                tvRecord.setText(getString(StringIds.click_to_record));
            }
            break;
            case kRecording: {
                tvRecord.setText(getString(StringIds.click_to_end));
                mIsAudioChanged = true;
                viewVoicePlay.stop();
            }
            break;
            default:
                break;
        }

        if (VoiceRecordClickAndWaitView.Status.kRecordSucc == status) {
            handleRecordSucc();
        }
    }

    private void handleRecordSucc() {
        // For example, a millisecond time of 5000 gives the voice directory followed by
        // "5000.amr".
        mNewVoicePath = AppDirManager.instance().voiceDir() + System.currentTimeMillis() + ".amr";
        File file = new File(mNewVoicePath);
        // Any file already at the target is deleted so renameTo can succeed. If the rename still
        // fails, the recorder's own path is kept so the clip stays usable.
        file.delete();
        File recordFile = new File(recordView.recordFilePath());
        if (!recordFile.renameTo(file)) {
            mNewVoicePath = recordFile.getPath();
        }

        // The duration is read from the record view after the file move and shown with the new
        // path.
        mNewVoiceDuration = recordView.getDurationSecs();
        viewVoicePlay.setVisibility(View.VISIBLE);
        viewVoicePlay.setData(mNewVoicePath, mNewVoiceDuration);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // An open alert dialog takes the back press first.
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }

        // Back does nothing while a recording is in progress.
        if (recordView.status() != VoiceRecordClickAndWaitView.Status.kRecordSucc
                && recordView.status() != VoiceRecordClickAndWaitView.Status.kIdle) {
            return;
        }

        // The dialog appears only for new audio. Confirming finishes without setting a result, so
        // the new recording is not returned.
        if (!TextUtils.isEmpty(mNewVoicePath) && mIsAudioChanged) {
            AlertDialogView.showDlg(
                    getString(StringIds.prompt),
                    getString(StringIds.recording_save_prompt), PodcastAudioRecordActivity.this, confirm -> {
                        if (confirm) {
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so the base class does not handle
        // it as well.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
