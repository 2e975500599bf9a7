/*
 * Shows a message in a framed dialog as a full-screen overlay in the activity's root view. show
 * removes any dialog already present before adding a new one, so the newest message replaces the
 * old. A press outside the frame or onBackPressed removes it, and every touch is consumed while it
 * is up.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources4.ViewIds;
import app.res2.LayoutIds;
import cn.cydevex.ui.ActivityViewUtils;

import com.velraria.utils.DebugLog;

public class TipsDialog extends FrameLayout{

    private Activity mActivity;

    private View dlgFrame;

    private TipsDialog(Activity activity, String message){
        super(activity);
        mActivity = activity;
        // getWidget finds the open dialog by this id.
        setId(ViewIds.viewTipsDlg);
        initViews(activity, message);
    }

    private void addToRootView(){
        ViewGroup root = ActivityViewUtils.getRootView(mActivity);
        // Full size lets onTouchEvent see presses outside the frame.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(this);
    }

    private static TipsDialog getWidget(Activity activity){
        View root = ActivityViewUtils.getRootView(activity);
        if (root == null){
            return null;
        }
        else{
            return root.findViewById(ViewIds.viewTipsDlg);
        }
    }


    private void initViews(Activity activity, String message){
        LayoutInflater inf = LayoutInflater.from(activity);
        // With a non-null root this inflate call attaches the layout to this view.
        inf.inflate(LayoutIds.view_tips_dlg, this);

        // The on-screen bounds of this frame decide whether a press dismisses the dialog.
        dlgFrame = findViewById(ViewIds.dlgFrame);

        TextView tvMsg = findViewById(ViewIds.tvMessage);
        tvMsg.setText(message);

    }

    /**
     * Returns true when a dialog was removed, so the caller can treat the back press as handled.
     */
    public static boolean onBackPressed(Activity activity){
        activity = ActivityViewUtils.getRootActivity(activity);
        TipsDialog dialog = getWidget(activity);
        if (dialog != null){
            dialog.removeFromRootView();
            return true;
        }
        else{
            return false;
        }
    }

    private void removeFromRootView(){
        ViewGroup root = ActivityViewUtils.getRootView(mActivity);
        root.removeView(this);
    }

    public static void show(Activity activity, String message){
        Activity rootActivity = ActivityViewUtils.getRootActivity(activity);
        View root = ActivityViewUtils.getRootView(rootActivity);
        if (root == null){
            DebugLog.d("getRootView failed: " + rootActivity.getLocalClassName());
            return;
        }  

        // An existing dialog is removed rather than kept, so only one is ever open and it shows
        // the latest message.
        TipsDialog dlg = getWidget(rootActivity);
        if (dlg != null){
           dlg.removeFromRootView();
        }

        dlg = new TipsDialog(rootActivity, message);
        dlg.addToRootView();
    }

    /**
     * Returns true for every event so touches never reach the views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) ev.getRawX();
            final int y = (int) ev.getRawY();

            Rect frame = new Rect();
            dlgFrame.getGlobalVisibleRect(frame);

            // Only a press landing outside dlgFrame's global visible rectangle dismisses the
            // dialog.
            if (!frame.contains(x, y)) {
                removeFromRootView();
            }
        }

        // 不重置点击监听，dismiss的时候正好有个点击事件，导致穿透
        return true;
    }
}
