/*
 * Shows one podcast with its comment list beneath a header, lets the user post text, photo or
 * audio comments, and lets the author share or delete the podcast. initData reads the podcast or
 * its id from the arguments and builds the comment query. initViews binds that query to the list
 * and starts the first refresh. Each list update then reloads the podcast detail, which refreshes
 * the header and nav bar. Changes to the podcast, such as comment counts or deletion, are
 * broadcast on EventBus so other podcast lists can follow them, and picture picks come back
 * through onEventMainThread.
 */
package cn.obvalia.moments.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.audio.AudioUploader;
import app.follow.FollowManager;
import app.podcast.PodcastApi;
import app.toast.ToastActivityTracker;
import comment.CommentApi;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;
import cn.weldalor.im.chat.ChatMessageType;
import cn.obvalia.moments.R;
import cn.obvalia.moments.adapter.PodcastDetailHeader;
import cn.obvalia.moments.databinding.FragmentCommentForHeaderBinding;
import cn.obvalia.moments.model.CommentListQuery;
import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;
import cn.obvalia.moments.model.PodcastEventType;
import cn.obvalia.picture.model.SelectLocalPictureOption;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.comment.Comment;
import com.obvalia.baselogic.comment.CommentAdapter;
import com.obvalia.baselogic.comment.CommentView;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.service.PictureService;
import com.obvalia.data.EventReporter;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import v2.ResourceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers this fragment with ARouter under this path so other modules can open it by route
 * rather than by class.
 */
