package com.rendavel.profile.dialog;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.badge.Badge;
import com.obvalia.talk.baseservice.service.BadgeService;
import com.rendavel.profile.StringResourceIds;

import callback.VoidCallback;
import cn.cydevex.ui.widget.AlertDialogView;

/**
 * A badge tapped on a profile: its title and description, with a share button that shows it off
 * (the caller's callback).
 */
@Route(path = "/common_badge/service")
public class BadgeDetailService implements BadgeService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void showBadgeDetailDialog(Activity activity, MemberInfo userInfo, Badge badge, VoidCallback onShowOff) {
        AlertDialogView dialog = AlertDialogView.showDlg(badge.getTitle(), badge.getDescription(), activity, confirm -> {
            if (confirm) {
                onShowOff.invoke();
            }
        });
        if (dialog != null) {
            dialog.setConfirmTip(activity.getString(StringResourceIds.share));
        }
    }
}
