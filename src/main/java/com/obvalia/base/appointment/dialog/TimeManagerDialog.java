/*
 * Shows a popup where the user picks a repeat option for a time slot (none, daily or weekly) under
 * a title and an optional subtitle. showDlg stores the starting choice in two instance flags, then
 * binds each view of the popup layout through a ViewHolder. The radio group's change listener
 * keeps the flags in step with the selection. Confirm dismisses the popup and then hands the flags
 * to TimeManagerClickListener; cancelling the popup calls no listener.
 */
package com.obvalia.base.appointment.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup2.BasePopup;
import app.popup2.BasePopup.ViewHolders.ViewHolder;
import com.obvalia.base.appointment.AppointmentDimens;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

import v2.ResourceUtils;

public class TimeManagerDialog {
    /**
     * Current choice. Every branch of the change listener sets both flags, so after the user
     * changes the selection at most one is true. Each showDlg call overwrites both, so an instance
     * holds the choice of the dialog it opened last.
     */
    private boolean mCheckDaily;
    private boolean mCheckWeekly;

    public void showDlg(final Activity activity, final CharSequence title, final String subTitle, boolean checkDaily,
                        boolean checkWeekly, final TimeManagerClickListener listener) {
        mCheckDaily = checkDaily;
        mCheckWeekly = checkWeekly;
        new BasePopup(activity, LayoutResources.rendavel_base_appointment_time_manager_dlg) {
        }.addViewHolder(new ViewHolder<RelativeLayout>(AppointmentViewIds.alertDlgFrame) {
            @Override
            public void onGetView(BasePopup popup, RelativeLayout view) {
                // An empty listener still makes the frame clickable, so taps on it are consumed by
                // the frame instead of reaching the views behind it.
                view.setOnClickListener(v -> {
                });
            }
        }).addViewHolder(new ViewHolder<RadioGroup>(AppointmentViewIds.rg_time_manager) {
            @Override
            public void onGetView(BasePopup popup, RadioGroup view) {
                // Daily wins when both flags come in true, but both stay true until the user
                // changes the selection, so confirm can then report (true, true).
                if (mCheckDaily) {
                    view.check(AppointmentViewIds.rb_daily);
                } else if (mCheckWeekly) {
                    view.check(AppointmentViewIds.rb_weekly);
                } else {
                    view.check(AppointmentViewIds.rb_none);
                }

                if (popup != null) {
                    RadioButton radioButton = popup.findViewById(AppointmentViewIds.rb_weekly);
                    if (radioButton != null) {
                        radioButton.setText(SpanUtils.getSizedText(
                                20, 26, "Apply to every week\n(Can be fixed by students)",
                                (int)ResourceUtils.getDimension(activity, AppointmentDimens.text_size_10)));
                    }
                }

                // This listener is registered after the initial check(), so setting the starting
                // selection does not run it.
                view.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == AppointmentViewIds.rb_none) {
                        mCheckDaily = false;
                        mCheckWeekly = false;
                    } else if (checkedId == AppointmentViewIds.rb_daily) {
                        mCheckDaily = true;
                        mCheckWeekly = false;
                    } else if (checkedId == AppointmentViewIds.rb_weekly) {
                        mCheckDaily = false;
                        mCheckWeekly = true;
                    }
                });
            }
        }).addViewHolder(new ViewHolder<TextView>(AppointmentViewIds.text_title) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                view.setText(title);
            }
        }).addViewHolder(new ViewHolder<NoShadowButton>(AppointmentViewIds.btn_confirm) {
            @Override
            public void onGetView(BasePopup popup, NoShadowButton view) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        // The popup is dismissed before the callback runs. With a null listener
                        // the button does nothing and the popup stays open.
                        if (popup != null) {
                            popup.dismiss(true);
                        }
                        listener.onTimeManagerClickListener(mCheckDaily, mCheckWeekly);
                    }
                });
            }
        }).addViewHolder(new ViewHolder<TextView>(AppointmentViewIds.text_sub_title) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                // isEmpty is also true for null, so a missing subtitle sets the view to GONE and
                // removes it from the layout instead of leaving a blank line.
                if (TextUtils.isEmpty(subTitle)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(subTitle);
                }
            }
        }).setCancelAble(true)
                .setCancelableOutSide(true)
                .show();
    }

    public interface TimeManagerClickListener {
        void onTimeManagerClickListener(boolean checkDaily, boolean checkWeekly);
    }
}