@Route(path = "/moments/podcast/detail_fragment")
public class PodcastDetailFragment
        extends BaseDataBindingFragment<FragmentCommentForHeaderBinding>
        implements ListDataSource.ListUpdateListener, CommentView.CommentViewListener, FollowManager.FollowChangedListener {

    /**
     * Item id for the single "delete" entry in the comment long-press sheet; the sheet callback
     * compares the tapped tag against it.
     */
    private static final int K_TAG_DELETE = 1;
    /**
     * Type keys passed to reportCommentSuccess to pick which success event is reported.
     */
    private static final String PHOTO = "photo";
    private static final String TEXT = "text";

    /**
     * Set from the TO_COMMIT argument; when true, the first onListUpdate opens the keyboard on the
     * comment box and then clears it, so this happens only once.
     */
    private boolean bOpenToCommit = false;

    private static final String PODCAST_ID = "podcastId";
    private static final String PODCAST = "podcast";
    /**
     * Argument key for the open-keyboard flag; the value is read as an int and only 1 turns it on.
     */
    private static final String TO_COMMIT = "showsoft";

    private Podcast mPodcast;
    private long mPodcastId;
    private String mUserDesc;
    private CommentListQuery mCommentList;

    private static final int K_REQUEST_CODE_MODIFY = 1000;
    private static final int K_REQUEST_CODE_SELECT_PICTURE = 1001;

    /**
     * Set after a comment is sent so the next onListUpdate scrolls the list to the first comment
     * row; onListUpdate clears it again.
     */
    private boolean mNeedCommentScrollToTop = false;
    private final Handler mHandler = new Handler();
    /**
     * Timestamp that marks picture selections as this fragment's. It is written into a static
     * shared with RendaVelBaseActivity.
     */
    private long mLongSelectPictureTag;

    /**
     * Author menu, built on the first nav-bar tap and reused on later taps.
     */
    private PopupWindow popupWindow;
    private String mActivityName;

    private PodcastDetailHeader mHeaderHolder;

    /**
     * Event key fixed once at construction by the account role; every report in this fragment uses
     * it.
     */
    private final String mUmengAnalyticsKey = BaseController.isServicer() ?
            "podcast_servicer" : "podcast_customer";

    @Override
    protected int getLayoutResId() {
        return R.layout.moments_fragment_comment_for_header;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {

        // Returning false means the fragment has nothing to show: no arguments, or neither a
        // podcast nor a usable id.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return false;
        }

        //===重置类变量
        mLongSelectPictureTag = System.currentTimeMillis();
        // Writes the stamp into the shared static so picture-selection events raised after this
        // point are matched to this fragment; onResume writes it again.
        RendaVelBaseActivity.Companion.setSLongSelectPictureTag(mLongSelectPictureTag);
        //===end-区分外面的图片选择==

        mPodcastId = arguments.getLong(PODCAST_ID, 0);
        // The id may arrive as a long or as a string. If the long is absent, the string form is
        // parsed; a parse failure is only logged and leaves the id at 0.
        if (mPodcastId == 0) {
            String strPodcastId = arguments.getString(PODCAST_ID);
            if (!TextUtils.isEmpty(strPodcastId)) {
                try {
                    mPodcastId = Long.parseLong(strPodcastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only an int value of 1 enables opening the keyboard; a missing key gives 0, which leaves
        // it off.
        bOpenToCommit = arguments.getInt(TO_COMMIT, 0) == 1;

        mPodcast = (Podcast) arguments.getSerializable(PODCAST);
        // At least one of the podcast object or its id is needed. With only an id, mPodcast stays
        // null until getPodcastDetail creates it.
        if (null == mPodcast && mPodcastId == 0) {
            return false;
        }

        // Only when the id came from the passed podcast are the activity name and id taken from it
        // and the entry event reported here, since mPodcast is known to be non-null on this path.
        if (mPodcastId == 0) {
            mActivityName = mPodcast.getActivityName();
            mPodcastId = mPodcast.podcastId();
            reportUmengTag();
        }

        mCommentList = new CommentListQuery(mPodcastId);
        // The query is tied to the activity's lifecycle and this fragment listens for its updates.
        // Those updates drive the detail reload in onListUpdate.
        mCommentList.setLifeCycleOwner(getMActivity());
        mCommentList.registerOnListUpdateListener(this);
        return true;
    }

    @Override
    protected void initViews() {

        dataBindingView.cvComment.showAddPhotoButton(false);
        dataBindingView.cvComment.setAddPhotoButtonImageDrawable(ResourceUtils.getDrawable(getMActivity(),
                R.drawable.selector_add_photo));
        dataBindingView.tvPrompt.setVisibility(View.GONE);
        dataBindingView.tvPrompt.setText(getString(R.string.podcast_not_exists));

        mHeaderHolder = new PodcastDetailHeader(getMActivity());
        // mPodcast may still be null here when only an id was passed; the header is filled again
        // once getPodcastDetail returns.
        mHeaderHolder.setData(mPodcast, mUserDesc);

        dataBindingView.qlComments.disablePullDownRefresh();
        dataBindingView.qlComments.getRefreshableView()
                .addHeaderView(mHeaderHolder.getLayoutView());
        CommentAdapter commentAdapter = new CommentAdapter(getMActivity(), mCommentList);
        commentAdapter.showIpRegion(true);
        dataBindingView.qlComments.init(mCommentList, commentAdapter);
        // Starts the first comment load. Its completion calls onListUpdate, which fetches the
        // podcast detail, so detail loading depends on this call.
        mCommentList.refresh();

        registerListeners();
    }

    private void registerListeners() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        dataBindingView.cvComment.setCommentViewListener(this);
        dataBindingView.qlComments.getRefreshableView()
                .setOnItemClickListener(
                        (parent, view, position, id) -> {
                            // The code treats positions 0 and 1 as non-comment rows, so comment
                            // indexes are shifted by 2. For example, position 5 selects item 3 of
                            // the comment list as the reply target.
                            if (position < 2) {
                                return;
                            }

                            dataBindingView.cvComment.setCurrentComment((Comment) mCommentList.itemAt(position - 2));
                        });

        dataBindingView.qlComments.getRefreshableView()
                .setOnItemLongClickListener(
                        (parent, view, position, id) -> {
                            // Header rows and a podcast that has not loaded yet are ignored.
                            // Returning false lets the long press fall through.
                            if (mPodcast == null || position < 2) {
                                return false;
                            }
                            Comment comment = (Comment) mCommentList.itemAt(position - 2);
                            // The delete sheet appears only when the current user wrote the
                            // comment or owns the podcast. Otherwise nothing is shown, but true is
                            // still returned, so the long press is consumed.
                            if (comment.uid() == AccountManager.INSTANCE.getAccount().getUserId() ||
                                    mPodcast.uid() == AccountManager.INSTANCE.getAccount().getUserId()) {
                                ArrayList<EditSheet.EditItem> sheets = new ArrayList<>();
                                sheets.add(new EditSheet.EditItem(K_TAG_DELETE, getString(R.string.delete)));

                                EditSheet.show(getMActivity(), null, sheets, tag -> {
                                    if (K_TAG_DELETE == tag) {
                                        CommentApi.deletePodcastComment(getMActivity(), mPodcastId, comment.commentId(), new CommentApi.DeleteCallback() {
                                            @Override
                                            public void onDeleteSuccess() {
                                                // After the server confirms the delete, the local
                                                // list, the podcast's comment count and the header
                                                // are updated together, and the changed podcast is
                                                // broadcast.
                                                mCommentList.removeItem(comment);
                                                mPodcast.decreaseComment();
                                                mHeaderHolder.setData(mPodcast, mUserDesc);
                                                notifyUpdatePodcastList();
                                            }

                                            @Override
                                            public void onDeleteFailed(String err) {
                                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                                        err);
                                            }
                                        });
                                    }
                                });
                            }

                            return true;
                        });

        // The header's reply button only opens the keyboard on the comment box; no target comment
        // is set here.
        mHeaderHolder.setOnReplyButtonClick(() -> dataBindingView.cvComment.showSoftInput(getMActivity()));

        dataBindingView.navBar.setOnRightViewClickListener(v -> onNavBarRightViewClick());
        dataBindingView.navBar.setBackViewClickListener(v -> {
            // Goes back through the fragment transactor when one is attached, and otherwise falls
            // back to the host activity's back press. The same fallback is used after a deleted
            // podcast is detected or the podcast is removed.
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(-1, null);
            } else {
                if (getMActivity() != null) {
                    getMActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Fetches the podcast and applies it to the header and nav bar. The response's data holds the
     * podcast under ent.info, and the author list, follow state and user description under ext.
     * The reporting flag decides whether the entry event is sent after a successful load.
     */
    private void getPodcastDetail(boolean isReportUmengTag) {
        ProgressHUD.showProgressHUB(getMActivity());
        PodcastApi.getPodcastDetail(getMActivity(), mPodcastId, task -> {
            ProgressHUD.dismiss(getMActivity());
            if (task.m_result._succ) {
                // With no podcast yet, a new one is built and given the first entry of ext.users
                // as its member info. An existing podcast is re-parsed in place and keeps the
                // member info it already had.
                if (mPodcast == null) {
                    mPodcast = new Podcast();
                    mPodcast.parse(task.m_result._data.optJSONObject("ent").optJSONObject("info"));

                    JSONObject memberJson = task.m_result._data.optJSONObject("ext").optJSONArray("users").
                            optJSONObject(0);
                    MemberInfo memberInfo = (new MemberInfo()).parse(memberJson);
                    mPodcast.setMemberInfo(memberInfo);
                } else {
                    mPodcast.parse(task.m_result._data.optJSONObject("ent").optJSONObject("info"));
                }

                // Re-applied after every parse so the activity name read in initData is kept on
                // the object.
                mPodcast.setActivityName(mActivityName);
                mPodcast.setFollowed(task.m_result._data.optJSONObject("ext").optBoolean("isfollowed"));

                JSONObject userdescObj = task.m_result._data.optJSONObject("ext").optJSONObject("userdesc");
                // mUserDesc is only replaced when the response has a userdesc object, so an
                // earlier value survives a response without one.
                if (userdescObj != null) {
                    mUserDesc = userdescObj.optString("desc");
                }

                mHeaderHolder.setData(mPodcast, mUserDesc);

                if (dataBindingView.navBar != null) {
                    // The author gets the "more" icon, which opens the share/delete menu; everyone
                    // else gets the share icon. This matches the branch in onNavBarRightViewClick.
                    if (mPodcast.uid() == AccountManager.INSTANCE.getAccount().getUserId()) {
                        dataBindingView.navBar.setRightImageResource(R.mipmap.more);
                    } else {
                        dataBindingView.navBar.setRightImageResource(R.mipmap.img_navbar_share);
                    }

                    if (mPodcast.getType() == Podcast.Type.kArticle) {
                        dataBindingView.navBar.setLeftText(getString(R.string.my_moment_detail));
                    } else {
                        dataBindingView.navBar.setLeftText(getString(R.string.my_news_detail));
                    }
                }

                notifyUpdatePodcastList();

                if (isReportUmengTag) {
                    reportUmengTag();
                }
            } else {
                // Error code 2 is handled as the podcast having been deleted. The nav-bar icon is
                // cleared, the server message is shown in the prompt, a toast is raised, and after
                // 2000 ms the screen goes back. Other errors only show a long toast.
                if (task.m_result._errorCode == 2) {
                    if (dataBindingView.navBar != null) {
                        dataBindingView.navBar.setRightImageResource(0);
                    }
                    dataBindingView.tvPrompt.setVisibility(View.VISIBLE);
                    dataBindingView.tvPrompt.setText(task.m_result.errMsg());
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(R.string.moments_has_be_deleted));
                    dataBindingView.tvPrompt.postDelayed(() -> {
                        if (getMFragmentTransactor() != null) {
                            getMFragmentTransactor().transactBack(-1, null);
                        } else {
                            if (getMActivity() != null) {
                                getMActivity().onBackPressed();
                            }
                        }

                    }, 2000);
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen returns the updated podcast in the "live" extra, and it replaces
        // mPodcast outright. Other request codes and canceled results are ignored here.
        if (requestCode == K_REQUEST_CODE_MODIFY) {
            if (resultCode == Activity.RESULT_OK) {
                mPodcast = (Podcast) data.getSerializableExtra("live");
                mHeaderHolder.setData(mPodcast, mUserDesc);
            }
        }
    }

    @Override
    public void onAudioRecordFinished(String strFileName) {
        // Uploads the recorded file; on success the returned storage path is handed back to the
        // comment view, which uses it in the comment being written.
        AudioUploader.AudioUpload(strFileName, new IWebBridge.AudioUploadListener() {

            @Override
            public void onAudioUploadFailed(String message) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
            }

            @Override
            public void onAudioUploadSuccess(String ossPath) {
                dataBindingView.cvComment.uploadAudioSuccess(ossPath);
            }
        });
    }

    @Override
    public void onCommentViewSendComment(Comment comment, String audioPath, int duration,
                                         String text, ArrayList<String> photoPaths) {
        // The keyboard is hidden and a progress HUD shown before sending; both success and failure
        // callbacks dismiss the HUD.
        DeviceUtils.hideSoftInput(getMActivity());
        ProgressHUD.showProgressHUB(getMActivity());
        sendComment(comment, audioPath, duration, text, photoPaths, new CommentApi.SendCallback() {
            @Override
            public void onSendCommentSuccess(Comment comment) {
                ProgressHUD.dismiss(getMActivity());
                // Setting the flag before addItem lets the list update that follows scroll to the
                // new comment.
                mNeedCommentScrollToTop = true;
                mCommentList.addItem(comment);
                if (mPodcast != null) {
                    mPodcast.increaseComment();
                }
                mHeaderHolder.setData(mPodcast, mUserDesc);
                notifyUpdatePodcastList();
                dataBindingView.cvComment.sendCommentSuccess();

                // The reported type is chosen by priority: text first, then photos, then audio. A
                // comment with both text and a photo is reported as text.
                if (!TextUtils.isEmpty(text)) {
                    reportCommentSuccess(TEXT);
                } else if (photoPaths != null && !photoPaths.isEmpty()) {
                    reportCommentSuccess(PHOTO);
                } else {
                    reportCommentSuccess("audio");
                }
            }

            @Override
            public void onSendCommentFailed(String err) {
                ProgressHUD.dismiss(getMActivity());
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(err);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops list and follow callbacks after destruction. mCommentList can be null if initData
        // returned false.
        if (mCommentList != null) {
            mCommentList.unregisterOnListUpdateListener(this);
        }

        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);

        // A picture event is taken only when the shared tag still equals this fragment's stamp, so
        // a picture picked for another screen is ignored. The data is the list of selected paths;
        // it goes into the comment box, and the keyboard opens.
        if (EventTypePicture.kInnerPhotoSelected == event.getEventType() &&
                RendaVelBaseActivity.Companion.getSLongSelectPictureTag() == mLongSelectPictureTag) {

            ArrayList<String> innerPhotos = (ArrayList<String>) event.getData();
            dataBindingView.cvComment.setImage(innerPhotos);
            dataBindingView.cvComment.showSoftInput(getMActivity());
        }
    }

    @Override
    public void onFollowChanged(long followedUid, boolean followed) {
        // Only follow changes for this podcast's author are applied. The header holder is checked
        // because callbacks may arrive before initViews has built it.
        if (mPodcast != null && mPodcast.uid() == followedUid && mHeaderHolder != null) {
            mHeaderHolder.initFollowed(followed);
        }
    }

    @Override
    public void onListUpdate() {
        if (mNeedCommentScrollToTop) {
            mNeedCommentScrollToTop = false;
            // The selection is posted so it runs after the list has laid out the new item.
            // Position 2 is the first comment row under the shift used by the click listeners.
            mHandler.post(() -> dataBindingView.qlComments.getRefreshableView().setSelection(2));
        }

        // Every comment list update, including the first load and each add or remove, triggers a
        // fresh podcast detail request without the entry event.
        getPodcastDetail(false);

        if (bOpenToCommit) {
            bOpenToCommit = false;
            dataBindingView.cvComment.showSoftInput(getMActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reclaims the shared picture tag when this fragment returns to the front, since another
        // screen may have overwritten it while this one was in the background.
        RendaVelBaseActivity.Companion.setSLongSelectPictureTag(mLongSelectPictureTag);
    }

    private void onNavBarRightViewClick() {
        if (mPodcast == null) {
            return;
        }

        // Viewers who are not the author, compared by member-info id, go straight to sharing. Only
        // the author sees the popup menu.
        if (mPodcast.memberInfo().id() != AccountManager.INSTANCE.getAccount().getUserId()) {
            share();
            return;
        }

        // The menu view and its listeners are built once and the same PopupWindow is reused. The
        // delete row's visibility is therefore fixed by the author check made at first creation.
        if (popupWindow == null) {
            View menuView = LayoutInflater.from(getMActivity())
                    .inflate(R.layout.moments_popup_podcast_detail, null);
            TextView tvShare = menuView.findViewById(R.id.tvShare);
            TextView tvDel = menuView.findViewById(R.id.tvDel);
            View vLine = menuView.findViewById(R.id.vLine);

            tvShare.setOnClickListener(v1 -> {
                share();

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            });

            if (AccountManager.INSTANCE.getAccount().getUserId() == mPodcast.memberInfo().id()) {
                tvDel.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);

                tvDel.setOnClickListener(v12 -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    AlertDialogView.showDlg(getString(R.string.prompt),
                            getString(R.string.my_news_update_action_delete_prompt),
                            getMActivity(),
                            agree -> {
                                if (agree) {
                                    ProgressHUD.showProgressHUB(getMActivity());
                                    PodcastApi.deletePodcast(getMActivity(), mPodcastId, task -> {
                                        ProgressHUD.dismiss(getMActivity());
                                        if (task.m_result._succ) {
                                            // After a successful server delete, the podcast is
                                            // removed from the user's own podcast list, the
                                            // profile is refreshed, and a kDeletePodcast event
                                            // carrying the id is posted before leaving the screen.
                                            MyPodcastListQuery.getMyNewsList().deleteItem(mPodcast.podcastId());
                                            // 更新个人信息
                                            ProfileService profileService = (ProfileService)
                                                    ARouter.getInstance().build("/app_common/service/profile").navigation();
                                            profileService.updateProfile();
                                            EventMessage eventMessage = new EventMessage(PodcastEventType.kDeletePodcast);
                                            eventMessage.setData(mPodcastId);
                                            EventBus.getDefault().post(eventMessage);
                                            if (getMFragmentTransactor() != null) {
                                                getMFragmentTransactor().transactBack(-1, null);
                                            } else {
                                                if (getMActivity() != null) {
                                                    getMActivity().onBackPressed();
                                                }
                                            }

                                        } else {
                                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
                                        }
                                    });
                                }
                            });
                });

            } else {
                tvDel.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }

            // The popup is focusable, the last constructor argument, so touches outside it dismiss
            // it.
            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        popupWindow.showAsDropDown(dataBindingView.navBar, 0, 0, Gravity.RIGHT);
    }

    /**
     * Reports an entry event whose tag depends on the podcast type. Picture-book, video and audio
     * each have their own tag, and every other type falls to the last branch. mPodcast must be
     * non-null.
     */
    private void reportUmengTag() {
        String tag;
        if (mPodcast.getType() == Podcast.Type.kPictureBook) {
            tag = "绘本动态进入";
        } else if (mPodcast.getType() == Podcast.Type.kVideo) {
            tag = "视频动态进入";
        } else if (mPodcast.getType() == Podcast.Type.kAudio) {
            tag = "语音动态进入";
        } else {
            tag = "图文动态进入";
        }
        EventReporter.reportEvent(getMActivity(), mUmengAnalyticsKey, tag);
    }

    /**
     * Broadcasts the whole podcast object so lists elsewhere can refresh its counts and follow
     * state. Nothing is posted while the podcast is unknown.
     */
    private void notifyUpdatePodcastList() {
        if (null == mPodcast) {
            return;
        }

        EventMessage eventMessage = new EventMessage(PodcastEventType.kUpdatePodcastList);
        eventMessage.setData(mPodcast);
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void onSelectPhotoListener() {
        DeviceUtils.hideSoftInput(getMActivity());
        SelectLocalPictureOption selectPictureOption = new SelectLocalPictureOption();
        // Asks the picker for one inner photo with no confirm step. The chosen paths come back as
        // a kInnerPhotoSelected event, matched by the picture tag in onEventMainThread.
        selectPictureOption.mSelectCount = 1;
        selectPictureOption.bNeedConfirmSelect = false;
        selectPictureOption.mType = SelectLocalPictureOption.PictureSelectType.kInnerPhoto;

        // The permission explanation is only set for Chinese; for other languages an empty string
        // is passed.
        String permissionMessage = DeviceUtils.isLanguageChinese() ?
                "用于拍照或者选择图片作为评论内容" : "";

        ARouter.getInstance().build("/image_select/activity/select/picture")
                .withSerializable("option", selectPictureOption)
                .withString("permission_message", permissionMessage)
                .navigation(getMActivity(), K_REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Each type sends its own tag under the same key. TEXT and PHOTO return early, and any other
     * value, including "audio", falls through to the voice tag.
     */
    protected void reportCommentSuccess(String type) {
        if (TEXT.equals(type)) {
            EventReporter.reportEvent(getMActivity(), mUmengAnalyticsKey, "文字评论发送成功");
            return;
        }

        if (PHOTO.equals(type)) {
            EventReporter.reportEvent(getMActivity(), mUmengAnalyticsKey, "图片评论发送成功");
            return;
        }

        EventReporter.reportEvent(getMActivity(), mUmengAnalyticsKey, "语音评论发送成功");
    }

    protected void sendComment(final Comment comment, @Nullable String audioUrl,
                               int audioDuration, @Nullable String textComment,
                               @Nullable final ArrayList<String> photoPaths,
                               final CommentApi.SendCallback sendCallback) {
        // With photos, each path is wrapped as an InnerPhoto, using the same path for both string
        // arguments, and uploaded first. The upload result is cast to a JSONArray and passed to
        // the send call. Without photos, the comment is sent at once with a null array.
        if (photoPaths != null && photoPaths.size() > 0) {
            ArrayList<InnerPhoto> innerPhotos = new ArrayList<>();
            for (String photoPath : photoPaths) {
                innerPhotos.add(new InnerPhoto(photoPath, photoPath, true));
            }

            PictureService pictureService = (PictureService)
                    ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
            pictureService.uploadInnerPhotos(getMActivity(), innerPhotos,
                    this, null, objects -> {
                        JSONArray array = (JSONArray) objects;
                        CommentApi.sendPodcastComment(getActivity(), mPodcastId, comment, audioUrl,
                                audioDuration, textComment, array, sendCallback);
                    });
        } else {
            CommentApi.sendPodcastComment(getActivity(), mPodcastId, comment, audioUrl, audioDuration,
                    textComment, null, sendCallback);
        }
    }

    /**
     * Chooses the share media type from the podcast type: video stays video, audio maps to music,
     * and everything else is shared as a web page. The share URL is the podcast suffix value
     * followed by the podcast id. An in-app share payload, built from the podcast's link JSON, is
     * also passed. mPodcast must be non-null, as onNavBarRightViewClick ensures before calling.
     */
    private void share() {
        EventReporter.reportEvent(getMActivity(), mUmengAnalyticsKey, "点击分享");

        ShareService shareService = (ShareService)
                ARouter.getInstance().build("/app_common/service/share").navigation();

        if (getActivity() != null) {
            final ViewModuleShare.WXMediaType shareType;
            if (mPodcast.getType() == Podcast.Type.kVideo) {
                shareType = ViewModuleShare.WXMediaType.kVideo;
            } else if (mPodcast.getType() == Podcast.Type.kAudio) {
                shareType = ViewModuleShare.WXMediaType.kMusic;
            } else {
                shareType = ViewModuleShare.WXMediaType.kWebPage;
            }

            String title = mPodcast.memberInfo().showName() + "邀你观看TA的精彩作品";
            String description = mPodcast.content();

            RendaVelShareContent rendaVelShareContent = new RendaVelShareContent(ChatMessageType.kSharePodcast, mPodcast.getRendaVelLink().toJsonShare().toString());
            shareService.openSharePanel(getActivity(), shareType, getString(R.string.my_news_share),
                    title, description, mPodcast.memberInfo().avatarStr(),
                    RendaVelShareUrlSuffix.kPodcastShareUrl.value() + mPodcast.podcastId(),
                    rendaVelShareContent, null, null, mPodcast.audio(), true);
        }
    }

    /**
     * Public hook that lets the host clear the comment box's current reply target.
     */
    public void tryRemoveCurrentComment() {
        dataBindingView.cvComment.tryRemoveCurrentComment();
    }
}
