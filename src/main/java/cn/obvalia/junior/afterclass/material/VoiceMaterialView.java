/*
 * Shows one audio item as a title, a play/pause button and a seek bar, all driven by the shared
 * VoicePlayer instance. setData binds a title and a URI. The URI also serves as the tag compared
 * with the player's current tag, so the view can pick up playback that is already running or
 * preparing for the same URI. A click pauses or plays. The player's status callbacks switch the
 * button image, and on kPlaying they resize the bar to the duration in seconds. While audio plays,
 * a runnable posted on the seek bar refreshes the progress every 500 ms. It is cancelled on pause,
 * drag start, stop and detach.
 */
package cn.obvalia.junior.afterclass.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.obvalia.junior.afterclass.R;

import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseui.utils.voice.UriTagProvider;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.DebugLog;

public class VoiceMaterialView extends LinearLayout
        implements VoicePlayer.OnStatusChangedListener, UriTagProvider {

    private static final int UPDATE_PROGRESS_DURATION_MS = 500;
    /**
     * Placeholder maximum, used until a duration is known.
     */
    private static final int PROGRESS_DEFAULT_MAX_VALUE = 100;

    private ImageView imgController;
    private TextView textTitle;
    private SeekBar seekProgress;
    private VoicePlayer mVoicePlayer;
    /**
     * Replaced by the player's duration in seconds, so bar progress is measured in seconds.
     */
    private int progressMaxValue = PROGRESS_DEFAULT_MAX_VALUE;
    private String mUri;
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself. Removing it first keeps at most one pending copy, even
            // when startTimer also posts it.
            seekProgress.removeCallbacks(mUpdateProgressTask);
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
            seekProgress.postDelayed(mUpdateProgressTask, UPDATE_PROGRESS_DURATION_MS);
        }
    };

    public VoiceMaterialView(Context context) {
        this(context, null);
    }

    public VoiceMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initViews();
    }

    private void init(Context context) {
        // Inflated without a parent, so layout params are set by hand before addView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_lesson_material_voice_play, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        imgController = view.findViewById(R.id.img_controller);
        textTitle = view.findViewById(R.id.text_title);
        seekProgress = view.findViewById(R.id.seek_progress);
        seekProgress.setMax(progressMaxValue);
        addView(view);
    }

    private void initViews() {
        imgController.setImageResource(R.drawable.lesson_material_voice_play);
        mVoicePlayer = VoicePlayer.instance();
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //暂停进度设置
                EventReporter.reportEvent(getContext(), "teacher_profile", "拖动声音进度");
                seekProgress.removeCallbacks(mUpdateProgressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Refresh resumes before seeking, so the bar keeps updating after the drag.
                startTimer();
                // The expression reduces to the bar's progress. For example, progress 30 with max
                // 120 gives 30 * 120 / 120 = 30. The zero check only avoids dividing by zero.
                mVoicePlayer.seekTo(
                        seekProgress.getProgress() * progressMaxValue / (progressMaxValue == 0 ? 1 : progressMaxValue));
            }
        });
        // Pauses only when the player is playing this view's URI. Otherwise it plays this URI,
        // including when another URI is playing.
        imgController.setOnClickListener(v -> {
            if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying) {
                if (mVoicePlayer.getTag().equals(mUri)) {
                    pause();
                    return;
                }
            }
            play();
        });
    }

    private void pause() {
        mVoicePlayer.pause();
        seekProgress.removeCallbacks(mUpdateProgressTask);
    }

    private void play() {
        EventReporter.reportEvent(getContext(), "teacher_profile", "点击听录音按钮");
        // Registered before play() so that status changes for this URI reach onStatusChanged.
        mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        mVoicePlayer.play(getContext(), mUri);
        startTimer();
    }


    private void setProgress(int progress) {
        // Same reduction as in the seek: the bar is set to the position in seconds, and a zero max
        // is divided as 1.
        seekProgress.setProgress(progress * progressMaxValue / (progressMaxValue == 0 ? 1 : progressMaxValue));
    }

    private void startTimer() {
        seekProgress.removeCallbacks(mUpdateProgressTask);
        seekProgress.postDelayed(mUpdateProgressTask, UPDATE_PROGRESS_DURATION_MS);
    }

    /**
     * Resets the bar and stops both refreshing and status callbacks for the current URI.
     */
    private void stop() {
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        seekProgress.setProgress(0);
        seekProgress.removeCallbacks(mUpdateProgressTask);
    }

    @Override
    public String getUriTag() {
        return mUri;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the player from calling back into a view that has left the window.
        stop();
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        switch (status) {
            case kIdle:
                imgController.setImageResource(R.drawable.lesson_material_voice_play);
                stop();
                break;
            case kPlaying:
                imgController.setImageResource(R.drawable.lesson_material_voice_stop);
                // Resizes only when the duration differs. For example, the default max of 100 and
                // a duration of 180 give setMax(180), and the bar is then repositioned to the
                // current second.
                if (progressMaxValue != mVoicePlayer.getDurationSeconds()) {
                    progressMaxValue = mVoicePlayer.getDurationSeconds();
                    seekProgress.setMax(progressMaxValue);
                    setProgress(mVoicePlayer.getCurrentPositionSeconds());
                }
                startTimer();
                break;
            case kPause:
                // Only the image changes here; the refresh timer is left as it is.
                imgController.setImageResource(R.drawable.lesson_material_voice_play);
                break;
            default:
                break;
        }
    }

    public void setData(String title, String uri) {
        textTitle.setText(title);
        // Drops the listener for the previously bound URI, so a reused view stops following old
        // audio.
        if (mUri != null) {
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        }
        seekProgress.removeCallbacks(mUpdateProgressTask);
        mUri = uri;
        DebugLog.i("mVoicePlayer.status() = " + mVoicePlayer.status());
        // Three cases, based on whether the player's tag matches this URI and on its state:
        // playing, preparing, or any other state.
        if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(uri)) {
            //当此UriTag正在播放的时候
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            imgController.setImageResource(R.drawable.lesson_material_voice_stop);
            progressMaxValue = mVoicePlayer.getDurationSeconds();
            seekProgress.setMax(progressMaxValue);
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
            startTimer();
        } else if (mVoicePlayer.status() == VoicePlayerStatus.kPreparing && mVoicePlayer.getTag().equals(uri)) {
            //当此UriTag正在准备的时候
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            progressMaxValue = mVoicePlayer.getDurationSeconds();
            seekProgress.setMax(progressMaxValue);
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
        } else {
            // The player holds this URI but is neither playing nor preparing, for example paused.
            // The view shows the play image and restores the bar without starting the timer.
            if (mVoicePlayer.getTag().equals(uri)) {
                //当此UriTag已经准备好播放的时候
                mVoicePlayer.registerOnStatusChangedListener(mUri, this);
                imgController.setImageResource(R.drawable.lesson_material_voice_play);
                progressMaxValue = mVoicePlayer.getDurationSeconds();
                seekProgress.setMax(progressMaxValue);
                setProgress(mVoicePlayer.getCurrentPositionSeconds());
            } else {
                mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
                imgController.setImageResource(R.drawable.lesson_material_voice_play);
            }
        }
    }
}
