/*
 * Shows a picture book page by page in a ViewPager, in one of four modes taken from the launch
 * extras: listening to a user's product, listening to the official audio, recording a reading, or
 * recording for a task. initData injects the extras and starts loading pages through
 * PictureBookProductManager; when pages arrive, onSomePagesLoaded builds the adapter and the
 * screen then follows page changes. updatePageStatus decides which controls show for the current
 * position, and the final adapter position is handled as an end page with submit, share and score
 * controls. In listen modes, automatic page turning comes from playback completion, a delayed
 * runnable and scroll-state changes together. Recording runs through score consent, microphone
 * permission, RecordButton and PageAudioRecorder, whose callbacks store the uploaded audio URL and
 * score on the page.
 */
package com.alvevel.reading.product.ui.pages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.viewpager.widget.ViewPager;

import callback.ResultCallback2;
import callback.VoidCallback;
import app.image.ImageLoaderFactory;
import app.popup2.BasePopup;
import v2.ResourceUtils;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.ViewPagerFixed;
import cn.weldalor.im.chat.ChatMessageType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvevel.reading.ColorIds;
import com.alvevel.reading.DimenIds;
import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.StringResources;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.book.model.ShareTypeForReport;
import com.alvevel.reading.product.model.EventType;
import com.alvevel.reading.product.model.PageAudioRecorder;
import com.alvevel.reading.product.model.PictureBookApiHost;
import com.alvevel.reading.product.model.PictureBookPage;
import com.alvevel.reading.product.model.PictureBookPages;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.alvevel.reading.product.model.PictureBookProductManager;
import com.alvevel.reading.product.model.ProductUserStat;
import com.alvevel.reading.product.model.RecordScore;
import com.alvevel.reading.product.ui.pages.widgets.StarsView;
import com.alvevel.reading.widgets.WavingProcessDialog;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.constants.PicBookProductEvent;
import com.obvalia.baselogic.model.RendaVelLink;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.baseui.widgets.AudioPlayButton;
import com.obvalia.talk.baseui.widgets.RecordButton;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;

/**
 * Implements the callbacks of the page manager, pager, recorder, listen audio buttons and hosted
 * fragments. ARouter opens it by this route and fills the extras through the generated injector.
 */
