/*
 * Runs a screen that creates a new podcast or edits an existing one, in audio or video form, with
 * the form and any existing podcast taken from the launching intent. In audio form the user adds
 * up to a grid of photos and a recording made on a separate record screen. In video form the user
 * picks one local video, whose thumbnail is saved to a temp file and used as the cover. Publishing
 * validates the input, then uploads in a chain: photos and then submit for audio, or cover, then
 * video, then submit for a new video. After a successful submit, the returned podcast is added to
 * or updated in the shared list, sent back as the result, and the screen finishes. Whether
 * mPodcast is null decides between adding and editing throughout.
 */
package cn.obvalia.moments.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.podcast.PodcastApi;
import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.VoiceMessageContent;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.MomentsColorRes;
import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.picture.model.SelectLocalPictureOption;
import cn.obvalia.picture.utils.PhotoPickerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;
import com.obvalia.utils.permission.PermissionHelper;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.largefileupload.UploadResult;
import com.obvalia.network.largefileupload.UploadTask2;
import com.obvalia.network.largefileupload.Uploader;
import com.obvalia.talk.baseservice.file.RendavelLargeFileUploader;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.service.PictureService;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered under a router path; the static create and edit helpers start it by class instead.
 */
@Route(
        path = "/moments/podcast/edit"
)
public class PodcastEditActivity extends RendaVelBaseActivity implements View.OnClickListener {

    /**
     * Holds the type's int value, which initData turns back into a type through
     * Podcast.Type.fromValue, falling back to the default type when the extra is missing.
     */
    private static final String EXTRA_KEY_TYPE = "ExtraKeyType";
    /**
     * Serialized podcast, present only when editing; its presence puts the screen into edit mode.
     */
    private static final String EXTRA_KEY_PODCAST = "podcast";

    /**
     * Request codes that tell the recorder result apart from the video picker result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GET_VOICE = 1000;
    private static final int REQUEST_CODE_GET_VIDEO = 1001;
    /**
     * Event category that handleHttpTaskResult passes to EventReporter.
     */
    private static final String MY_PODCAST = "my_podcast";
    /**
     * Result extra key under which the parsed podcast goes back to the caller.
     */
    private static final String LIVE = "live";
    /**
     * Keys used to walk the submit response: ent.info holds the podcast and ext.users[0] holds the
     * member.
     */
    private static final String ENT = "ent";
    private static final String INFO = "info";
    private static final String EXT = "ext";
    private static final String USERS = "users";
    private static final String IMAGEURL = "imgurl";
    private static final String VIDEO_PATH = "video_path";
    /**
     * Bytes per megabyte (1,048,576), used to turn byte counts into whole megabytes for messages.
     */
    private static final long M_BYTE_TO_BYTE = 1024 * 1024;
    private View rootView;
    private EditText etTitle;
    private EditText etDescription;

    /**
     * Null when adding, so isAddingMode and the fallbacks in onClick, submitPodcast and validation
     * all depend on it.
     */
    private Podcast mPodcast;
    private Podcast.Type mType;
    private GridView gvPhotos;

    private ViewGroup vgAudioPodcast;

    private VoicePlayView viewVoicePlay;
    /**
     * A voice recorded during this session and its duration. When it is null in edit mode, the
     * stored podcast audio is used instead.
     */
    private VoiceMessageContent mVoice;
    private int mNewVoiceDuration;
    private TextView tvGetAudio;

    private PhotoPickerAdapter mAdapter;

    private ViewGroup vgVideoPodcast;
    private View vgAddVideo;
    private View vgShowVideo;

    private View imvPlay;
    private ImageView imvVideoPoster;
    private View imvDelete;

