/*
 * Ends one picture-book star flight. It shows the star when the move starts and hides it when the
 * move ends, which returns the view to the pool that getImageView searches. It then sets the
 * user's star count, plays the sent-star animation only for a real count, and answers the callback
 * if one was given.
 */
package com.jalroria.classroom.newroom.helper;

import android.view.animation.Animation;
import android.widget.ImageView;

import animation.AnimationEndListener;
import wd.ResultCallback;

import cn.cydevex.ui.ViewFinderUtils;

import com.rendavel.onlineclass.widgets.PictureBookUserView;

class StarAnimationListener extends AnimationEndListener {

    final ImageView starView;
    final PictureBookUserView userView;
    final int starCount;
    /**
     * Holds -1 for every star except the last one sent to a user; otherwise it holds the number of
     * stars sent.
     */
    final int sendStarCount;
    final ResultCallback callback;

    StarAnimationListener(ImageView finalImvStar, PictureBookUserView userView,
                          int starCount, int sendStarCount, ResultCallback callback) {
        super();
        this.starView = finalImvStar;
        this.userView = userView;
        this.starCount = starCount;
        this.sendStarCount = sendStarCount;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ViewFinderUtils.setViewVisibility(true, starView);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewFinderUtils.setViewVisibility(false, starView);
        userView.setStarCount(starCount);
        // -1 marks a star that is not the last one sent
        if (-1 != sendStarCount) {
            // The user view receives the full sent count and plays one sent-star animation for the
            // whole batch.
            userView.showSendStarAnimation(sendStarCount);
        }
        if (callback != null) {
            callback.success(null);
        }
    }
}