@Route(path = "/picturebook/activity/pages")
public class PictureBookPagesActivity extends RendaVelBaseActivity
        implements PictureBookPages.PageLoadListener,
        ViewPager.OnPageChangeListener, PageAudioRecorder.RecordListener, AudioPlayButton.AudioButtonListener,
        PictureBookEndPageFragment.EndPageHost, PictureBookPageFragment.PageScoreHost {

    private static final String EXTRA_KEY_MODE = "mode";
    private static final String EXTRA_KEY_TASK_ID = "taskId";
    private static final String EXTRA_KEY_PRODUCT_ID = "productId";
    private static final String EXTRA_KEY_BOOK_ID = "bookId";
    private static final String EXTRA_KEY_PRODUCT_TYPE = "producType";   /*产品类型*/
    private static final String EXTRA_KEY_ORIENTATION = "orientation";

    /**
     * Values of the "mode" extra: LISTEN and LISTEN_OFFICIAL count as listen modes, READ and
     * READ_TASK as read modes, and initData returns false for any other value.
     */
    private final static int MODE_LISTEN = 0;
    private final static int MODE_LISTEN_OFFICIAL = 1;
    private final static int MODE_READ = 2;
    private final static int MODE_READ_TASK = 3;

    /**
     * The auto-play flag is kept in the default shared preferences, while the guide flag goes
     * through PreferenceUtils.
     */
    public static final String K_SHARE_PREFERENCE_KEY_USER_DISABLE_AUTO_PLAY_BOOK = "user_disable_auto_play_book";
    public static final String K_SHARE_PREFERENCE_KEY_HAS_SHOW_INTERPRETE_GUIDE = "has_show_interprete_guide";

    /**
     * Filled by ARouter.inject in initData; each initializer is the value kept when its extra is
     * missing.
     */
    @Autowired(name = EXTRA_KEY_MODE)
    int mMode = MODE_LISTEN;
    @Autowired(name = EXTRA_KEY_TASK_ID)
    long mTaskId = 0;
    @Autowired(name = EXTRA_KEY_PRODUCT_ID)
    long mProductId = 0;
    @Autowired(name = EXTRA_KEY_BOOK_ID)
    long bookId = 0;
    @Autowired(name = EXTRA_KEY_PRODUCT_TYPE)
    int mProductType = 0;  /*产品类型*/
    @Autowired(name = EXTRA_KEY_ORIENTATION)
    int orientationValue = PictureBook.Orientation.Vertical.value();
    /**
     * Derived from orientationValue in initData and passed on when replay reopens the product in
     * listen mode.
     */
    private PictureBook.Orientation mOrientation;

    /**
     * Created in initData and the single source of pages, the product and score ability for this
     * screen.
     */
    private PictureBookProductManager mProductManager;
    /**
     * Set by a successful publish check or by the GetStudyInfoSuccess event; share returns early
     * while it is still null.
     */
    private ProductUserStat mUserStudyInfo;

    private TextView tvTitle;
    private RelativeLayout relativeTitle;
    private ViewPagerFixed viewPager;
    private PictureBookPagesAdapter mPageAdapter;
    private PictureBookProduct mProduct = null;

    private PageAudioRecorder mRecorder;
    /**
     * Becomes true only after publishProduct succeeds; it switches the end-page button from
     * publish to share and hides the score badge.
     */
    private boolean mIsSubmited;
    /**
     * True from processStartRecording until endRecording, cancelRecording or a failed recorder
     * start; while it is set, canPlayCurrentPage refuses playback.
     */
    private boolean mRecording;

    private ViewGroup vgRecordControls; /*跟读模式录音控制*/
    private RecordButton btnRecord; /*中间录音按钮*/
    private AudioPlayButton btnAudioOrigin; /*左侧原音播放按钮*/
    private AudioPlayButton btnAudioMy;     /*右侧我得音播放按钮*/
    private AudioPlayButton btnAudioListen;     /*听读模式播放按钮*/
    private AudioPlayButton btnAudioListenMy; /*听读模式，上传录音音频后显示的播放按钮*/
    private View vgListenAudioWithScore;
    private ViewGroup vgListenControls; /*听读模式播放控制*/
    private ViewGroup vgListenButtons;
    private StarsView listenStarView;
    private TextView tvAutoPlay;

    private StarsView starsView;

    private ImageView imvAvatar;
    private TextView btnSubmit;
    private TextView btnShare;
    private TextView tvPageCount;
    private TextView tvScore;

    private BasePopup mWavingDialog;

    /**
     * True between the start of a drag and the return to idle, so auto turning cannot fire
     * mid-swipe.
     */
    private boolean mIsPageScroll = false;

    private boolean mUserDisableAutoPlay = false;

    /**
     * Pager position captured when a drag starts; -1 means no drag is pending, and umDragAnalytics
     * compares against it and resets it.
     */
    private int currentItem = -1;

    private View vgGuideContainer;

    /**
     * At most one running fade per view; setViewVisible cancels an entry before starting a new
     * change on the same view.
     */
    private final HashMap<View, ViewPropertyAnimatorCompat> mAnimators=new HashMap<View, ViewPropertyAnimatorCompat>();

    private boolean isListenMode() {
        return mMode == MODE_LISTEN_OFFICIAL || mMode == MODE_LISTEN;
    }

    @Override
    public boolean shouldShowStudyInfo() {
        return isListenMode() || (isReadMode() && mIsSubmited);
    }

    /**
     * Read-mode pages offer the official audio as the "original" to compare against; other modes
     * and missing pages give null.
     */
    private String getRecordOriginAudio() {
        if (isReadMode()) {
            PictureBookPage page = currentPage();
            if (page != null) {
                return page.getOfficialAudioUrl();
            }
        }

        return  null;
    }

    private String getRecordMyAudio() {
        if (isReadMode()) {
            PictureBookPage page = currentPage();
            if (page != null) {
                return page.getAudioUrl();
            }
        }

        return  null;
    }

    /**
     * Only MODE_LISTEN, not the official listen mode, shows a stored recording score. The page
     * must be non-null because its score is read directly.
     */
    boolean isListenModeNeedScore(PictureBookPage page) {
        return mMode == MODE_LISTEN && page.getScore() != null;
    }

    /**
     * Outside read modes the page's own audio URL is what gets played; read modes get null and use
     * the two record getters above instead.
     */
    public String getPageListenAudioUrl() {
        PictureBookPage page = currentPage();
        if (page != null && !isReadMode()) {
            return page.getAudioUrl();
        }

        return  null;
    }


    @Override
    public boolean isReadMode() {
        return mMode == MODE_READ || mMode == MODE_READ_TASK;
    }

    /**
     * Posted by playCurrentPage for pages without audio. The conditions are checked again when it
     * fires, because the user may have turned auto play off, started dragging or opened the
     * dictionary during the delay.
     */
    private final Runnable mPlayNextPageRunnable=()->{
        if (canAutoTurnPage()) {
            tryTurnNextPage();
        }
    };

    /**
     * Chooses whose avatar appears: none in task mode, the official product's author in read mode,
     * and the loaded product's author in listen modes.
     */
    private PictureBookProduct getTopRightProduct() {
        if (mMode == MODE_READ_TASK) {
            return null;
        }

        if (mMode == MODE_READ) {
            return mProductManager.getOfficialProduct();
        }

        return mProductManager.getProduct();
    }

    private void updateAvatarImageView() {
        PictureBookProduct product = getTopRightProduct();
        if (product == null || product.getAuthor() == null){
            return;
        }

        String url = product.getAuthor().avatarStr();
        // Draws the avatar as a circle with a 2 dp brown border.
        int borderWidth = DeviceUtils.dpToPx(2, this);
        int color = Color.rgb(164, 84, 25);
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(url, imvAvatar, 0, color, borderWidth);

    }

    /**
     * Called for the end page. In READ the same button publishes before submission and shares
     * afterwards, READ_TASK always submits, and listen modes leave it untouched. The listener is
     * set again on every call so that it follows mIsSubmited.
     */
    private void updateButtonStatus() {
        switch (mMode) {
            case MODE_READ:{
                if(!mIsSubmited) {
                    btnSubmit.setText(StringResources.read_publish);
                    btnSubmit.setOnClickListener((view)->{
                        EventReporter.reportEvent(this, "Book_Record", "发布按钮点击");
                        shareAndPublish();
                    });
                }else{
                    btnSubmit.setText(StringResources.share);
                    btnSubmit.setOnClickListener((view)->{
                        share();
                    });
                }
            }
            break;
            case MODE_READ_TASK:{
                btnSubmit.setOnClickListener((view)->{
                    submitTask();
                });
            }
                break;
        }
    }

    private void updateScoreView(PictureBookProduct product) {
        tvScore.setText(String.format(Locale.getDefault(), "%d", product.getScore()));
        int icon = 0;
        // Rank chooses the badge: 3 excellent, 2 good, 1 average, 0 basic; any other value, for
        // example 5 or -1, falls back to the excellent badge.
        switch (product.getRank()) {
            case 3:
                icon = DrawableIds.icon_score_excellent;
                break;
            case 2:
                icon = DrawableIds.icon_score_good;
                break;
            case 1:
                icon = DrawableIds.icon_score_average;
                break;
            case 0:
                icon = DrawableIds.icon_score_basic;
                break;
            default:
                icon = DrawableIds.icon_score_excellent;
        }
        tvScore.setBackgroundResource(icon);
        // Refreshes the end page so the score badge's visibility is recomputed with the new
        // product score.
        updatePageStatus(true);
    }

    private boolean isUserDisableAutoPlay() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(K_SHARE_PREFERENCE_KEY_USER_DISABLE_AUTO_PLAY_BOOK, false);
    }

    private void saveUserDisableAutoPlay(boolean val) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(K_SHARE_PREFERENCE_KEY_USER_DISABLE_AUTO_PLAY_BOOK, val).apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showInterpreteGuide() {
        // The flag is written before inflating, so the guide appears at most once even if the user
        // leaves without confirming. This also keeps the one-time ViewStub from being inflated
        // twice.
        if (hasShowInterpreteGuide()) {
            return;
        }

        setShowInterpreteGuide();

        ViewStub viewStub = findViewById(ViewIds.vsGuide);
        viewStub.inflate();
        vgGuideContainer = findViewById(ViewIds.vgGuideRoot);
        // Swallows every touch so the pager underneath cannot be swiped while the guide covers it.
        vgGuideContainer.setOnTouchListener((v, event) -> true);

        View view = findViewById(ViewIds.btnConfirm);
        view.setOnClickListener((v)->{
            vgGuideContainer.setVisibility(View.GONE);
            // Playback waits for confirmation, because canPlayCurrentPage refuses while the guide
            // is visible.
            playCurrentPage();
        });
    }

    public boolean hasShowInterpreteGuide() {
        return PreferenceUtils.getBoolean(K_SHARE_PREFERENCE_KEY_HAS_SHOW_INTERPRETE_GUIDE, false);
    }

    public void setShowInterpreteGuide() {
        PreferenceUtils.putBoolean(K_SHARE_PREFERENCE_KEY_HAS_SHOW_INTERPRETE_GUIDE, true);
    }

    /**
     * Maps the pager position to the manager's page list; callers check the result for null.
     */
    PictureBookPage currentPage() {
        int current = viewPager.getCurrentItem();
        return mProductManager.pageAt(current);
    }

    void tryTurnNextPage() {

        if (canTurnNextPage()) {
            turnNextPage();
        }
    }

    /**
     * Advances one position with the pager's smooth scroll; the resulting page change and idle
     * state trigger playback of the new page.
     */
    void turnNextPage() {

        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current + 1, true);
    }

    /**
     * False until the adapter exists, and on the end page, so a turn never scrolls past it.
     */
    private boolean canTurnNextPage() {
        return mPageAdapter != null && !mPageAdapter.isLastPage(viewPager.getCurrentItem());
    }

    /**
     * Auto turning needs every condition: auto play enabled, a listen mode, no drag in progress,
     * not on the end page, and no dictionary dialog. The adapter is dereferenced directly here, so
     * this is called only after pages load.
     */
    private boolean canAutoTurnPage() {
        return  !mUserDisableAutoPlay
                && !isReadMode()
                && !mIsPageScroll
                && !mPageAdapter.isLastPage(viewPager.getCurrentItem())
                && !bIsDictionaryQueryDlgShowing;
    }

    /**
     * Audio pages start by simulating a click on the matching button: the user's scored recording
     * in MODE_LISTEN with a score, the listen button otherwise, and the original audio in read
     * modes. Pages without audio schedule a turn after 3000 ms, and only when both auto and
     * next-page turns are allowed.
     */
    void playCurrentPage() {
        PictureBookPage page = currentPage();
        if (page == null) {
            return;
        }

        if (page.needRecord()) {
            if (isListenMode()) {
                if(isListenModeNeedScore(page)){
                    btnAudioListenMy.performClick();
                }else {
                    btnAudioListen.performClick();
                }
            } else {
                btnAudioOrigin.performClick();
            }
        } else  if (canAutoTurnPage() && canTurnNextPage()){
            viewPager.postDelayed(mPlayNextPageRunnable, 3000);
        }
    }

    /**
     * Playback is refused while recording, without a page, while the guide is shown and on the end
     * page.
     */
    private boolean canPlayCurrentPage() {
        if (mRecording) {
            return  false;
        }

        PictureBookPage page = currentPage();
        if (page == null) {
            return  false;
        }

        if (vgGuideContainer != null) {
            if (vgGuideContainer.getVisibility()!=View.GONE) {
                return  false;
            }
        }

        return !mPageAdapter.isLastPage(viewPager.getCurrentItem());
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.activity_read_book_pages;
    }

    @Override
    protected boolean initData() {
        // Injection must run first because the mode, ids and orientation read below come from the
        // extras.
        ARouter.getInstance().inject(this);
        mOrientation = PictureBook.Orientation.fromValue(orientationValue);
        mUserDisableAutoPlay = isUserDisableAutoPlay();
        mProductManager = new PictureBookProductManager(this);
        // Each mode loads a different page source: official pages by book, the unfinished product
        // by book, or a product by id and type for the task and user-listen modes.
        switch (mMode) {
            case MODE_LISTEN_OFFICIAL:
                mProductManager.loadOfficialPages(bookId);
                break;
            case MODE_READ:
                mProductManager.loadUnfinishedProductPages(bookId);
                break;
            case MODE_READ_TASK:
                mProductManager.loadProductPages(mProductId, mProductType);
                break;
            case MODE_LISTEN:
                mProductManager.loadProductPages(mProductId, mProductType);
                break;
            default:
                return false;
        }
        mRecorder = new PageAudioRecorder(this);
        mRecorder.setRecordListener(this);
        // The progress indicator stays up until onSomePagesLoaded or onLoadFailure dismisses it.
        ProgressHUD.showProgressHUB(this);
        return true;
    }


    @Override
    protected void getViews() {
        // Makes the hardware volume keys adjust media volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        tvTitle = findViewById(ViewIds.tvTitle);
        viewPager = findViewById(ViewIds.viewPager);
        vgRecordControls = findViewById(ViewIds.vgRecordControls);
        starsView = findViewById(ViewIds.starsView);
        btnRecord = findViewById(ViewIds.btnRecord);
        btnAudioOrigin = findViewById(ViewIds.btnAudioOrigin);
        btnAudioMy = findViewById(ViewIds.btnAudioMy);

        btnAudioListen = findViewById(ViewIds.btnAudioListen);
        vgListenAudioWithScore = findViewById(ViewIds.vgListenAudioWithScore);
        btnAudioListenMy = findViewById(ViewIds.btnAudioListenMy);
        listenStarView = findViewById(ViewIds.listenStarView);

        vgListenControls = findViewById(ViewIds.vgListenControls);
        vgListenButtons = findViewById(ViewIds.vgListenButtons);

        imvAvatar = findViewById(ViewIds.imvAvatar);
        btnSubmit = findViewById(ViewIds.btnSubmit);
        btnShare = findViewById(ViewIds.btnShare);
        tvPageCount = findViewById(ViewIds.tvPageCount);
        tvScore = findViewById(ViewIds.tvScore);
        tvAutoPlay = findViewById(ViewIds.tvAutoPlay);
        relativeTitle = findViewById(ViewIds.relativeTitle);
    }

    @Override
    protected void initViews() {
        // With immersive status bars the title bar is pushed down by the status bar height so it
        // is not drawn underneath.
        if (ImmersionHelper.INSTANCE.supportImmersion()) {
            ((ViewGroup.MarginLayoutParams) relativeTitle.getLayoutParams()).topMargin
                    = DeviceUtils.getStatusBarHeight(this);
        }

        tvAutoPlay.setVisibility(isListenMode() ? View.VISIBLE:View.INVISIBLE);
        tvAutoPlay.setBackgroundResource(mUserDisableAutoPlay ? DrawableIds.icon_autoplay_manu : DrawableIds.icon_autoplay_auto);


        // Three animation frames plus a resting image; the two "my audio" buttons share the same
        // frames and dp offsets, converted to pixels for the icon and label.
        int[] smallPlayIcons = new int[]{
                DrawableIds.icon_read_audio_play_small_1,
                DrawableIds.icon_read_audio_play_small_2,
                DrawableIds.icon_read_audio_play_small_3
        };
        btnAudioMy.setAnimateDrawableResources(smallPlayIcons, DrawableIds.icon_read_audio_play_small_3);

        int x = DeviceUtils.dpToPx(20, this);
        int y = DeviceUtils.dpToPx(18, this);
        btnAudioMy.setAnimatePosition(x, y);
        btnAudioMy.setText(getString(StringResources.read_my_audio));
        x = DeviceUtils.dpToPx(38, this);
        y = DeviceUtils.dpToPx(24, this);
        btnAudioMy.setTextPosition(x, y);
        int color = getResources().getColor(ColorIds.dark_green);
        btnAudioMy.setTextColor(color);


        btnAudioListenMy.setAnimateDrawableResources(smallPlayIcons, DrawableIds.icon_read_audio_play_small_3);

        x = DeviceUtils.dpToPx(20, this);
        y = DeviceUtils.dpToPx(18, this);
        btnAudioListenMy.setAnimatePosition(x, y);
        btnAudioListenMy.setText(getString(StringResources.read_my_audio));
        x = DeviceUtils.dpToPx(38, this);
        y = DeviceUtils.dpToPx(24, this);
        btnAudioListenMy.setTextPosition(x, y);
        color = getResources().getColor(ColorIds.dark_green);
        btnAudioListenMy.setTextColor(color);


        int[] yellowPlayIcons = new int[]{
                DrawableIds.icon_read_audio_play_yellow_1,
                DrawableIds.icon_read_audio_play_yellow_2,
                DrawableIds.icon_read_audio_play_yellow_3
        };
        btnAudioOrigin.setAnimateDrawableResources(yellowPlayIcons, DrawableIds.icon_read_audio_play_yellow_3);
        x = DeviceUtils.dpToPx(20, this);
        y = DeviceUtils.dpToPx(18, this);
        btnAudioOrigin.setAnimatePosition(x, y);
        color = getResources().getColor(ColorIds.dark_yellow);
        btnAudioOrigin.setText(getString(StringResources.read_origin_audio));
        btnAudioOrigin.setTextColor(color);
        x = DeviceUtils.dpToPx(38, this);
        y = DeviceUtils.dpToPx(24, this);
        btnAudioOrigin.setTextPosition(x, y);

        // Task recordings hide the original-audio button but keep its space, since it is INVISIBLE
        // rather than GONE.
        if (mMode == MODE_READ_TASK) {
            btnAudioOrigin.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int readCount() {
        if (mUserStudyInfo != null) {
            return mUserStudyInfo.getReadCount();
        }

        return 0;
    }

    @Override
    protected void registerListeners() {
        findViewById(ViewIds.imvBack).setOnClickListener(v -> close());
        btnRecord.setOnClickListener(v -> handleRecordBtnClick());
        // Only the two listen buttons report to this activity, so onPlayComplete and
        // onAudioButtonClick come from listen playback alone.
        btnAudioListen.setAudioStatusListener(this);
        btnAudioListenMy.setAudioStatusListener(this);
        // The load started in initData reports back through this listener.
        mProductManager.setPageLoadListener(this);
        viewPager.addOnPageChangeListener(this);
        btnShare.setOnClickListener((v)->{
            share();
        });

        // The toggle is persisted. When auto play is switched back on and no listen audio is
        // playing, the page turns at once instead of waiting for the next completion.
        tvAutoPlay.setOnClickListener((v)->{
            mUserDisableAutoPlay = !mUserDisableAutoPlay;
            saveUserDisableAutoPlay(mUserDisableAutoPlay);
            tvAutoPlay.setBackgroundResource(mUserDisableAutoPlay ? DrawableIds.icon_autoplay_manu : DrawableIds.icon_autoplay_auto);
            if (!mUserDisableAutoPlay && !btnAudioListen.isStarted() && !btnAudioListenMy.isStarted()) {
                tryTurnNextPage();
            }

            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(mUserDisableAutoPlay ? StringResources.read_auto_play_off : StringResources.read_auto_play_on);
            EventReporter.reportEvent(this, "Book_Read", mUserDisableAutoPlay ? "切换成手动翻页" : "切换成自动动翻页");
        });
    }

    /**
     * The click is reported before the study-info check, so an event is logged even when sharing
     * then does nothing. The rest assumes mProduct is already loaded.
     */
    public void share() {
        if (isListenMode()) {
            EventReporter.reportEvent(this, "Book_Read", "点击分享");
        }else if (isReadMode()) {
            EventReporter.reportEvent(this, "Book_Record", "点击分享");
        }

        if (mUserStudyInfo == null) {
            return;
        }

        String buttonTitle = getString(StringResources.share);
        String tip = isReadMode() ? getString(StringResources.share_tip):buttonTitle;
        String title = null;

        if (isListenMode()) {
            title = getString(StringResources.share_title_listen_mode, mUserStudyInfo.getDayCount(), mProduct.getBook().getTitle());
        }else {
            title = getString(StringResources.share_title_read_mode, mUserStudyInfo.getDayCount(), mUserStudyInfo.getPublishCount(), mProduct.getBook().getTitle());
        }

        // A score-specific page title is used only in read modes with a positive product score;
        // otherwise the mode's title is reused.
        boolean hasScore = mProduct.getScore() > 0;
        String sharePageTitle = (isReadMode() && hasScore) ? getString(StringResources.share_title_read_mode_score,
                mUserStudyInfo.getDayCount(),
                mUserStudyInfo.getPublishCount(), mProduct.getBook().getTitle(),
                mProduct.getScore()) : title;
        String content = getString(StringResources.share_content_picture_book);
        ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
        VoidCallback voidCallback = ()->{
            if (isListenMode()) {
                EventReporter.reportEvent(this, "Book_Read", "听完直接分享");
            }else if (isReadMode()) {
                EventReporter.reportEvent(this, "Book_Record", "录完直接去分享");
            }
        };

        // The link is flagged as official only in MODE_LISTEN_OFFICIAL.
        RendaVelLink rendaVelLink = mProduct.getRendaVelLink(mMode == MODE_LISTEN_OFFICIAL);

        // The URL template is filled in order with the product id, book id, "1" or "0" for
        // official listening, and the current user id.
        String shareUrl = String.format(
                RendaVelShareUrlSuffix.kSharePictureBookProduct2.value(),
                "" + mProduct.getProcutId(),
                mProduct.getBook().getBookId() + "",
                mMode == MODE_LISTEN_OFFICIAL ? "1" : "0",
                AccountImpl.instance().getUserId() + "");

        // On success the share is reported with the social type mapped to its report type, plus a
        // mode-specific analytics event; failures are ignored.
        ResultCallback2<Boolean, SocialConfig.SocialType> callback = (isSuccessed, type) -> {
            if (isSuccessed) {
                PictureBookProductManager.reportShareSuccess(
                        mProductManager.pages().getProduct(),
                        ShareTypeForReport.getSocialShareTypeForReport(type));

                if (isListenMode()) {
                    EventReporter.reportEvent(getActivity(), "Share_Event", "听完直接分享成功");
                }else if (isReadMode()) {
                    EventReporter.reportEvent(getActivity(), "Share_Event", "录完直接分享成功");
                }
            }

            return null;
        };

        shareService.openSharePanel(getActivity(),
                ViewModuleShare.WXMediaType.kWebPage,
                tip,
                sharePageTitle,
                content,
                mProduct.getBook().getCoverThumb(),
                shareUrl,
                new RendaVelShareContent(ChatMessageType.kReadingProductShare, rendaVelLink.toJson().toString()),
                callback,
                voidCallback,
                null, false);
    }

    @Override
    protected void onPause() {
        // Leaving the foreground drops keep-screen-on, removes any pending auto turn, cancels a
        // recording and stops every audio button.
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewPager.removeCallbacks(mPlayNextPageRunnable);
        cancelRecording();
        stopPlayAudio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Any earlier timer is removed first so resuming never leaves two turns queued.
        viewPager.removeCallbacks(mPlayNextPageRunnable);
        // Before pages load there is no adapter, so the current page is not looked up. Only pages
        // without audio restart here, which re-arms the auto-turn timer; audio pages are not
        // replayed on resume.
        PictureBookPage page = mPageAdapter == null ? null : currentPage();
        if (page != null && !page.needRecord() && canPlayCurrentPage()) {
            playCurrentPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Every selection refreshes the controls for the new position.
        updatePageStatus(true);

        // isLastPage(position + 1) asks whether the next position is the end page, so listen
        // finish is reported on reaching the final content page rather than the end page.
        if (mPageAdapter.isLastPage(position + 1) && isListenMode()) {
            mProductManager.reportListenFinish();

        }

        // Reaching the end page in a read mode fetches study stats and, when a product exists,
        // refreshes the score badge.
        if (isReadMode() && mPageAdapter.isLastPage(position)) {
            mProductManager.checkPublish(this, mProductId, new PictureBookProductManager.CheckListener() {
                @Override
                public void onCheckSuccess(ProductUserStat stat) {
                    mUserStudyInfo = stat;
                    PictureBookProduct product = mProductManager.getProduct();
                    if (product != null) {
                        updateScoreView(mProductManager.getProduct());
                    }
                }

                @Override
                public void onCheckFailure(String message) {

                }
            });
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // At drag start the position is remembered, the pending auto turn is removed and audio is
        // stopped. An active recording is interrupted by sending the pager a synthetic
        // ACTION_CANCEL at (10, 10), with a down time 300 ms earlier.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {

            currentItem = viewPager.getCurrentItem();

            viewPager.removeCallbacks(mPlayNextPageRunnable);

            mIsPageScroll = true;
            stopPlayAudio();
            if (mRecording) {
                long downTime = SystemClock.uptimeMillis();
                MotionEvent motionEvent = MotionEvent.obtain(downTime - 300, downTime, MotionEvent.ACTION_CANCEL, 10, 10, 0);
                viewPager.onTouchEvent(motionEvent);
            }
        }else if (state == ViewPager.SCROLL_STATE_IDLE) {
            umDragAnalytics();
            mIsPageScroll = false;
            if (canPlayCurrentPage()) {
                playCurrentPage();
            }
        }
    }

    private void umDragAnalytics() {
        // Compares the settled position with the one taken at drag start: larger logs a forward
        // turn, smaller a backward turn, and equal logs nothing. The marker is reset either way.
        if (currentItem != -1) {
            if (viewPager.getCurrentItem() > currentItem) {
                if (isListenMode()) {
                    EventReporter.reportEvent(this, "Book_Read", "向后翻页");
                }else if(isReadMode()) {
                    EventReporter.reportEvent(this, "Book_Record", "向后翻页");
                }
            }else if (viewPager.getCurrentItem() < currentItem) {
                if (isListenMode()) {
                    EventReporter.reportEvent(this, "Book_Read", "向前翻页");
                }else if(isReadMode()) {
                    EventReporter.reportEvent(this, "Book_Record", "向前翻页");
                }
            }
            currentItem = -1;
        }
    }

    @Override
    public void onAllPagesLoaded() {
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSomePagesLoaded() {
        // The progress indicator is dismissed before the destroyed check so it never lingers.
        ProgressHUD.dismiss(this);
        if (isDestroy()) {
            return;
        }
        mProduct = mProductManager.getProduct();
        // The product id is taken from the loaded product because MODE_READ arrives with only a
        // book id; recording, publishing and sharing all need this id.
        mProductId = mProduct.getProcutId();
        initViewPager();
        setPageTitle(mProduct.getBook().getTitle());
        updatePageStatus(true);
        updateAvatarImageView();
        showInterpreteGuide();
        if (canPlayCurrentPage()) {
            playCurrentPage();
        }
        if (isListenMode()) {
            mProductManager.reportListenStart(mProductType);
        }

        // A book with a single content page is already on its final page at position 0, so listen
        // finish is reported here.
        if (mPageAdapter.isLastPage(1) && isListenMode()) {
            mProductManager.reportListenFinish();
        }
    }

    @Override
    public void onLoadFailure(String msg) {
        ProgressHUD.dismiss(this);
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
    }


    void setPageTitle(String title) {
        // A null or empty title clears the view.
        if (title == null || title.length() == 0) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
            // Runs after layout, when the line count is known; a title that wraps is shrunk to the
            // 18 text-size dimension.
            tvTitle.post(()->{
                if (tvTitle.getLineCount() > 1) {
                    tvTitle.getPaint().setTextSize(ResourceUtils.getDimension(getActivity(), DimenIds.text_size_18));
                }
            });
        }
    }

    void initViewPager() {
        // Only MODE_READ, not task mode, counts as read mode for the adapter.
        boolean readMode = mMode == MODE_READ;
        mPageAdapter = new PictureBookPagesAdapter(getSupportFragmentManager(), mProductManager.pages(), mProduct.getBook().hasText(), readMode);
        // Keeps three pages on each side alive and slows the smooth scroll used for page turns.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setScrollDurationFactor(2);
        viewPager.setCustomizeScrollDuration(1000);
    }

    /**
     * Recomputes every control for the current position; animate chooses a fade or an instant
     * change.
     */
    void updatePageStatus(boolean animate) {
        int current = viewPager.getCurrentItem();
        boolean isLast = mPageAdapter.isLastPage(current);
        PictureBookPage page = null;
        boolean showRecordControls = false;

        // The end page hides the page controls and shows the end-page buttons, then returns before
        // any per-page work, since there is no content page there.
        if (isLast) {
            setViewVisible(vgRecordControls, false, animate);
            setViewVisible(tvPageCount, false, animate);
            updateButtonStatus();
            setViewVisible(vgListenControls, false, animate);
            setViewVisible(tvAutoPlay, false, animate);
            setViewVisible(starsView, false, animate);
            if (mMode == MODE_READ_TASK || mMode == MODE_READ) {
                setViewVisible(btnSubmit, true, animate);
            }

            // The score badge shows only before publishing, in read modes, with a loaded product
            // whose score is above zero.
            setViewVisible(tvScore, !mIsSubmited && isReadMode() && mProductManager.getProduct() != null
                    && mProductManager.getProduct().getScore() > 0, animate);

            if (isListenMode()) {
                setViewVisible(vgListenButtons, true, animate);
            }
            setViewVisible(tvTitle, false, animate);
            setViewVisible(starsView, false, animate);

            return;
        }else{
            setViewVisible(tvScore, false, animate);
            setViewVisible(tvTitle, true, animate);
            // From here on the content page is assumed non-null.
            page = mProductManager.pageAt(current);
            showRecordControls = isReadMode() && page.needRecord();
        }

        setViewVisible(vgRecordControls, showRecordControls, animate);

        boolean needShowAudioListenWithScore = isListenModeNeedScore(page);
        // MODE_LISTEN pages with a stored score swap the plain listen button for the scored group,
        // which shows the total score and its rank as stars.
        setViewVisible(btnAudioListen, !needShowAudioListenWithScore, animate);
        setViewVisible(vgListenAudioWithScore, needShowAudioListenWithScore, animate);
        if (needShowAudioListenWithScore) {
            RecordScore score = page.getScore();
            setViewVisible(btnAudioListenMy, true, animate);
            btnAudioListenMy.setText(Integer.toString(score.getTotalScore().getScore()));
            setViewVisible(listenStarView, true, animate);
            listenStarView.setStarCount(score.getTotalScore().getRank(), false);
        }

        if (showRecordControls) {
            EventReporter.reportEvent(this, "Book_Record", "播放自己声音按钮点击");
            // Each refresh points the compare buttons at this page's URLs; the "my audio" button
            // shows only once the page has audio.
            btnAudioOrigin.setAudioUrl(getRecordOriginAudio());
            String myUrl = getRecordMyAudio();
            btnAudioMy.setAudioUrl(myUrl);
            setViewVisible(btnAudioMy, page.hasAudio(), animate);
        }

        boolean showListenControls = false;
        if (isListenMode() && page.needRecord()) {
            showListenControls = true;
        }
        setViewVisible(vgListenControls, showListenControls, animate);
        if (showListenControls) {
            btnAudioListen.setAudioUrl(getPageListenAudioUrl());
            // Both listen buttons get the same page audio URL.
            btnAudioListenMy.setAudioUrl(getPageListenAudioUrl());
        }
        // Submit and the end-page listen buttons are hidden without animation on content pages.
        setViewVisible(btnSubmit, false, false);
        setViewVisible(vgListenButtons, false, false);
        setViewVisible(tvAutoPlay, isListenMode(), animate);

        PictureBook book = mProductManager.pages().getPictureBook();
        // The counter uses the book's page count, or falls back to the adapter count minus the end
        // page. For example, with no book and 11 adapter positions the total is 10, and position 2
        // shows "3/10". A total of zero hides the counter.
        int pageCount = book == null ? 0: book.getPageCount();
        pageCount = pageCount <= 0 ? mPageAdapter.getCount() - 1: pageCount;
        tvPageCount.setText(String.format(Locale.getDefault(), "%d/%d", current+1, pageCount));
        setViewVisible(tvPageCount, pageCount > 0, animate);

        // A scored page in read mode shows its rank as stars, and the score number replaces the
        // label on the "my audio" button; an unscored page with audio keeps the label.
        boolean showStars = isReadMode() && page.getScore() != null;
        setViewVisible(starsView, showStars, animate);
        if (showStars) {
            RecordScore score = page.getScore();
            starsView.setStarCount(score.getTotalScore().getRank(), false);
            btnAudioMy.setText(Integer.toString(score.getTotalScore().getScore()));
        }else if(page.hasAudio()) {
            btnAudioMy.setText(getString(StringResources.read_my_audio));
        }
    }

    /**
     * The same button toggles: it finishes an active recording, or starts one when a current page
     * exists.
     */
    void handleRecordBtnClick() {
        if (mRecording) {
            EventReporter.reportEvent(this, "Book_Record", "完成录音按钮点击");
            endRecording();
        } else {
            EventReporter.reportEvent(this, "Book_Record", "点击录音按钮");
            if (currentPage() == null) {
                return;
            }
            startRecording();
        }
    }

    /**
     * Starting is a chain of steps that can each wait on the user: stop audio, settle score
     * consent, get microphone permission, then processStartRecording.
     */
    void startRecording() {
        if (mRecording) {
            return;
        }
        stopPlayAudio();
        askIfAllowScore();
    }


    void askIfAllowScore() {
        // The consent dialog appears only while the ability is ASK. Either answer is saved through
        // the manager, and recording continues only after the save succeeds; a declined score
        // still leads to recording.
        if (mProductManager.getScoreAbility() == PictureBookPages.SCORE_ABILITY_ASK) {
            EventReporter.reportEvent(this, "Book_Record", "打分确认弹框弹出");
            AlertDialogView view = AlertDialogView.showDlg(
                    getString(StringResources.read_score_ask_dialog_title),
                    getString(StringResources.read_score_ask_dialog_content),
                    this,
                    confirmed -> {
                        if (confirmed) {
                            EventReporter.reportEvent(this, "Book_Record", "打分确认弹框确定");
                        }
                        mProductManager.setScoreAbility(this, confirmed ? PictureBookPages.SCORE_ABILITY_YES : PictureBookPages.SCORE_ABILITY_NO, new PictureBookProductManager.AbilitySetListener() {
                            @Override
                            public void onAbilitySetSuccess() {
                                checkMicPhonePermissionDialog();
                            }

                            @Override
                            public void onAbilitySetFailure(String msg) {
                                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
                            }
                        });
                    });

            // The dialog's buttons are relabelled only when one was returned.
            if (view != null) {
                view.setConfirmTip(getString(StringResources.read_score_ask_dialog_yes));
                view.setCancelTip(getString(StringResources.read_score_ask_dialog_no));
                view.show();
            }
        } else {
            checkMicPhonePermissionDialog();
        }
    }

    void checkMicPhonePermissionDialog() {
        // A denied permission simply ends the chain without recording.
        PermissionManager.INSTANCE.requestPermission(this, Manifest.permission.RECORD_AUDIO,
                resultIsPassed -> {
                    if (resultIsPassed) {
                        processStartRecording();
                    }
                    return null;
                },
                null);
    }


    void processStartRecording() {
        // The page is captured now, so the recorder is tied to the page shown when recording
        // began.
        PictureBookPage page = currentPage();
        if (page == null) {
            return;
        }
        // The flag is set before the button animation starts, so auto play and drags see the
        // recording at once; a failed recorder start in onStartRecord rolls it back and re-enables
        // the original audio.
        mRecording = true;
        btnAudioOrigin.setEnabled(false);
        btnRecord.start(new RecordButton.RecordListener() {
            @Override
            public void onStartRecord() {
                if (!mRecorder.startRecord(mProductId, page.getPageId())) {
                    mRecording = false;
                    btnAudioOrigin.setEnabled(true);

                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.read_start_record_failed);
                }
            }

            @Override
            public void onCancelRecord() {

            }
        });
    }

    /**
     * Finishing hands the take to the recorder, whose callbacks below show upload progress and
     * deliver the result.
     */
    void endRecording() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        btnRecord.stop();
        btnAudioOrigin.setEnabled(true);
        mRecorder.completeRecord();
    }

    void cancelRecording() {
        // The recorder is cancelled even when no recording is flagged, because onPause calls this
        // in every case.
        mRecorder.cancelRecord();
        if (!mRecording) {
            return;
        }
        mRecording = false;
        btnAudioOrigin.setEnabled(true);
        btnRecord.stop();
    }

    void stopPlayAudio() {
        btnAudioOrigin.stop(true);
        btnAudioMy.stop(true);
        btnAudioListen.stop(true);
        btnAudioListenMy.stop(true);
    }

    public void close() {

        // An active recording needs confirmation before leaving; otherwise the pending turn and
        // audio are stopped and the activity finishes.
        if (mRecorder.isActiveRecord()) {
            AlertDialogView view = AlertDialogView.showDlg(
                    getString(StringResources.read_record_leave_confirm),
                    this, confirmed -> {
                        if (confirmed) {
                            cancelRecording();
                            finish();
                        }
                    });

            view.setConfirmTip(getString(StringResources.leave));
        } else {
            viewPager.removeCallbacks(mPlayNextPageRunnable);
            stopPlayAudio();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the helper handles the back press, typically by closing an open dialog, nothing
        // else happens; otherwise leaving always asks for confirmation.
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }


        AlertDialogView view = AlertDialogView.showDlg(
                getString(StringResources.read_leave_confirm),
                this,
                confirmed -> {
                    if (confirmed) {
                        if (isListenMode()) {

                            // After confirmation, listen modes log whether the finish was reported
                            // and read modes log an unpublished exit, then close runs its own
                            // recording check.
                            if (mProductManager.getListenFinishReported()) {
                                EventReporter.reportEvent(this, "Book_Read", "全部听完退出");
                            }else {
                                EventReporter.reportEvent(this, "Book_Read", "未听完退出");
                            }
                        }
                        if (isReadMode() && !mProductManager.getRecordFinishReported()) {
                            EventReporter.reportEvent(this, "Book_Record", "未发布退出");
                        }

                        PictureBookPagesActivity.this.close();
                    }
                });
        view.setConfirmTip(getString(StringResources.leave));
    }

    @Override
    public void onRecordStatusChanged(int status) {
        // Status 2 shows the uploading dialog; other statuses change nothing here.
        if (status == 2) {
            mWavingDialog = WavingProcessDialog.show(this, getString(StringResources.read_record_uploading));
        }
    }

    @Override
    public void onRecordFailure(String msg) {
        if (mWavingDialog != null) {
            mWavingDialog.dismiss(true);
        }

        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
    }

    @Override
    public void onRecordSuccess(String audioUrl, RecordScore score) {
        if (mWavingDialog != null) {
            mWavingDialog.dismiss(true);
        }
        // The result is stored on the page shown when it arrives; the page and its fragment are
        // then refreshed.
        PictureBookPage page = currentPage();
        if (page == null) {
            return;
        }
        page.setAudioUrl(audioUrl);
        page.setScore(score);
        updatePageStatus(true);
        updateFragmentPage(viewPager.getCurrentItem());

        if (score != null) {
            // Stars are reset to zero first so the animation to the new rank always plays.
            starsView.setStarCount(0, false);
            starsView.setStarCount(score.getTotalScore().getRank(), true);
        }
    }

    private void updateFragmentPage(int index) {
        // Assumes the position holds a content-page fragment.
        PictureBookPageFragment fragment = (PictureBookPageFragment) mPageAdapter.getFragmentByPosition(index);
        fragment.update();
    }

    private void updateEndPage() {

        // The end page is always the last adapter position; its fragment can still be missing, in
        // which case nothing is refreshed.
        int index = mPageAdapter.getCount() - 1;

        PictureBookEndPageFragment fragment = (PictureBookEndPageFragment) mPageAdapter.getFragmentByPosition(index);

        if (fragment == null) {
            return;
        }

        fragment.update();
    }

    @Override
    public void onPlayComplete(AudioPlayButton view) {
        if (canAutoTurnPage()) {
            tryTurnNextPage();
        }
    }

    @Override
    public boolean onAudioButtonClick(boolean isStartPlay) {
        // isStartPlay true is logged as a pause click and false as a play click; true is returned
        // in both cases.
        if (isStartPlay) {
            if (isListenMode()) {
                EventReporter.reportEvent(this, "Book_Read", "点击暂停声音");
            }else if (isReadMode()) {
                EventReporter.reportEvent(this, "Book_Record", "点击暂停声音");
            }
        }else{
            if (isListenMode()) {
                EventReporter.reportEvent(this, "Book_Read", "点击播放声音");
            }else if (isReadMode()) {
                EventReporter.reportEvent(this, "Book_Record", "点击播放声音");
            }
        }
        return true;
    }

    /**
     * Shortcut for opening a user product in listen mode without waiting for a result.
     */
    public static void openListenProduct(Context context, long productId, PictureBook.Orientation orientation, int productType) {
        openListenProduct(context, productId, orientation, productType,
                false, 0);
    }

    public static void openListenOfficialProduct(Context context, long bookId, PictureBook.Orientation orientation) {
        EventReporter.reportEvent(context, "Book_Read", "页面进入");
        Intent intent = new Intent(context, PictureBookPagesActivity.class);
        intent.putExtra(EXTRA_KEY_MODE, MODE_LISTEN_OFFICIAL);
        intent.putExtra(EXTRA_KEY_BOOK_ID, bookId);
        intent.putExtra(EXTRA_KEY_ORIENTATION, orientation.value());

        // Official listening always sends product type 1.
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, 1);
        context.startActivity(intent);
    }

    // 如果需要返回，请确保context 是Activity， 而不是AppContext
    public static void openListenProduct(Context context,
                                         long productId,
                                         PictureBook.Orientation orientation,
                                         int productType,
                                         boolean needResultBack, int requestCode) {
        EventReporter.reportEvent(context, "Book_Read", "页面进入");
        Intent intent = new Intent(context, PictureBookPagesActivity.class);
        intent.putExtra(EXTRA_KEY_MODE, MODE_LISTEN);
        intent.putExtra(EXTRA_KEY_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_KEY_ORIENTATION, orientation.value());
        intent.putExtra(EXTRA_KEY_PRODUCT_TYPE, productType);
        // A result is requested only with a positive request code and an Activity context;
        // anything else starts the activity normally.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * Read mode sends only the book id; the product id is learned once pages load.
     */
    public static void openReadBook(Context context, long bookId, PictureBook.Orientation orientation) {
        EventReporter.reportEvent(context, "Book_Record", "页面进入");
        Intent intent = new Intent(context, PictureBookPagesActivity.class);
        intent.putExtra(EXTRA_KEY_MODE, MODE_READ);
        intent.putExtra(EXTRA_KEY_BOOK_ID, bookId);
        intent.putExtra(EXTRA_KEY_ORIENTATION, orientation.value());
        context.startActivity(intent);
    }

    @Override
    public PictureBookProduct getProduct() {
        return mProduct;
    }

    /**
     * Set while the dictionary dialog is open so auto turning waits for it.
     */
    private boolean bIsDictionaryQueryDlgShowing = false;

    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);

        if (msg.getEventType() == EventType.kEventDismissDictionaryDlg) {
            bIsDictionaryQueryDlgShowing = false;
            // When the dictionary closes in a listen mode with no listen audio playing, auto
            // turning resumes at once.
            if (isListenMode() && canAutoTurnPage() && !btnAudioListen.isStarted() && !btnAudioListenMy.isStarted()) {
                tryTurnNextPage();
            }
        } else if (msg.getEventType() == EventType.kEventShowDictionaryDlg) {
            if (isListenMode()) {
                EventReporter.reportEvent(this, "Book_Read", "翻译功能使用");
            }
            if (isReadMode()) {
                EventReporter.reportEvent(this, "Book_Record", "翻译功能使用");
            }
            bIsDictionaryQueryDlgShowing = true;
        } else if (msg.getEventType() == PicBookProductEvent.GetStudyInfoSuccess) {
            // New study info refreshes the end page, which reads it through this host.
            mUserStudyInfo = (ProductUserStat)msg.getData();
            updateEndPage();
        }
    }

    @Override
    public RecordScore getPageScore(long pageId) {
        int pageCount = mProductManager.pageCount();

        for(int i = 0;i < pageCount; i++) {
            PictureBookPage page = mProductManager.pageAt(i);
            if (page.getPageId() == pageId) {
                return page.getScore();
            }
        }

        return  null;
    }

    @Override
    public void replay() {
        if (isListenMode()) {
            EventReporter.reportEvent(this, "Book_Read", "点击再听一次");
            viewPager.setCurrentItem(0);
            mProductManager.setListenFinishReported(false);
        }else if(mIsSubmited) { //isreadmode
            EventReporter.reportEvent(this, "Book_Record", "重听完成作品按钮点击");
            openListenProduct(this, mProductId, mOrientation, mProductType);
        }else{
            viewPager.setCurrentItem(0);
        }
    }

    void submitTask() {
        ProgressHUD.showProgressHUB(this);
        mProductManager.submitTask(this, PictureBookApiHost.INSTANCE.getDomain(), mTaskId, new PictureBookProductManager.TaskSubmitListener() {
            @Override
            public void onSubmitSuccess() {
                ProgressHUD.dismiss(PictureBookPagesActivity.this);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.read_submit_success);
                // After a successful submit, leaving goes through onBackPressed, so the leave
                // confirmation appears as for the back key.
                onBackPressed();
            }

            @Override
            public void onSubmitFailure(String msg) {
                ProgressHUD.dismiss(PictureBookPagesActivity.this);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
            }
        });
    }

    void shareAndPublish() {
        // Publishing first checks through the manager and stores the returned stats; only a
        // passing check calls publishProduct, and a failure dismisses the indicator with its
        // message.
        ProgressHUD.showProgressHUB(this);
        mProductManager.checkPublish(this, mProductId, new PictureBookProductManager.CheckListener() {
            @Override
            public void onCheckSuccess(ProductUserStat stat) {
                mUserStudyInfo = stat;
                publishProduct(false);
            }

            @Override
            public void onCheckFailure(String message) {
                ProgressHUD.dismiss(PictureBookPagesActivity.this);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(message);
            }
        });
    }

    void publishProduct(boolean afterShare) {
        ProgressHUD.showProgressHUB(this);
        mProductManager.publishProduct(this, mProductId, new PictureBookProductManager.PublishListener() {
            @Override
            public void onPublishSuccess() {
                ProgressHUD.dismiss(PictureBookPagesActivity.this);
                EventReporter.reportEvent(PictureBookPagesActivity.this, "Book_Record", "发布成功");
                if (afterShare) {
                    EventReporter.reportEvent(PictureBookPagesActivity.this, "Share_Event", "录制完成分享并发布成功");
                }

                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.read_publish_success);
                // The flag is set before the refresh so the end page switches to share and hides
                // the score; listeners are then notified through EventBus and the end page is
                // refreshed.
                mIsSubmited = true;
                updatePageStatus(true);

                EventBus.getDefault().post(new EventMessage(EventType.kEventPublishSuccess));
                updateEndPage();
            }

            @Override
            public void onPublishFailure(String msg) {
                ProgressHUD.dismiss(PictureBookPagesActivity.this);
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
            }
        });
    }

    void setViewVisible(View v, boolean visible, boolean animate) {
        // Any running fade on this view is cancelled and its alpha restored, so a new request
        // never competes with an old one.
        ViewPropertyAnimatorCompat animator=mAnimators.get(v);
        if(animator!=null) {
            animator.cancel(); ViewCompat.setAlpha(v, 1f);
            mAnimators.remove(v);
        }
        // Without animation the change is immediate at full alpha; hiding uses INVISIBLE, so the
        // view keeps its layout space.
        if(!animate) {
            ViewCompat.setAlpha(v,1f);
            v.setVisibility(visible? View.VISIBLE:View.INVISIBLE);
            return;
        }
        // An animated request that matches the current state does nothing; a GONE view asked to
        // hide still fades and ends INVISIBLE.
        if((visible && v.getVisibility()==View.VISIBLE)||(!visible && v.getVisibility()==View.INVISIBLE)) { return; } // nochange
        // Showing starts from alpha 0, so the 300 ms fade runs from transparent to opaque.
        if(visible) { ViewCompat.setAlpha(v,0f); v.setVisibility(View.VISIBLE); }
        animator=ViewCompat.animate(v).setDuration(300).alpha(visible?1f:0f);
        mAnimators.put(v, animator);
        // Hiding sets INVISIBLE only when the fade ends, and both paths drop the entry from the
        // animator map when they finish.
        if(!visible) { animator.withEndAction(() -> {
            v.setVisibility(View.INVISIBLE);
            mAnimators.remove(v);
        }); }
        else { animator.withEndAction(() ->
                mAnimators.remove(v)); }
        animator.start();
    }
}
