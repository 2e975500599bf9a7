/*
 * Shows a spinning loading image with an optional message as a full-screen overlay in the
 * activity's root view. The static showProgressHUB methods either create the overlay, give it a
 * fixed id, add it and start the rotation, or, when one is already present, only update its
 * message, so repeated calls share one indicator. updateMessage, isShowing and dismiss all find it
 * by that id; dismiss stops the animation before removing the view. While shown it consumes every
 * touch, blocking the views beneath.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.media2.BitmapUtil;
import app.res2.DrawableIds;
import app.resources4.ViewIds;
import app.res2.LayoutIds;
import cn.cydevex.ui.ActivityViewUtils;

import com.velraria.utils.DebugLog;

public class ProgressHUD extends FrameLayout{

    private TextView textMessage;
    private ImageView imageProgress;

    private RotateAnimation animation;

    /**
     * A null activity or an absent HUD makes this a no-op.
     */
    public static void dismiss(Activity activity){
        if(activity == null) {
            return;
        }
        activity = ActivityViewUtils.getRootActivity(activity);
        ProgressHUD hub = (ProgressHUD)getActivityHubView(activity);
        if (hub != null){
            // The rotation is cleared before the view is taken out of the root.
            hub.dismiss();
            ViewGroup vg = ActivityViewUtils.getRootView(activity);
            vg.removeView(hub);
        }
    }

    private static View getActivityHubView(Activity activity){
        // Searches the content frame, where showProgressHUB adds the HUD, otherwise the whole
        // decor view.
        View view = ActivityViewUtils.getRootView(activity);

        ViewGroup vgContainer = (view == null) ? (ViewGroup)activity.getWindow().getDecorView() : (ViewGroup)view;

        view = vgContainer.findViewById(ViewIds.view_progress_hub);
        return view;
    }

    /**
     * Showing is judged only by whether the id-tagged view is present; there is no separate flag.
     */
    public static boolean isShowing(Activity activity){
        return getActivityHubView(activity) != null;
    }

    private void show(){
        imageProgress.startAnimation(animation);
    }

    public static ProgressHUD showProgressHUB(Activity activity){
        return showProgressHUB(activity, null, false);
    }

    /**
     * Does nothing when no HUD is showing; the message is not kept for a later show.
     */
    public static void updateMessage(Activity activity, String message){
        ProgressHUD hub = (ProgressHUD)getActivityHubView(ActivityViewUtils.getRootActivity(activity));
        if (hub == null){
            return;
        }
        hub.updateMessage(message);
    }

    public static ProgressHUD showProgressHUB(Activity activity, String message){
        return showProgressHUB(activity, message, false);
    }

    public static ProgressHUD showProgressHUB(Activity activity, boolean transparentBg){
        return showProgressHUB(activity, null, transparentBg);
    }
    
    /**
     * All public overloads end here; null is returned for a null activity or a missing root view.
     */
    private static ProgressHUD showProgressHUB(Activity activity, String message, boolean transparentBg){
        if (activity == null){
            return null;
        }
        activity = ActivityViewUtils.getRootActivity(activity);
        View root = ActivityViewUtils.getRootView(activity);
        if (root == null){
            DebugLog.d("getRootView failed: " + activity.getLocalClassName());
            return null;
        }  

        ProgressHUD hub = (ProgressHUD)getActivityHubView(activity);
        if (hub == null){
            hub = new ProgressHUD(activity, transparentBg);

            // Applied before adding, so a null or empty message never shows an empty text line.
            hub.updateMessage(message);

            ViewGroup vgContainer = ActivityViewUtils.getRootView(activity);
            // Match-parent size with centred gravity covers the whole root, so onTouchEvent blocks
            // presses everywhere.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            hub.setLayoutParams(lp);
            // getActivityHubView searches for this id; it is what makes a later call reuse this
            // HUD instead of adding another.
            hub.setId(ViewIds.view_progress_hub);

            vgContainer.addView(hub);

            hub.show();
        }
        else{
            // On reuse transparentBg has no effect, because the background was settled in the
            // constructor.
            hub.updateMessage(message);
        }

        return hub;
    }

    private void updateMessage(String msg){
        // GONE keeps an absent message from taking space; the else branch sets VISIBLE again,
        // which matters when a reused HUD goes from no message to one.
        if (TextUtils.isEmpty(msg)){
            textMessage.setVisibility(View.GONE);
        }
        else{
            textMessage.setVisibility(View.VISIBLE);
            textMessage.setText(msg);
        }
    }

    private void dismiss(){
        imageProgress.clearAnimation();
    }

    private ProgressHUD(Context context, boolean transparentBg){
        super(context);

        LayoutInflater inf = LayoutInflater.from(context);
        // attachToRoot true makes the inflated layout a child of this HUD.
        inf.inflate(LayoutIds.view_progress_hud, this, true);

        textMessage = findViewById(ViewIds.textProgress);
        imageProgress = findViewById(ViewIds.imageProgress);

        // Only the inner frame's background is cleared; the rest of the layout is unchanged.
        if (transparentBg) {
            findViewById(ViewIds.viewProgressHub).setBackgroundResource(0);
        }

        imageProgress.setImageDrawable(BitmapUtil.getDrawableUnThrow(context, DrawableIds.loading));

        buildAni();
    }

    private void buildAni(){
        // Rotates 0 to 360 degrees about the image centre (0.5 of its own width and height); with
        // linear timing, 1500 ms and infinite repeats that is one full turn every 1.5 s at
        // constant speed.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Consumes every touch so that nothing under the HUD can be used while it shows.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
