/*
 * Shows a profile popup for a classroom member: avatar, a teacher or classmate badge, the name,
 * how many times the two have been together, and a follow button that toggles follow state through
 * FollowManager. The static showDlg builds an anonymous BasePopup and attaches ViewHolders by view
 * id. Most member binding happens inside the tvEnglishName holder, which looks up its sibling
 * views through the popup. Tapping the close icon or the root dismisses the popup, while taps on
 * the inner frame are absorbed.
 */
package com.jalroria.classroom.old.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.MipmapIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.popup2.BasePopup;
import app.toast.ToastActivityTracker;

public class TogetherInfoDialog {
    /**
     * memberInfo is read in several holders without a null check, so it must be non-null; a
     * togetherCount of 0 hides the together-time line.
     */
    public static void showDlg (Activity context, MemberInfo memberInfo, int togetherCount){
        new BasePopup(context, LayoutIds.view_together_info_dlg) {}
                .addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.imvClose) {
                    @Override
                    public void onGetView(BasePopup dlg, View view) {
                        onGetView(dlg, (ImageView) view);
                    }

                    public void onGetView(BasePopup dlg, ImageView view) {
                        view.setOnClickListener((v) -> {
                            dlg.dismiss(true);
                        });
                    }
                }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.tvTogetherTime) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (TextView) view);
            }

            public void onGetView(BasePopup dlg, TextView view) {
                // Zero hides the line; any other count, e.g. 5, is formatted into the
                // course_class_together_time string.
                if (togetherCount == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(context.getString(StringResources.course_class_together_time, togetherCount));
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.tvEnglishName) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (TextView) view);
            }

            public void onGetView(BasePopup dlg, TextView view) {
                // Sibling views are fetched here so that all member-dependent views are bound in
                // one pass; the follow button is held as english.
                TextView accountType = dlg.findViewById(ViewIds.tvAccountType);
                TextView userName = dlg.findViewById(ViewIds.tvUserName);
                TextView english = dlg.findViewById(ViewIds.tvFollow);
                ImageView avatar = dlg.findViewById(ViewIds.imvAvatar);

                ImageLoaderFactory.INSTANCE.getInstance()
                 .displayCircleImage(memberInfo.avatarStr(), avatar, MipmapIds.default_avatar);

                // isServicer(2) selects the teacher layout: a teacher badge, the plain name, and
                // tvEnglishName hidden. Everyone else gets the classmate badge, a
                // nickname-prefixed name, and tvEnglishName shown only when showName() is
                // non-empty.
                if (memberInfo.isServicer(2)) {
                    accountType.setBackgroundResource(DrawableIds.member_type_teacher);
                    accountType.setText(context.getString(StringResources.teacher));
                    view.setVisibility(View.GONE);
                    userName.setVisibility(View.VISIBLE);
                    userName.setText(memberInfo.showName());

                } else {
                    accountType.setBackgroundResource(DrawableIds.member_type_student);
                    accountType.setText(context.getString(StringResources.classmate));
                    userName.setVisibility(View.VISIBLE);
                    // Joins the label and the name with ':'; an empty name leaves just the label
                    // and the colon.
                    userName.setText(context.getString(StringResources.account_info_nickname) + ":" + memberInfo.showName());
                    if (!TextUtils.isEmpty(memberInfo.showName())) {
                        view.setVisibility(View.VISIBLE);
                        view.setText(memberInfo.showName());
                    } else {
                        view.setVisibility(View.GONE);
                    }

                }

                // The analytics event fires only when the member is not yet followed, that is, on
                // a follow attempt, with a separate label for teachers and students. Unfollow taps
                // report nothing.
                english.setOnClickListener((v) -> {
                    if (!FollowManager.getFollowManager().isFollowed(memberInfo.id())){
                        if (memberInfo.isServicer(2)){
                            EventReporter.reportEvent(context, "Mini_Classroom", "关注老师点击");
                        }else{
                            EventReporter.reportEvent(context, "Mini_Classroom", "关注学生点击");
                        }
                    }
                    // changeFollowStatus toggles the state. On failure, the message from the
                    // callback is shown as a short toast and the button keeps its look.
                    FollowManager.getFollowManager().changeFollowStatus(context, memberInfo.id(), new FollowManager.FollowActionListener() {
                        @Override
                        public void onActionFailure(long l, boolean b, String s) {
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(s);
                        }

                        @Override
                        public void onActionSuccess(long l, boolean b) {
                            // The button is restyled from the state FollowManager reports after
                            // the change, not from the callback's flag arguments.
                            if (FollowManager.getFollowManager().isFollowed(memberInfo.id())) {
                                english.setBackgroundResource(DrawableIds.servicer_profile_unfollow);
                                english.setText(context.getString(StringResources.already_followed));
                            } else {
                                english.setBackgroundResource(DrawableIds.servicer_profile_follow);
                                english.setText(context.getString(StringResources.favourite));
                            }
                        }
                    });
                });

                // The initial button state is set the same way as after a successful toggle, so
                // these two blocks must stay in step.
                if (FollowManager.getFollowManager().isFollowed(memberInfo.id())) {
                    english.setBackgroundResource(DrawableIds.servicer_profile_unfollow);
                    english.setText(context.getString(StringResources.already_followed));
                } else {
                    english.setBackgroundResource(DrawableIds.servicer_profile_follow);
                    english.setText(context.getString(StringResources.favourite));
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.alertDlgRoot) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (FrameLayout) view);
            }

            public void onGetView(BasePopup dlg, FrameLayout view) {
                view.setOnClickListener((v) -> {
                    dlg.dismiss(true);
                });
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.alertDlgFrame) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (FrameLayout) view);
            }

            public void onGetView(BasePopup dlg, FrameLayout view) {
                // The empty listener makes the frame consume taps, so touches inside the dialog
                // body do not reach alertDlgRoot, whose listener dismisses.
                view.setOnClickListener((v) -> {
                });
            }
        })
                .setCancelAble(true)
                .setCancelableOutSide(true)
                .show();
    }
}
