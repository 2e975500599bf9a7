/*
 * Shows another user's profile page: a signature that can expand and collapse, a voice
 * introduction, up to two groups the user created, a strip of up to four photos and a row of
 * badges. initViews reads the "data" argument and hands it to setData, which setProfile also
 * calls. The first setData call creates the group and photo queries, whose finish listeners fill
 * their sections later and can run showEmpty. The listeners and click handlers read mData when
 * they run, not when they were created, so they always see the profile from the latest setData
 * call.
 */
package cn.obvalia.moments.profile;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import cn.weldalor.im.base.Group;
import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatManager;
import cn.obvalia.moments.DrawableIds;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.StringIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.databinding.CustomerProfileFragmentBinding;
import cn.obvalia.moments.model.OwnerGroupListQuery;
import cn.obvalia.moments.model.PhotoListQuery;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.profile.profile.UserInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProfileFragment extends BaseDataBindingFragment<CustomerProfileFragmentBinding> {

    /**
     * Profile currently shown. Each setData call replaces it, and the query listeners and click
     * handlers read it when they fire.
     */
    private UserInfo mData;
    private Activity mActivity;
    /**
     * Created once, on the first setData call, for that profile's id, with a limit of
     * S_GROUP_SHOW_LIMIT.
     */
    private OwnerGroupListQuery mGroupList;
    private static final int S_GROUP_SHOW_LIMIT = 2; //群限制显示数量
    private static final int S_HEADER_PHOTO_LIMIT = 4; //相册显示张数
    private static final int S_BADGE_COUNT_IN_FIRST_PAGE = 5; //徽章栏最多展示徽章个数
    private PhotoListQuery mPhotoList;
    /**
     * Last value passed to setPhotoCount, sent to the big-picture page as "count".
     */
    private int mPhotoCount = 0;
    private Handler mHandler = new Handler();
    /**
     * These pieces build the group member label, e.g. 3 members gives " (3人)" in Chinese and "
     * (3members)" otherwise, with no space before the word.
     */
    private static final String LEFT_OPTION = " (";
    private static final String LEFT_OPTION_2 = "(";
    private static final String RIGHT_OPTION = ")";
    private static final String PEOPLE = "人";
    private static final String MEMBER = "member";
    private static final String MEMBERS = "members";
    private static final String OWNER = "owner";

    /**
     * Builds one badge cell sized to a fifth of the screen width, so five cells fill one row, e.g.
     * 1080 px gives 216 px each.
     */
    private View getBadgeView(Badge badge) {
        View view = LayoutInflater.from(getMActivity()).inflate(LayoutIds.moments_view_badge, null);
        FrameLayout rootView = view.findViewById(ViewIds.innerRootView);
        TextView tvCount = view.findViewById(ViewIds.tvCount);
        ImageView pvBadge = view.findViewById(ViewIds.pvBadge);

        rootView.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.getDeviceScreenWidth(getMActivity())
                / S_BADGE_COUNT_IN_FIRST_PAGE, LinearLayout.LayoutParams.WRAP_CONTENT));

        // A count of 0 or 1 hides the label, and 3 shows "x3".
        if (badge.getCount() < 2) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setText("x" + badge.getCount());
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(badge.getAvatar(), pvBadge);

        return view;
    }


    /**
     * Fills one group row and makes it clickable: a group the viewer belongs to opens its chat
     * with the ChatInfo from ChatManager, and any other group opens the join-request page with the
     * group id as "dialog_id".
     */
    private void jump2GroupChatActivity(View viewContainer, ImageView avatarImage, TextView nameText,
                                        TextView countText, Group group) {
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(group.avatarString(), avatarImage,
                DrawableIds.default_avatar);
        nameText.setText(group.name());

        countText.setText(LEFT_OPTION + group.memberCount() + (DeviceUtils.isLanguageChinese() ?
                PEOPLE : (group.memberCount() > 1 ? MEMBERS : MEMBER)) + RIGHT_OPTION);

        viewContainer.setOnClickListener(v -> {
            if (group.isMyGroup()) {
                ChatInfo chatInfo = ChatManager.instance().getChatInfoWithGroup(group);
                ARouter.getInstance().build("/message/activity/chat")
                        .withSerializable("chat_info", chatInfo).navigation();
            } else {
                ARouter.getInstance().build("/message/activity/group/apply")
                        .withLong("dialog_id", group.id()).navigation();
            }
        });
    }

    /**
     * Fills the one or two group rows. It is called only after the query returned at least one
     * item. The "more" link shows when the query reports further pages and opens the group list
     * page for the shown user's id.
     */
    private void setGroupData() {
        View vgGroup1 = dataBindingView.getRoot().findViewById(ViewIds.vgGroup1);
        View vgGroup2 = getLayoutView().findViewById(ViewIds.vgGroup2);
        ImageView pvAvatar = vgGroup1.findViewById(ViewIds.pvAvatar);
        TextView tvName = vgGroup1.findViewById(ViewIds.tvName);
        TextView tvCount = vgGroup1.findViewById(ViewIds.tvCount);

        vgGroup1.setVisibility(View.VISIBLE);

        getLayoutView().findViewById(ViewIds.tvGroupMore)
                .setVisibility(mGroupList.hasMore() ? View.VISIBLE : View.GONE);
        getLayoutView().findViewById(ViewIds.tvGroupMore).setOnClickListener(v -> {
            ARouter.getInstance().build("/message/activity/create/group")
                    .withSerializable("owner_id", mData.id()).navigation();
        });

        // With exactly one group the second row is hidden and the method returns early. Otherwise
        // both rows are shown and items 0 and 1 are bound.
        if (mGroupList.itemCount() == 1) {
            vgGroup2.setVisibility(View.GONE);
            Group group = (Group) mGroupList.itemAt(0);
            if (null != group) {
                ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(group.avatarString(), pvAvatar
                        , DrawableIds.default_avatar);
                tvName.setText(group.name());

                tvCount.setText(LEFT_OPTION + group.memberCount()
                        + (DeviceUtils.isLanguageChinese() ? PEOPLE : (group.memberCount() > 1 ? MEMBERS : MEMBER))
                        + RIGHT_OPTION);
                jump2GroupChatActivity(vgGroup1, pvAvatar, tvName, tvCount, group);
            }
            return;
        } else {
            vgGroup2.setVisibility(View.VISIBLE);
            ImageView pvAvatar2 = vgGroup2.findViewById(ViewIds.pvAvatar);
            TextView tvName2 = vgGroup2.findViewById(ViewIds.tvName);
            TextView tvCount2 = vgGroup2.findViewById(ViewIds.tvCount);

            Group group1 = (Group) mGroupList.itemAt(0);
            if (null != group1) {
                jump2GroupChatActivity(vgGroup1, pvAvatar, tvName, tvCount, group1);
            }

            Group group2 = (Group) mGroupList.itemAt(1);
            if (null != group2) {
                ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(group2.avatarString(), pvAvatar2,
                        DrawableIds.default_avatar);
                tvName2.setText(group2.name());

                tvCount2.setText(LEFT_OPTION + group2.memberCount()
                        + (DeviceUtils.isLanguageChinese() ? PEOPLE
                        : (group2.memberCount() > 1 ? MEMBERS : MEMBER)) + RIGHT_OPTION);
                jump2GroupChatActivity(vgGroup2, pvAvatar2, tvName2, tvCount2, group2);
            }

        }
    }

    /**
     * Counts above 99 show as "99+", e.g. 120 gives "99+" and 7 gives "7".
     */
    private void setPhotoCount(int count) {
        mPhotoCount = count;
        String countStr = count > 99 ? "99+" : "" + count;
        dataBindingView.tvPhoto.setText(getMActivity().getString(StringIds.activity_servicer_picture_num, countStr));
    }

    /**
     * 所有内容都为空时显示空页面
     */
    private void showEmpty() {
        //数据全为空时
        if (dataBindingView.vgGroup.getVisibility() == View.GONE &&
                dataBindingView.vgPhotos.getVisibility() == View.GONE &&
                dataBindingView.vgBadge.getVisibility() == View.GONE &&
                dataBindingView.tvSign.getText().toString().equals(getMActivity().getString(StringIds.default_student_sign))) {
            dataBindingView.linearEmpty.setVisibility(View.VISIBLE);
            dataBindingView.linearUserSign.setVisibility(View.GONE);
        } else {
            dataBindingView.linearEmpty.setVisibility(View.GONE);
            //语音和个性签名都为空时隐藏签名栏
            if (TextUtils.isEmpty(mData.audioBrief()) && dataBindingView.tvSign.getText().toString().equals(getMActivity().getString(StringIds.default_student_sign))) {
                dataBindingView.linearUserSign.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Layout inflated by the base fragment, which then provides it as dataBindingView.
     */
    @Override
    protected int getLayoutResId() {
        return LayoutIds.moments_fragment_customer_profile;
    }

    /**
     * The "all badges" link passes the complete badge list and the profile, so the list page can
     * show badges past the first five.
     */
    @Override
    protected void initViews() {
        mActivity = getMActivity();

        dataBindingView.tvBadgeMore.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/common_badge/other/badgelist")
                    .withSerializable("badges", mData.getBadges())
                    .withSerializable("user", mData)
                    .navigation();
            EventReporter.reportEvent(getMActivity(), "customer_profile", "点击“全部徽章”");
        });

        setData((UserInfo) getArguments().getSerializable("data"));
    }

    public View getLayoutView() {
        return dataBindingView.getRoot();
    }

    /**
     * Returns at once when there is no profile or no host activity, so a null profile leaves the
     * current page unchanged.
     */
    public void setData(final UserInfo data) {
        if (null == data || null == getMActivity()) {
            return;
        }

        // Both queries and their listeners are created only on the first call, while mData is
        // still null. Later calls reuse them. The photo listener reads the current mData for the
        // photo count and the "more" page arguments.
        if (null == mData) {
            mGroupList = new OwnerGroupListQuery(data.id(), "/im/group/create/ext");
            mGroupList.setLimit(S_GROUP_SHOW_LIMIT);
            mGroupList.registerOnQueryFinishListener((success, cache, errorMessage) -> {
                // The query completes later, so the listener checks that the activity still exists
                // and is not finishing before it touches views.
                if (null == getMActivity() || getMActivity().isFinishing()) {
                    return;
                }

                if (mGroupList.itemCount() == 0) {
                    dataBindingView.vgGroup.setVisibility(View.GONE);
                    showEmpty();
                } else {
                    dataBindingView.vgGroup.setVisibility(View.VISIBLE);
                    setGroupData();
                }
            });
            // The listener is registered before refresh so it is in place for the result.
            mGroupList.refresh();

            dataBindingView.gvPhoto.setNumColumns(S_HEADER_PHOTO_LIMIT);
            mPhotoList = new PhotoListQuery(new MemberInfo(data), false);
            mPhotoList.setLimit(S_HEADER_PHOTO_LIMIT);
            mPhotoList.registerOnQueryFinishListener((success, cache, errorMessage) -> {
                // The photo count comes from the profile, not the query, because the query is
                // limited to S_HEADER_PHOTO_LIMIT items.
                if (null == getMActivity() || isDestroy()) {
                    return;
                }
                setPhotoCount(mData.getPhotoCount());

                if (mPhotoList.hasMore()) {
                    getLayoutView().findViewById(ViewIds.tvPhotoMore).setVisibility(View.VISIBLE);
                    // The link's handler reads mData when tapped, so it sends the latest profile's
                    // total.
                    getLayoutView().findViewById(ViewIds.tvPhotoMore).setOnClickListener(v -> {
                        EventReporter.reportEvent(getMActivity(), "customer_profile", "点击相册-更多");
                        ARouter.getInstance()
                                .build("/profile/activity/servicer/photo")
                                .withSerializable("total", mData.getPhotoCount())
                                .withSerializable("servicer", new MemberInfo(mData))
                                .navigation();
                    });
                }  else {
                    getLayoutView().findViewById(ViewIds.tvPhotoMore).setVisibility(View.GONE);
                }

                dataBindingView.vgPhotos.setVisibility(mPhotoList.itemCount() != 0 ? View.VISIBLE : View.GONE);

                // Each finished query gets a new adapter, which shows at most four photos. A tap
                // opens the big-picture page at that index with the total from mPhotoCount.
                PhotoGridAdapter adapter = new PhotoGridAdapter(mPhotoList, "customer_profile", S_HEADER_PHOTO_LIMIT);
                adapter.setOnPhotoClick(index ->
                        ARouter.getInstance()
                                .build("/profile/activity/servicer/photo/big/picture")
                                .withSerializable("owner", mData)
                                .withSerializable("index", index)
                                .withSerializable("count", mPhotoCount)
                                .withSerializable("native", false)
                                .navigation());
                dataBindingView.gvPhoto.setAdapter(adapter);
                showEmpty();
            });
        }

        // mData must be set before refresh so the photo listener reads this profile. Only the
        // photo query is refreshed here; the group query was refreshed once when it was created.
        mData = data;
        mPhotoList.refresh();

        dataBindingView.tvSign.setText(data.sign(getMActivity()));

        setPhotoCount(data.getPhotoCount());

        // Without an audio brief the player is hidden. Otherwise it shows the play count and binds
        // the audio and its duration.
        if (TextUtils.isEmpty(data.audioBrief())) {
            dataBindingView.viewVoicePlay.setVisibility(View.GONE);
        } else {
            dataBindingView.viewVoicePlay.setVisibility(View.VISIBLE);
            dataBindingView.viewVoicePlay.setPlayTimes(data.getAudioPlayCount());
            dataBindingView.viewVoicePlay.setData(data.audioBrief(), data.audioBriefDuration());

            dataBindingView.viewVoicePlay.setOnVoicePlayerActionListener((tag, action) -> {
                // Starting playback records a play for this owner, tied to the activity's
                // lifecycle. On success the player shows getAudioPlayCountPlus. Start, pause and
                // continue all send the same system voice notice, and stop cancels it.
                if (action ==VoicePlayerAction.kStart) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put(OWNER, mData.id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new HttpRequestBuilder("/account/play/record")
                            .setLifeCycleOwner(CustomerProfileFragment.this.getActivity())
                            .addParams(params)
                            .setListener(httpTask -> {
                                if (httpTask.m_result._succ) {
                                    dataBindingView.viewVoicePlay.setPlayTimes(mData.getAudioPlayCountPlus());
                                }
                            })
                            .build();
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(CustomerProfileFragment.this
                                    .getMActivity().getString(StringIds.voice_notify_recording_introduction)
                            , data.showName(), dataBindingView.viewVoicePlay.getUriTag());

                } else if (action == VoicePlayerAction.kPause) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(CustomerProfileFragment.this
                                    .getMActivity().getString(StringIds.voice_notify_recording_introduction)
                            , data.showName(), dataBindingView.viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kContinue) {
                    VoiceSystemNotifier.instance().sendVoiceSystemNotify(CustomerProfileFragment.this
                                    .getMActivity().getString(StringIds.voice_notify_recording_introduction)
                            , data.showName(), dataBindingView.viewVoicePlay.getUriTag());
                } else if (action == VoicePlayerAction.kStop) {
                    VoiceSystemNotifier.instance().cancelNotify();
                }
            });
        }
        // A non-junior user with bought courses gets no bottom padding. Otherwise the section gets
        // 15 dp of padding, and 50 ms later the signature view gets a click that runs whatever
        // click listener it has by then.
        if (!BaseController.isJunior() && mData.getBuyCourseCount() != 0) {
            dataBindingView.vgOtherInfo.setPadding(0, 0, 0, 0);
        } else {
            dataBindingView.vgOtherInfo.setPadding(0, 0, 0, DeviceUtils.dpToPx(15, getMActivity()));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataBindingView.tvSign.performClick();
                }
            }, 50);
        }

        ArrayList<Badge> badges = mData.getBadges();
        // The badge section is shown only when there is at least one badge and AppStatus does not
        // report isSingaporeMath.
        if (badges.size() > 0 && !AppStatus.getAppHelper().isSingaporeMath()) {
            dataBindingView.vgBadge.setVisibility(View.VISIBLE);
            dataBindingView.badgeContainer.removeAllViews();

            int index = 0;
            // At most S_BADGE_COUNT_IN_FIRST_PAGE cells are added, and the container is cleared
            // first so repeated setData calls don't stack them. With 7 badges, 5 cells are added
            // and the "more" link appears.
            while (index < badges.size() && index < S_BADGE_COUNT_IN_FIRST_PAGE) {
                View child = getBadgeView(badges.get(index));
                dataBindingView.badgeContainer.addView(child);
                index++;
            }

            if (badges.size() > S_BADGE_COUNT_IN_FIRST_PAGE) {
                dataBindingView.tvBadgeMore.setVisibility(View.VISIBLE);
            } else {
                dataBindingView.tvBadgeMore.setVisibility(View.GONE);
            }

            // The header total sums each badge's count over the whole list, including badges not
            // shown, e.g. counts 1, 3 and 2 give "(6)".
            int badgeCount = 0;
            for (Badge item : badges) {
                badgeCount += item.getCount();
            }

            dataBindingView.tvBadge.setText(getMActivity().getString(StringIds.badges) + "(" + badgeCount + ")");
        } else {
            dataBindingView.vgBadge.setVisibility(View.GONE);
        }

        showEmpty();
        // Heights are read after the next layout pass, once the new text has been measured.
        dataBindingView.tvSign.post(() -> {
        // The tips view measures how tall the collapsed signature can be. A zero height means it
        // was never measured.
        int tvSignTipsMeasuredHeight = dataBindingView.tvSignTips.getMeasuredHeight();
        int tvSignMeasuredHeight = dataBindingView.tvSign.getMeasuredHeight();
        //没有测量到tvSignTips高度或签名未超出时不显示“更多”
        if (tvSignTipsMeasuredHeight == 0 || tvSignMeasuredHeight < tvSignTipsMeasuredHeight) {
            dataBindingView.tvMore.setVisibility(View.GONE);
        } else {
            dataBindingView.tvMore.setVisibility(View.VISIBLE);
            dataBindingView.tvSignTips.setVisibility(View.GONE);

            dataBindingView.tvMore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Expanding lifts the line limit and sets the text again so it lays out in
                    // full.
                    dataBindingView.tvSign.setMaxLines(Integer.MAX_VALUE);
                    dataBindingView.tvSign.setText(data.sign(getMActivity()));
                    dataBindingView.tvMore.setVisibility(View.GONE);
                }
            });

            dataBindingView.tvSign.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Tapping the expanded signature collapses it back to 4 lines and shows "more"
                    // again. The tap does nothing while "more" is still visible.
                    if (dataBindingView.tvMore.getVisibility() == View.GONE) {
                        dataBindingView.tvSign.setMaxLines(4);
                        dataBindingView.tvSign.setText(data.sign(getMActivity()));
                        dataBindingView.tvMore.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        if (tvSignTipsMeasuredHeight != 0) {
            dataBindingView.tvSignTips.setVisibility(View.GONE);
        }
        });
    }

    /**
     * Public entry point that does the same as setData.
     */
    public void setProfile(UserInfo data) {
        setData(data);
    }
}
