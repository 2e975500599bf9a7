/*
 * Shows a popup with the earned star count and a confirm button that dismisses it. Any
 * caller-supplied dismiss callback is relayed on dismissal. An analytics event is reported as soon
 * as the popup is shown.
 */
package cn.obvalia.junior.afterclass.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.popup2.BasePopup;

import cn.obvalia.junior.afterclass.AfterClassViewIds;
import cn.obvalia.junior.afterclass.LayoutIds;

import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

import java.util.Locale;

public class ClassroomStarDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public static void showDlg(Activity activity, int starCount, DismissListener dismissListener) {
        BasePopup popup = new BasePopup(activity, LayoutIds.dlg_classroom_star) {
        }.addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.text_star_count) {
            @Override
            public void onGetView(BasePopup basePopup, View view) {
                ((TextView) view).setText(String.format(Locale.getDefault(), "x %d", starCount));
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(AfterClassViewIds.btn_confirm) {
            @Override
            public void onGetView(BasePopup basePopup, View view) {
                ((NoShadowButton) view).setOnClickListener(v -> basePopup.dismiss(true));
            }
        });
        // The dismiss callback is optional; a null listener is skipped.
        popup.setOnPopupDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        popup.show();

        // Reported immediately after showing, not when the confirm button is tapped.
        EventReporter.reportEvent(activity, "Home_Kid_Page", "确认星币点击");

    }
}
