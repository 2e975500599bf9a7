/*
 * Plays chains of view animations loaded from resources, starting each next step from the previous
 * step's end callback. Each method builds a list of Animation objects and one listener that finds
 * the finished animation's index in that list, attaches itself to the next entry and starts it on
 * the same view. startPromptAnimation loops its two-step chain for a given number of passes.
 * transactionAnimationStar waits for the view's first sized layout, runs six steps, then a
 * combined rotate-and-move toward a target point.
 */
package com.rendavel.classroom.base.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import app.layout.AnimResources;

/**
 * 播放星星动画帮助类
 */
public class StarAnimationHelper {

    /**
     * Plays three animations one after another on the view with no callback, and the chain stops
     * silently after the third.
     */
    public static void scaleAnimationStar(Context context, final View imvGloriaStar) {
        final List<Animation> animations = new ArrayList<Animation>();
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_8));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_9));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_10));
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The finished animation is found by identity, which works because each loaded
                // Animation is a separate object; after index 2, index + 1 equals the size and
                // nothing more starts.
                int index = animations.indexOf(animation);
                if (index + 1 < animations.size()) {
                    animations.get(index + 1).setAnimationListener(this);
                    imvGloriaStar.startAnimation(animations.get(index + 1));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animations.get(0).setAnimationListener(listener);
        imvGloriaStar.startAnimation(animations.get(0));
    }

    /**
     * Plays the two prompt animations in order, repeating the pair nRepeatTime times in total, so
     * a count of 0 or 1 gives one pass; a null context or view returns before anything is loaded.
     */
    public static void startPromptAnimation(Context context, final View viewToAnimation, int nRepeatTime) {
        if (null == context || null == viewToAnimation) {
            return;
        }
        final int repeatTime = nRepeatTime;
        final List<Animation> animations = new ArrayList<Animation>();
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_prompt));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_prompt2));
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            // Counts passes, starting at 1 for the pass begun below; it lives in the listener, so
            // each call has its own counter.
            private int animationTime = 1;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int index = animations.indexOf(animation);
                int nextIndex = index + 1;
                // Example with repeatTime 2: the second animation ends, nextIndex is 2 and 1 < 2,
                // so the count becomes 2 and play wraps to index 0; at the next end of the second
                // animation the count is not below 2, so nextIndex stays 2.
                if (nextIndex >= animations.size() && animationTime < repeatTime) {
                    animationTime += 1;
                    nextIndex = 0;
                }
                // Stops only at the end of a pass when no passes remain, so the last pass plays
                // the whole list.
                if (nextIndex >= animations.size()) {
                    return;
                }
                animations.get(nextIndex).setAnimationListener(this);
                viewToAnimation.startAnimation(animations.get(nextIndex));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        animations.get(0).setAnimationListener(listener);
        viewToAnimation.startAnimation(animations.get(0));
    }

    /**
     * Moves the star toward desPoint after a six-step intro; the caller's listener hears start,
     * end and repeat only of the final rotate-and-move set, not of the intro steps.
     */
    public static void transactionAnimationStar(final Context context, final Point desPoint, final ImageView imvGloriaStar, final Animation.AnimationListener listener) {
        imvGloriaStar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A zero width means the view is not measured yet, so the listener stays
                // registered and waits for a later layout pass.
                if (imvGloriaStar.getWidth() == 0) {
                    //getWidth 返回是View的宽，而不是ImageView中Bitmap的宽
                    return;
                }

                // Unregistering first makes the sequence start only once;
                // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older releases
                // use the older method name.
                if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.JELLY_BEAN)) {
                    imvGloriaStar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    imvGloriaStar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                final List<Animation> animations = new ArrayList<Animation>();
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_1));
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_2));
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_3));
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_4));
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_5));
                animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_6));
                Animation starRotateAnimation = AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_7);
                //计算移动距离
                float desX = desPoint.x - imvGloriaStar.getWidth() / 2;
                float desY = desPoint.y - imvGloriaStar.getHeight() / 2;
                // desX and desY put the view's centre on desPoint, which is compared with getLeft
                // and getTop and so is in the parent's coordinates; the halves use integer
                // division. Example: desPoint (500, 300), a 100×60 view at left 50, top 40 gives
                // desX 450, desY 270, deltaX 400, deltaY 230.
                float deltaX = desX - imvGloriaStar.getLeft();
                float deltaY = desY - imvGloriaStar.getTop();
                Animation animationTranslate = new TranslateAnimation(0, deltaX, 0, deltaY);
                animationTranslate.setDuration(800);
                // false lets the rotation keep its own interpolator; the move lasts 800 ms while
                // the rotation's timing comes from its resource.
                final AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(starRotateAnimation);
                animationSet.addAnimation(animationTranslate);
                // The listener named inside is the method parameter, because the local listener of
                // the same name is declared further down.
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (listener != null) {
                            listener.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        if (listener != null) {
                            listener.onAnimationRepeat(animation);
                        }
                    }
                });

                Animation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the sixth intro step the set starts, which is the first point at
                        // which the caller's listener is called.
                        int index = animations.indexOf(animation);
                        if (index + 1 < animations.size()) {
                            animations.get(index + 1).setAnimationListener(this);
                            imvGloriaStar.startAnimation(animations.get(index + 1));
                        } else {
                            imvGloriaStar.startAnimation(animationSet);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                animations.get(0).setAnimationListener(listener);
                imvGloriaStar.startAnimation(animations.get(0));

            }
        });
    }

    /**
     * Plays the six intro animations in order and forwards start and repeat of every step to
     * callback, so its start fires six times, while its end fires only after the last step.
     */
    public static void scaleAnimationStar(Context context, final View imvGloriaStar,
                                          final Animation.AnimationListener callback) {
        final List<Animation> animations = new ArrayList<Animation>();
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_1));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_2));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_3));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_4));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_5));
        animations.add(AnimationUtils.loadAnimation(context, AnimResources.anim_gloria_star_6));

        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (null != callback) {
                    callback.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int index = animations.indexOf(animation);
                if (index + 1 < animations.size()) {
                    animations.get(index + 1).setAnimationListener(this);
                    imvGloriaStar.startAnimation(animations.get(index + 1));
                } else {
                    if (null != callback) {
                        callback.onAnimationEnd(animation);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (null != callback) {
                    callback.onAnimationRepeat(animation);
                }
            }
        };
        animations.get(0).setAnimationListener(listener);
        imvGloriaStar.startAnimation(animations.get(0));
    }

}
