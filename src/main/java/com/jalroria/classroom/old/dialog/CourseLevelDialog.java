/*
 * Builds a popup that shows a student's name, age and course level, and passes confirm and
 * level-select taps to a CourseLevelListener. Each ViewHolder is keyed by a view id in the
 * dlg_course_level_set layout and fills or wires that view in onGetView. The View overload casts
 * the view and forwards it to a typed overload. Both listener callbacks receive the level passed
 * in, and the popup can be cancelled, including by touching outside it.
 */
package com.jalroria.classroom.old.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;

import app.popup2.BasePopup;

public class CourseLevelDialog extends BasePopup {

    /**
     * Level given at construction, which may be null; both listener callbacks receive it
     * unchanged.
     */
    private ClassCourseLevel mLevel;
    private TextView tvLevel;

    public CourseLevelDialog(Activity activity, String name, int age, ClassCourseLevel level, CourseLevelListener onButtonClick) {
        super(activity, LayoutIds.dlg_course_level_set);
        mLevel = level;
        addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.tvStudent) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (TextView) view);
            }

            public void onGetView(BasePopup dlg, TextView view) {
                view.setText("Student: " + name);
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.tvAge) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (TextView) view);
            }

            public void onGetView(BasePopup dlg, TextView view) {
                // Ages above 1 take the plural text, e.g. 3 gives "Age: 3 years old"; any value of
                // 1 or less prints the fixed singular line.
                if (age > 1) {
                    view.setText("Age: " + age + " years old");
                } else {
                    view.setText("Age: 1 year old");
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.tvLevel) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                onGetView(dlg, (TextView) view);
            }

            public void onGetView(BasePopup dlg, TextView view) {
                tvLevel = view;
                // A null level sets the label to an empty string, so no layout text remains in it.
                if (mLevel != null) {
                    tvLevel.setText(mLevel.getName());
                } else {
                    tvLevel.setText("");
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.btnConfirm) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                view.setOnClickListener((v) -> {
                    // The listener is optional: with null, taps do nothing, and the popup is not
                    // dismissed here either.
                    if (onButtonClick != null) {
                        onButtonClick.onConfirmClick(dlg, mLevel);
                    }
                });
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder(ViewIds.vgLevel) {
            @Override
            public void onGetView(BasePopup dlg, View view) {
                view.setOnClickListener((v) -> {
                    if (onButtonClick != null) {
                        onButtonClick.onSelectClick(dlg, mLevel);
                    }
                });
            }
        }).setCancelableOutSide(true).setCancelAble(true);
    }

    /**
     * Constructs the popup and shows it at once, returning it so the caller keeps a handle for
     * dismissing it.
     */
    public static CourseLevelDialog show(Activity activity, String name, int age, ClassCourseLevel level, CourseLevelListener onButtonClick) {
        CourseLevelDialog dlg = new CourseLevelDialog(activity, name, age, level, onButtonClick);
        dlg.show();
        return dlg;
    }

    /**
     * Callbacks receive the popup, so the listener decides whether to dismiss it. onConfirmClick
     * comes from btnConfirm and onSelectClick from the vgLevel area.
     */
    public interface CourseLevelListener {
        void onConfirmClick(BasePopup dlg, ClassCourseLevel level);
        void onSelectClick(BasePopup dlg, ClassCourseLevel level);
    }
}