    /**
     * A local video picked in this session. Wherever both sources are set, it takes precedence
     * over mSelectedVideoUrl.
     */
    private Picture mSelectedVideoFile;
    /**
     * Remote video URI, taken from the edited podcast or from a finished upload.
     */
    private String mSelectedVideoUrl;
    /**
     * Cover URL sent on submit. It is seeded from the edited podcast and replaced by a successful
     * cover upload.
     */
    private String mVideoCover;
    /**
     * One temp file path; each new video's thumbnail overwrites it, and the cover upload reads it
     * back.
     */
    private String mVideoCoverTempFilePath;

    /**
     * Poster size in pixels. Both values are computed in initData and stay 0 until then.
     */
    private int mVideoPosterLongerEdge = 0;
    private int mVideoPosterShorterEdge = 0;

    RendavelLargeFileUploader mLargeFileUploader;

    /**
     * Kept so onDestroy can cancel a video upload still in progress.
     */
    UploadTask2 mVideoUploadTask;
    private ImageView ivCoinTips;

    /**
     * Starts adding mode: only the type is passed, so mPodcast stays null in the new screen.
     */
    public static void create(Activity act, Podcast.Type type, int requestCode) {
        Intent intent = new Intent(act, PodcastEditActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type.value());
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts edit mode. The type extra is derived from the podcast itself, so the two always
     * agree.
     */
    public static void edit(Activity act, Podcast podcast, int requestCode) {
        Intent intent = new Intent(act, PodcastEditActivity.class);
        intent.putExtra(EXTRA_KEY_PODCAST, podcast);
        intent.putExtra(EXTRA_KEY_TYPE, podcast.getType().value());
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_activity_podcast_edit;
    }

    @Override
    protected void getViews() {
        rootView = findViewById(ViewIds.rootView);
        etTitle = findViewById(ViewIds.etTitle);
        etDescription = findViewById(ViewIds.etDescription);
        vgAudioPodcast = findViewById(ViewIds.vgAudioPodcast);
        gvPhotos = findViewById(ViewIds.gvPhotos);
        viewVoicePlay = findViewById(ViewIds.viewVoicePlay);
        tvGetAudio = findViewById(ViewIds.tvGetAudio);

        vgVideoPodcast = findViewById(ViewIds.vgVideoPodcast);
        vgAddVideo = findViewById(ViewIds.vgAddVideo);
        vgShowVideo = findViewById(ViewIds.vgShowVideo);
        imvPlay = findViewById(ViewIds.imvVideoPlay);
        imvVideoPoster = findViewById(ViewIds.imvVideoPoster);
        imvDelete = findViewById(ViewIds.imvDelete);
        ivCoinTips = findViewById(ViewIds.ivCoinTips);
    }

    @Override
    protected void initViews() {
        // The coin tip image is shown only for junior accounts.
        if (BaseController.isJunior()) {
            ivCoinTips.setVisibility(View.VISIBLE);
        } else {
            ivCoinTips.setVisibility(View.GONE);
        }

        // Uses the edges from initData. For example, a 1080px screen at density 3 gives 1080 − 120
        // = 960 by 720.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mVideoPosterLongerEdge, mVideoPosterShorterEdge);
        int margin = DeviceUtils.dpToPx(20, this);
        params.setMargins(margin, margin, margin, margin);
        imvVideoPoster.setLayoutParams(params);

        // Colors the window's root view, not just this layout.
        rootView.getRootView().setBackgroundColor(getResources().getColor(MomentsColorRes.bg_content));

        // In edit mode, prefills title and description from the stored podcast.
        if (null != mPodcast) {
            etTitle.setText(mPodcast.title());
            etDescription.setText(mPodcast.content());
        }

        // Any type other than audio gets the video layout.
        if (mType == Podcast.Type.kAudio) {
            initAudioViews();
            vgAudioPodcast.setVisibility(View.VISIBLE);
            vgVideoPodcast.setVisibility(View.GONE);
        } else {
            vgAudioPodcast.setVisibility(View.GONE);
            vgVideoPodcast.setVisibility(View.VISIBLE);
            updateVideoViews();
        }

        // The hint is built from two strings. Their lengths and a 14sp size in pixels are passed
        // so the combined text can be sized by part.
        String hintTip1 = this.getString(StringIds.my_news_title_input_prompt);
        String hintTip2 = this.getString(StringIds.my_news_title_input_prompt2);
        String hintText = (hintTip1 + hintTip2);
        int size = DeviceUtils.spToPx(14, this);
        etTitle.setHint(SpanUtils.getSizedText(hintTip1.length(), hintTip2.length(), hintText, size));
        // Junior accounts get their own description hint, but only for video podcasts.
        if (BaseController.isJunior() && mType == Podcast.Type.kVideo) {
            etDescription.setHint(StringIds.moments_create_hint_junior);
        }

    }


    @Override
    protected boolean initData() {
        Intent intent = getIntent();
        mLargeFileUploader = RendavelLargeFileUploader.getInstance();
        // Null when the screen was started through create().
        mPodcast = (Podcast) intent.getSerializableExtra(EXTRA_KEY_PODCAST);

        mVideoCoverTempFilePath = AppDirManager.instance().publicPictureCache();

        // A missing type extra falls back to the default type's value.
        mType = Podcast.Type.fromValue(intent.getIntExtra(EXTRA_KEY_TYPE, Podcast.Type.getDefault().value()));

        if (mType == Podcast.Type.kAudio) {
            // The photo adapter exists only in audio mode; in video mode mAdapter stays null,
            // which handleHttpTaskResult checks.
            mAdapter = new PhotoPickerAdapter(this, null, 9);
            String permissionMessage = DeviceUtils.isLanguageChinese() ? "用于拍照或者选择图片作为内容上传" : "";
            mAdapter.setPermissionMessage(permissionMessage);
        } else if (mType == Podcast.Type.kVideo) {
            // When editing a video, the stored URL and cover are loaded so hasValidVideo is
            // already true without a new pick.
            if (null != mPodcast) {
                mSelectedVideoUrl = mPodcast.getVideoUrl();
                mVideoCover = mPodcast.getVideoCoverUrl();
            }
        }

        // Poster width is the screen width minus 20dp on each side; the height keeps a 640:480
        // ratio. For example, 960px wide gives 960 × 480 / 640 = 720px tall.
        mVideoPosterLongerEdge = DeviceUtils.getDeviceScreenWidth(this) - DeviceUtils.dpToPx(40, this);
        mVideoPosterShorterEdge = mVideoPosterLongerEdge * 480 / 640;

        getBottomImage();
        return true;
    }

    private void getBottomImage() {
    }

    @Override
    protected void registerListeners() {
        this.findViewById(ViewIds.vgAudio).setOnClickListener(this);

        // Opens the picker at once if storage permission is held; otherwise it asks first, and a
        // refusal does nothing.
        vgAddVideo.setOnClickListener(v -> {
            if (PermissionHelper.instance().checkStoragePermission(this)) {
                selVideo();
                return;
            }
            PermissionManager permissionManager = PermissionManager.INSTANCE;
            permissionManager.requestPermission(this,
                    permissionManager.getK_PERMISSION_STORAGES().invoke(),
                    isGranted -> {
                        if (isGranted) {
                            selVideo();
                        }
                        return null;
                    },
                    null);
        });
        // Plays the local file when one is picked, otherwise the remote URL. If neither is set, it
        // only logs.
        imvPlay.setOnClickListener(v -> {
            if (mSelectedVideoFile != null) {
                ARouter.getInstance().build("/media/video/play")
                        .withString("video_path", mSelectedVideoFile.getPath())
                        .navigation();
            } else if (mSelectedVideoUrl != null) {
                ARouter.getInstance().build("/media/video/play")
                        .withString("video_path", mSelectedVideoUrl)
                        .navigation();
            } else {
                DebugLog.e("VideoPlayActivity.getVideoUrl");
            }
        });

        // Clears both video sources, so the add view returns and validation demands a new video.
        // mVideoCover is not cleared.
        imvDelete.setOnClickListener((v -> {
            mSelectedVideoFile = null;
            mSelectedVideoUrl = null;
            updateVideoViews();
        }));
    }

    /**
     * The publish button: it validates, hides the keyboard, then starts the upload chain in
     * uploadPhotos.
     */
    @Override
    protected void onNavBarRightViewClick() {
        super.onNavBarRightViewClick();

        if (!validationAndPrompt()) {
            return;
        }

        DeviceUtils.hideSoftInput(getActivity());
        uploadPhotos();
    }

    /**
     * A video counts as present if either a local file or a remote URL is set.
     */
    private boolean hasValidVideo() {
        return null != mSelectedVideoFile || null != mSelectedVideoUrl;
    }

    private boolean isAddingMode() {
        return mPodcast == null;
    }

    /**
     * Tries the settings helper first, and falls back to jumpNotify on any exception.
     */
    private void jump() {
        try {
            DeviceUtils.startPermissionSettings(this);
        } catch (Exception e) {
            jumpNotify();
        }
    }

    // Opens the system app details settings page for this app
    private void jumpNotify() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Lays the photo grid out in four columns with 2dp gaps and fills it with the stored photos.
     * In edit mode it also shows the stored audio in place of the record prompt.
     */
    private void initAudioViews() {
        gvPhotos.setNumColumns(4);
        gvPhotos.setHorizontalSpacing(DeviceUtils.dpToPx(2, this));
        gvPhotos.setVerticalSpacing(DeviceUtils.dpToPx(2, this));
        gvPhotos.setAdapter(mAdapter);
        if (null != mPodcast && null != mPodcast.photos() && mPodcast.photos().size() > 0) {
            mAdapter.addPhotos(mPodcast.photos());
        }

        if (null != mPodcast) {
            tvGetAudio.setVisibility(View.GONE);
            viewVoicePlay.setVisibility(View.VISIBLE);
            viewVoicePlay.setData(mPodcast.audio(), mPodcast.audioDuration());
        } else {
            tvGetAudio.setVisibility(View.VISIBLE);
            viewVoicePlay.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the picker for a single non-image item. The choice comes back in onActivityResult
     * under REQUEST_CODE_GET_VIDEO.
     */
    private void selVideo() {
        final SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.mSelectCount = 1;
        option.mType = SelectLocalPictureOption.PictureSelectType.kDefault;
        option.bJustTakePhoto = false;
        option.bIsSelectImage = false;

        String permissionMessage = DeviceUtils.isLanguageChinese() ? "用于拍照或者选择图片作为朋友圈内容上传" : "";

        ARouter.getInstance()
                .build("/image_select/activity/select/picture")
                .withSerializable("option", option)
                .withString("permission_message", permissionMessage)
                .navigation(getActivity(), REQUEST_CODE_GET_VIDEO);
    }

    /**
     * Switches between the add view and the preview. A local file gets a fresh thumbnail; a remote
     * video loads its stored cover.
     */
    private void updateVideoViews() {
        if (hasValidVideo()) {
            vgShowVideo.setVisibility(View.VISIBLE);
            vgAddVideo.setVisibility(View.GONE);

            if (mSelectedVideoFile != null) {
                // The thumbnail is made from the file path right here and written to the temp
                // path, which uploadPhotos later uploads as the cover.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(mSelectedVideoFile.getPath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                File file = new File(mVideoCoverTempFilePath);
                FileUtils.saveToFile(thumbnail, file);
                imvVideoPoster.setImageBitmap(thumbnail);
            } else if (mSelectedVideoUrl != null) {
                // Reads the cover from mPodcast, since a remote URL here normally comes from the
                // edited podcast.
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(mPodcast.getVideoCoverUrl(), imvVideoPoster);
            }
        } else {
            vgShowVideo.setVisibility(View.GONE);
            vgAddVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the recorder for a click on the audio area, preloaded with existing audio. The stored
     * podcast audio wins over a voice recorded in this session.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ViewIds.vgAudio == id) {
            String voiceUrl = null;
            int translatedDuration = 0;

            if (null != mPodcast) {
                voiceUrl = mPodcast.audio();
                translatedDuration = mPodcast.audioDuration();
            } else if (null != mVoice) {
                voiceUrl = mVoice.url();
                translatedDuration = mNewVoiceDuration;
            }
            // The current description text is passed to the recorder along with the audio URL and
            // duration.
            PodcastAudioRecordActivity.open(this, REQUEST_CODE_GET_VOICE, etDescription.getText().toString(), voiceUrl, translatedDuration);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recorder result: a null intent is ignored. A null voice brings back the record prompt;
        // otherwise the new recording is shown with its duration, which defaults to 0.
        if (requestCode == REQUEST_CODE_GET_VOICE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                mVoice = (VoiceMessageContent) data.getSerializableExtra("voice");
                mNewVoiceDuration = data.getIntExtra("voice_duration", 0);
                if (null != mVoice) {
                    tvGetAudio.setVisibility(View.GONE);
                    viewVoicePlay.setVisibility(View.VISIBLE);
                    viewVoicePlay.setData(mVoice.url(), mNewVoiceDuration);
                } else {
                    tvGetAudio.setVisibility(View.VISIBLE);
                    viewVoicePlay.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == REQUEST_CODE_GET_VIDEO && resultCode == Activity.RESULT_OK) {
            // Keeps only the Picture entries of an ArrayList extra and takes the first. If none
            // are found, the earlier selection stays and the views are still refreshed.
            Serializable arrayObj = data.getSerializableExtra("pics");
            List<Picture> pictures = new ArrayList<>();
            if (arrayObj instanceof ArrayList) {
                for (Object obj : (List) arrayObj) {
                    if (obj instanceof Picture) {
                        pictures.add((Picture) obj);
                    }
                }
            }
            if (!pictures.isEmpty()) {
                mSelectedVideoFile = pictures.get(0);
            }
            updateVideoViews();
        }
    }


    /**
     * An open dialog consumes the back press first. Otherwise the screen closes at once only when
     * title and description are empty and no voice was recorded; any other state asks for
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }

        if (TextUtils.isEmpty(etDescription.getText())
                && TextUtils.isEmpty(etTitle.getText())
                && null == mVoice) {
            super.onBackPressed();
        } else {
            String title = this.getString(StringIds.prompt);
            String content = this.getString(StringIds.target_discard_tip);
            AlertDialogView.showDlg(title, content, this, ok -> {
                if (ok) {
                    finish();
                }
            });
        }
    }

    /**
     * Handles photos chosen from the picker: string paths are turned into local InnerPhoto objects
     * by the picture service and appended to the grid.
     */
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        if (eventMessage.getEventType() == EventTypePicture.kInnerPhotoSelected) {
            Object object = eventMessage.getData();
            if (object instanceof ArrayList) {
                ArrayList<Object> objList = (ArrayList) object;
                ArrayList<String> pathlist = new ArrayList<>();
                for (Object obj : objList) {
                    if (obj instanceof String) {
                        pathlist.add((String) obj);
                    }
                }
                PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();

                ArrayList<InnerPhoto> photos = pictureService.createLocalInnerPhotos(pathlist);
                mAdapter.addPhotos(photos);
            }
        }
    }

    /**
     * Audio uploads the picked photos first, then submits with the resulting JSON array. A newly
     * picked video uploads the cover from the temp file first, then the video; otherwise the stored
     * video and cover are submitted as they are. The video is uploaded whether or not the cover
     * succeeds, and on cover failure mVideoCover keeps its earlier value.
     */
    private void uploadPhotos() {
        if (mType == Podcast.Type.kAudio) {
            ProgressHUD.showProgressHUB(this);
            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();

            pictureService.uploadInnerPhotos(this,
                    mAdapter.getPhotos(),
                    mPodcast,
                    null,
                    uploadedImages -> submitPodcast((JSONArray) uploadedImages, null));

        } else if (null == mSelectedVideoFile) {
            // Without a local file, there is no new cover to upload, so the stored URL goes
            // straight to submit.
            uploadVideo();
        } else {
            ProgressHUD.showProgressHUB(this);
            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            pictureService.uploadOneInnerPhoto(null,
                    new InnerPhoto(mVideoCoverTempFilePath, mVideoCoverTempFilePath),
                    (request, response) -> {
                        // The HUD is dismissed before uploadVideo, which shows its own HUD for a
                        // local file.
                        ProgressHUD.dismiss(getActivity());
                        // On cover success, the uploaded photo's origin string becomes the cover
                        // URL sent on submit.
                        mVideoCover = ((InnerPhoto) response).getOriginStr();
                        uploadVideo();
                        return null;
                    },
                    (request, error) -> {
                        ProgressHUD.dismiss(getActivity());
                        uploadVideo();
                        return null;
                    });
        }
    }

    /**
     * Sends the form to the server. Images are null for video and videoUrl is null for audio, and
     * plan is always 0. Adding creates a podcast with a junior flag of 1 or 0; editing changes the
     * existing one by its id.
     */
    private void submitPodcast(JSONArray images, String videoUrl) {
        Long plan = 0L;
        if (null == mPodcast) {
            int isJunior = BaseController.isJunior() ? 1 : 0;
            ProgressHUD.showProgressHUB(getActivity());
            PodcastApi.createPodcast(getActivity(),
                    etTitle.getText().toString(),
                    etDescription.getText().toString(),
                    null != mVoice ? mVoice.uri() : null,
                    mNewVoiceDuration,
                    images,
                    videoUrl,
                    mVideoCover,
                    isJunior,
                    plan,
                    (HttpTask task) -> {
                        ProgressHUD.dismiss(getActivity());
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            handleHttpTaskResult(task.m_result._data);
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                        }
                    });
        } else {
            ProgressHUD.showProgressHUB(getActivity(), true);
            PodcastApi.changePodcast(getActivity(),
                    mPodcast.podcastId(),
                    etTitle.getText().toString(),
                    etDescription.getText().toString(),
                    null != mVoice ? mVoice.uri() : mPodcast.audio(),
                    null != mVoice ? mNewVoiceDuration : mPodcast.audioDuration(),
                    images,
                    videoUrl,
                    mVideoCover,
                    plan,
                    (HttpTask task) -> {
                        ProgressHUD.dismiss(getActivity());
                        HttpEngine.Result result = task.m_result;
                        if (result._succ) {
                            handleHttpTaskResult(task.m_result._data);
                        } else {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                        }
                    });
        }
    }

    /**
     * Runs after a successful submit. It deletes the grid's temp photo files, parses the podcast
     * and the first user from the response, and records it in the shared list. It then returns the
     * podcast as the result, refreshes the profile and finishes.
     */
    private void handleHttpTaskResult(JSONObject data) {
        if (null != mAdapter) {
            PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            pictureService.deleteTemplateFiles(mAdapter.getPhotos());
        }

        if (isAddingMode()) {
            if (mType == Podcast.Type.kAudio) {
                EventReporter.reportEvent(getActivity(), MY_PODCAST, "语音播客发布成功");
            } else {
                EventReporter.reportEvent(getActivity(), MY_PODCAST, "视频播客发布成功");
            }
            // Expects the response to hold ent.info with the podcast and ext.users with its member
            // first.
            Podcast podcast = new Podcast().parse(data.optJSONObject(ENT).optJSONObject(INFO));

            MemberInfo info = new MemberInfo().parse(data.optJSONObject(EXT).optJSONArray(USERS).optJSONObject(0));
            podcast.setMemberInfo(info);
            MyPodcastListQuery.getMyNewsList().addItem(podcast);
            // Only non-junior accounts are sent to the share screen. The result is set and the
            // screen finishes either way.
            if (!BaseController.isJunior()) {
                PodcastShareActivity.open(this, podcast);
            }
            Intent intent = new Intent();
            intent.putExtra(LIVE, podcast);
            setResult(RESULT_OK, intent);

        } else {
            EventReporter.reportEvent(getActivity(), MY_PODCAST, "修改播客成功");
            Podcast podcast = new Podcast().parse(data.optJSONObject(ENT).optJSONObject(INFO));
            MemberInfo info = new MemberInfo().parse(data.optJSONObject(EXT).optJSONArray(USERS).optJSONObject(0));
            podcast.setMemberInfo(info);
            // In edit mode the shared list entry is updated in place rather than added.
            MyPodcastListQuery.getMyNewsList().updateItem(podcast);
            Intent intent = new Intent();
            intent.putExtra(LIVE, podcast);
            setResult(RESULT_OK, intent);
        }

        ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
        profileService.updateProfile();
        finish();
    }


    /**
     * A local file goes through the large-file uploader, which reports compression and upload
     * progress in the HUD. On success, the returned URI becomes the video URL and submit follows.
     * With no local file, the existing URL is submitted directly.
     */
    private void uploadVideo() {
        if (null != mSelectedVideoFile) {
            ProgressHUD.showProgressHUB(this);
            mVideoUploadTask = mLargeFileUploader.uploadPodcastVideo(mSelectedVideoFile.getPath(),
                    mSelectedVideoFile.mimeType(),
                    new RendavelLargeFileUploader.VideoUploadListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ProgressHUD.dismiss(getActivity());
                            // A too-large error reports the limit in whole megabytes. For example,
                            // 524,288,000 bytes / 1,048,576 = 500.
                            if (e instanceof Uploader.FileTooLargeException) {
                                long maxFileSize = ((Uploader.FileTooLargeException) e).getMaxFileSizeByte();
                                maxFileSize = maxFileSize / M_BYTE_TO_BYTE;
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringIds.file_too_large, maxFileSize));
                            } else {
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(e.getMessage());
                            }
                        }

                        @Override
                        public void onProgress(int done, int total) {
                            // Byte counts become whole megabytes for the message. For example,
                            // 5,242,880 done of 20,971,520 shows 5 of 20.
                            done /= M_BYTE_TO_BYTE;
                            total /= M_BYTE_TO_BYTE;
                            String tips = getString(StringIds.file_upload_format, total, done);
                            ProgressHUD.updateMessage(getActivity(), tips);
                        }

                        @Override
                        public void onSuccess(UploadResult result) {
                            mSelectedVideoUrl = result.getUri();
                            ProgressHUD.dismiss(getActivity());
                            submitPodcast(null, mSelectedVideoUrl);
                        }

                        @Override
                        public void onVideoCompressProgress(float compressedProgress) {
                            // The fraction is shown as a truncated percentage, so 0.457 shows as
                            // 45%.
                            ProgressHUD.updateMessage(getActivity(), getString(StringIds.file_compressing, ((int) (compressedProgress * 100)) + "%"));
                        }
                    });
        } else {
            submitPodcast(null, mSelectedVideoUrl);
        }
    }

    /**
     * Checks in order: title, then description, then the type-specific part, showing a toast for
     * the first missing item. Audio needs a new recording unless editing; video needs either a
     * local file or a remote URL.
     */
    private boolean validationAndPrompt() {
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.please_add_subject);
            return false;
        }

        if (TextUtils.isEmpty(etDescription.getText())) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.please_add_content);
            return false;
        }

        if (mType == Podcast.Type.kAudio) {
            if (null == mVoice && null == mPodcast) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.please_add_recording);
                return false;
            }
        } else if (!hasValidVideo()) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.please_add_video);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any video upload still running when the screen is destroyed.
        if (null != mVideoUploadTask) {
            mVideoUploadTask.cancel();
        }
    }
}
