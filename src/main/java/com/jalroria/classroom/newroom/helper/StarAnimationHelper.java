/*
 * Plays the classroom star reward animations and runs the servicer-side level dialog. sendStar
 * flies one large star per user to a point and then updates that user's star count. sendLottieStar
 * plays a frame animation that moves from a user view to its star point; it staggers several stars
 * per user and reuses hidden ImageViews from a caller-owned pool. In both paths the ResultCallback
 * is answered from animation ends, so one call may answer it once per animated user rather than
 * once in total. onStartLevelSet drives a dialog and a level list that reopen each other until a
 * level is confirmed.
 */
package com.jalroria.classroom.newroom.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import animation.AnimationEndListener;
import wd.ResultCallback;
import app.media2.BitmapUtil;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.ViewFinderUtils;
import cn.cydevex.util.DateFormatter;

import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.MipmapIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.adapter.LevelAdapter;
import com.rendavel.classroom.base.utils.StarAnimationUtils;
import com.rendavel.onlineclass.dialog.SetLevelDialog;
import com.rendavel.onlineclass.helper.CourseApi;
import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.onlineclass.widgets.PictureBookUserView;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StarAnimationHelper {

    /**
     * Sums every frame's duration; for example, 12 frames of 40 ms give 480 ms. A null drawable
     * gives 0.
     */
    private static long getAnimationDrawableDuration(AnimationDrawable anim) {
        if (anim != null) {
            long duration = 0;
            for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                duration += anim.getDuration(i);
            }
            return duration;
        }
        return 0;
    }

    /**
     * Builds a new large star image centered in a FrameLayout parent; a fresh view is made on
     * every call.
     */
    private static ImageView getGloriaStar(Context context) {
        ImageView imvGloriaStar = new ImageView(context);
        imvGloriaStar.setImageDrawable(BitmapUtil.getDrawableUnThrow(context, MipmapIds.icon_reward_star_big));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imvGloriaStar.setLayoutParams(layoutParams);
        return imvGloriaStar;
    }

    /**
     * Returns the first pooled view that is not VISIBLE, meaning its flight has ended because the
     * listener hides it. Returns null when the list is null or every view is visible.
     */
    private static ImageView getImageView(List<ImageView> imageViewList) {
        if (imageViewList != null) {
            for (ImageView child : imageViewList) {
                if (child != null && child.getVisibility() != View.VISIBLE) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Acts only for servicer accounts, and only when uid has a view in userViews. The dialog shows
     * the user's name and age; birthday is multiplied by 1000, so it is taken as seconds and
     * passed on as milliseconds. A non-null level is preset after the dialog is shown.
     */
    public static void onStartLevelSet(final Activity activity, final Map<Long, ClassRoomUserView2> userViews,
                                       final View vgLevel, final ListView lvLevels, final long uid,
                                       ClassCourseLevel level, final ArrayList<ClassCourseLevel> classCourseLevelArrayList) {
        if (AppStatus.isServicer()) {
            final ClassRoomUserView2 userView = userViews.get(uid);
            if (userView != null) {
                MemberInfo userInfo = userView.getUserInfo();

                SetLevelDialog.show(activity, userInfo.showName(),
                        DateFormatter.getAge(userInfo.getBirthday() * 1000L),
                        new SetLevelDialog.ButtonClickListener() {
                            @Override
                            public void onConfirmClick(final ClassCourseLevel classCourseLevel) {
                                // Confirming with no level chosen only shows a tip, and the dialog
                                // stays open.
                                if (classCourseLevel == null) {
                                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.class_room_set_level_tip);
                                } else {
                                    JSONObject param = new JSONObject();
                                    try {
                                        param.put("uid", uid);
                                        param.put("level", classCourseLevel.getLevel());

                                        // When the request succeeds, the dialog and the level list
                                        // are hidden. When it fails, the server error text is
                                        // toasted and both stay as they are. If building the JSON
                                        // throws, no request is sent.
                                        CourseApi.post("/userinfo/setlevel",
                                                param, task -> {
                                                    HttpEngine.Result result = task.m_result;
                                                    if (result._succ) {
                                                        SetLevelDialog.hide(activity);
                                                        vgLevel.setVisibility(View.GONE);
                                                    } else {
                                                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(result.errMsg());
                                                    }
                                                });
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onSelectClick(ClassCourseLevel classCourseLevel) {
                                // Swaps the dialog for the level list. Picking a level hides the
                                // list and calls onStartLevelSet again with that level, which
                                // reopens the dialog with it preset.
                                SetLevelDialog.hide(activity);
                                ViewFinderUtils.setViewVisibility(true, vgLevel);
                                lvLevels.setAdapter(new LevelAdapter(activity, classCourseLevel,
                                        classCourseLevelArrayList, new LevelAdapter.LevelSelectedListener() {
                                    @Override
                                    public void onLevelSelectedListener(final ClassCourseLevel classCourseLevel) {
                                        if (classCourseLevel != null) {
                                            vgLevel.setVisibility(View.GONE);
                                            onStartLevelSet(activity, userViews, vgLevel, lvLevels, uid,
                                                    classCourseLevel, classCourseLevelArrayList);
                                        }
                                    }
                                }));
                            }
                        });

                if (level != null) {
                    SetLevelDialog.setLevel(activity, level);
                }
            }
        }
    }

    public static void sendLottieStar(final Handler mainHandler, final Map<Long, PictureBookUserView> userViews,
                     final List<ImageView> imageViewPool, final ViewGroup vgStarContainer,
                     JSONArray users, ResultCallback callback) {
        // A null or empty users array or userViews fails the callback once and plays nothing.
        // Entries without a JSON object or without a view are skipped silently, unlike in
        // sendStar.
        if (users == null || users.length() == 0 || userViews == null || userViews.isEmpty()) {
            if (callback != null) {
                callback.failure("classroom", "params invalid", -1);
            }
            return;
        }
        int length = users.length();
        for (int i = 0; i < length; i++) {
            JSONObject usr = users.optJSONObject(i);
            if (usr != null) {
                long uid = usr.optLong("uid");
                final PictureBookUserView userView = userViews.get(uid);
                if (userView != null) {
                    final int sendStarcn = usr.optInt("sendStarcn");
                    // Each star is posted j * 300 ms after the call: sendStarcn = 3 posts at 0,
                    // 300 and 600 ms. All of a user's stars carry the same starcn. The earlier
                    // ones pass -1 and null, so their ends neither play the sent-star animation
                    // nor answer the callback. A sendStarcn of 0 or less posts nothing for that
                    // user.
                    for (int j = 0; j < sendStarcn; j++) {
                        final int starcn = usr.optInt("starcn");
                        // only the last star of a user reports to the callback
                        if (j == sendStarcn - 1) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startGloriaStarAnimation(vgStarContainer, imageViewPool, userView, starcn, sendStarcn, callback);
                                }
                            }, j * 300);
                        } else {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startGloriaStarAnimation(vgStarContainer, imageViewPool, userView, starcn, -1, null);
                                }
                            }, j * 300);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fails once when users is null or empty; userViews must not be null. Each user found in
     * userViews gets one star, and each star's end calls callback.success. Each user that is not
     * found calls callback.failure, so one call can answer the callback several times with mixed
     * results.
     */
    public static void sendStar(Map<Long, ClassRoomUserView2> userViews, ViewGroup vgStarContainer,
                                JSONArray users, ResultCallback callback, final int layoutGifResultStar) {
        if (users == null || users.length() == 0) {
            if (callback != null) {
                callback.failure("star", "Send star to nobody", -1);
            }
            return;
        }
        int length = users.length();
        for (int i = 0; i < length; i++) {
            JSONObject usr = users.optJSONObject(i);
            if (usr != null) {
                long uid = usr.optLong("uid");
                ClassRoomUserView2 userView = userViews.get(uid);
                if (userView != null) {
                    int starcn = usr.optInt("starcn");
                    // Only the star for the final array entry hides the shared overlay when it
                    // ends.
                    boolean lastStar = (i == length - 1);
                    // Servicers use the view's own star point. Other roles take x and y from the
                    // user's "position" object, and a missing object or field leaves 0.
                    if (AppStatus.isServicer()) {
                        startGloriaStarAnimation(
                                vgStarContainer, userView, userView.getStarPoint(),
                                starcn, callback, lastStar, layoutGifResultStar);
                    } else {
                        Point point = new Point();
                        JSONObject position = usr.optJSONObject("position");
                        if (position != null) {
                            point.x = position.optInt("x");
                            point.y = position.optInt("y");
                        }
                        startGloriaStarAnimation(vgStarContainer, userView,
                                point, starcn, callback, lastStar, layoutGifResultStar);
                    }
                } else {
                    if (callback != null) {
                        callback.failure("star", "Can't find user.", -1);
                    }
                }
            }
        }
    }

    /**
     * Shows the overlay found by layoutGifResultStar, adds a new centered big star to rootView and
     * moves it to point through StarAnimationUtils. At the end it hides the star, sets the user's
     * count, plays the user view animation for servicers and answers success. A null rootView
     * returns before anything, so that star never answers the callback.
     */
    private static void startGloriaStarAnimation(final ViewGroup rootView, final ClassRoomUserView2 userView,
                                                 Point point, final int starCount,
                                                 final ResultCallback callback,
                                                 final boolean isLastStar, final int layoutGifResultStar) {
        if (rootView == null) {
            return;
        }
        ViewFinderUtils.setViewVisibility(true, rootView.findViewById(layoutGifResultStar));
        final ImageView imvGloriaStar = getGloriaStar(rootView.getContext());
        rootView.addView(imvGloriaStar);
        StarAnimationUtils.transactionAnimationStar(
                rootView.getContext(), point, imvGloriaStar, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (isLastStar) {
                            ViewFinderUtils.setViewVisibility(false, rootView.findViewById(layoutGifResultStar));
                        }
                        ViewFinderUtils.setViewVisibility(false, imvGloriaStar);
                        userView.setStarCount(starCount);
                        if (AppStatus.isServicer()) {
                            userView.startAnimation();
                        }
                        if (callback != null) {
                            callback.success(null);
                        } else {
                            DebugLog.e("callback is null !!!");
                        }
                    }
                });
    }

    /**
     * Picture-book variant that looks up the frame drawable first and fails the callback if it is
     * missing. The star flies from 20 dp above and left of the user view's window position to the
     * view's star point, ending centered on that point.
     */
    private static void startGloriaStarAnimation(ViewGroup vgStarContainer, List<ImageView> imageViewPool,
                                                PictureBookUserView userView, final int starcn,
                                                final int sendStarcn, final ResultCallback callback) {

        AnimationDrawable drawable = (AnimationDrawable) vgStarContainer.getContext()
                .getDrawable(DrawableIds.pic_send_star);
        if (drawable == null) {
            if (callback != null) {
                callback.failure("classroom", "drawable invalid", -1);
            }
            return;
        }
        Point point = userView.getStarPoint();

        // Window coordinates of the user view are read now, before the post, and become the start
        // of the flight.
        int[] location = new int[2];
        userView.getLocationInWindow(location);

        // reuse a hidden star view from the pool when possible
        ImageView imvStar = getImageView(imageViewPool);
        if (imvStar == null) {
            imvStar = new ImageView(vgStarContainer.getContext());
            imageViewPool.add(imvStar);
        }
        final long animationDrawableDuration = getAnimationDrawableDuration(drawable);

        imvStar.setImageDrawable(drawable);

        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imvStar.setLayoutParams(layoutParams);

        // A reused pool view is already in the container, so only views that are not attached are
        // added; a reused view is not added a second time.
        if (!ViewCompat.isAttachedToWindow(imvStar)) {
            vgStarContainer.addView(imvStar);
        }

        // Kept hidden until StarAnimationListener.onAnimationStart shows it, so the star does not
        // appear at its resting place before it moves.
        ViewFinderUtils.setViewVisibility(false, imvStar);

        final ImageView finalImvStar = imvStar;
        // Posted so that the star has been laid out and its width and height are known. Deltas are
        // offsets from the view's own position: with point (200, 120) and a 40 x 40 star, the
        // flight ends at (180, 100), which centers the star on the point.
        vgStarContainer.post(() -> {
            float toXDelta = point.x - finalImvStar.getWidth() / 2;
            float toYDelta = point.y - finalImvStar.getHeight() / 2;

            float fromXDelta = location[0] - DeviceUtils.dpToPx(20.0F, vgStarContainer.getContext());
            float fromYDelta = location[1] - DeviceUtils.dpToPx(20.0F, vgStarContainer.getContext());

            TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            // The move lasts as long as all frames combined, so the flight and the frame animation
            // run for the same time.
            animation.setDuration(animationDrawableDuration);

            AnimationSet set = new AnimationSet(false);
            set.addAnimation(animation);
            set.setDuration(animationDrawableDuration);
            set.setAnimationListener(new StarAnimationListener(
                    finalImvStar, userView, starcn, sendStarcn, callback));
            finalImvStar.startAnimation(set);

            // The frame animation starts together with the move.
            drawable.start();
        });
    }
}
