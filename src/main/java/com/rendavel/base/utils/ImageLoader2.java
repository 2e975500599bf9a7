/*
 * Wraps Glide to load images, GIFs, circular or rounded crops and video frames into views, sends
 * Lottie animations to the view's own URL loader, and fetches a bitmap copy for a callback.
 * canLoad walks a context's wrapper chain to find its Activity and refuses loads once that
 * Activity is finishing or destroyed. getBitMapFromUrl keeps each pending CustomTarget in a map
 * keyed by its Activity until the target delivers or is cleared. The register and unregister
 * helpers do all access to that map while holding its lock.
 */
package com.rendavel.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.resources4.DrawableIds;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvevel.business.adsdk.data.MaterialType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader2 {

    /**
     * Receives a separate copy of the decoded bitmap, and only while the requesting Activity is
     * neither finishing nor destroyed.
     */
    public interface BitmapCallback{
        void onGetBitmapBack(Bitmap bitmap);
    }

    /**
     * Keys are held weakly, so an Activity that is garbage collected drops its entry; the lists
     * hold their targets strongly for as long as the key is alive.
     */
    private static final Map<Activity, List<CustomTarget>> BITMAP_TARGETS = new WeakHashMap<>();


    /**
     * 从注册表中移除该 Activity 下的加载目标
     */
    static void releaseBitmapTarget(Activity activity, CustomTarget target) {
        unregisterBitmapTarget(activity, target);
    }


    /**
     * 判断 Context 所属的 Activity 是否仍可加载
     * @return 是否可以进行加载
     */
    public static boolean canLoad(Context context) {
        // An application or service context has no Activity in its chain, so it yields null and
        // loading is allowed.
        Activity activity = getActivity(context);
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }


    private static Activity getActivity(Context context) {
        // Unwraps one ContextWrapper layer per pass until an Activity turns up; a null base
        // context is not a ContextWrapper, so the loop ends and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would otherwise loop forever.
            if (baseContext == context) {
                break;
            }
            context = baseContext;
        }
        return null;
    }

    public static void getBitMapFromUrl(Activity activity,String url,ImageLoader2.BitmapCallback callback) {
        // The reference is read back at once, so activity is still the same strong reference; only
        // the finishing or destroyed check below decides whether to load.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        activity = activityWeakReference.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final Activity finalActivity = activity;
        CustomTarget<Bitmap> bitmapTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Unregistering comes first, so the registry entry goes away even when the
                // callback is skipped.
                releaseBitmapTarget(finalActivity, this);
                if (callback != null && !bitmap.isRecycled() && !finalActivity.isFinishing() && !finalActivity.isDestroyed()) {
                    // Copies with the source config, or ARGB_8888 when that config is null,
                    // keeping mutability; if the copy returns null, the original bitmap is passed
                    // instead.
                    Bitmap bm = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, bitmap.isMutable());
                    callback.onGetBitmapBack(bm != null ? bm : bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                releaseBitmapTarget(finalActivity, this);
            }
        };
        // Registration happens before into(), because a cached result can arrive during into() and
        // unregister must then find the target already in the list.
        registerBitmapTarget(finalActivity, bitmapTarget);
        Glide.with(finalActivity).asBitmap().load(url).into(bitmapTarget);
    }

    /**
     * 加载图片  各个类型
     */
    public static void loadAllTypeImg(Context context, String url, LottieAnimationView target, MaterialType materialType){
        // url must not be null, because isEmpty is called on it; an empty url loads nothing.
        if (!canLoad(context)) {
            return;
        }
        if(url.isEmpty()){
            return;
        }
        // IMAGE goes through Glide with placeholder and error images, ANIMATION lets Lottie fetch
        // the URL itself, and every other type is loaded as a GIF.
        switch (materialType){
            case IMAGE:
                loadImg(context,url, target);
                break;
            case ANIMATION:
                target.setAnimationFromUrl(url);
                break;
            default:
                loadGif(context,url,target);
                break;
        }
    }

    /**
     * 加载图片
     */
    public static void loadCornerPic(Context context, String url, ImageView target, int radius) {

        // There is no canLoad check here; the memory cache is skipped, so each call decodes again
        // from the disk cache or the network.
        RequestOptions options = setRoundCoroners(radius);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(DrawableIds.default_loading_pic)).error(DrawableIds.default_loading_error_pic)).apply(options).into(target);
    }

    public static void loadGif(Context context, String url, ImageView target) {
        // RESOURCE caches only the decoded result on disk, not the original bytes.
        if (!canLoad(context)) {
            return;
        }
        ((RequestBuilder) Glide.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(target);

    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, String url, ImageView target) {
        ((RequestBuilder)((RequestBuilder) Glide.with(context).load(url).placeholder(DrawableIds.default_loading_pic)).error(DrawableIds.default_loading_error_pic)).into(target);
    }

    /**
     * 加载圆形图片
     */
    public static void loadRoundPic(Context context, String url, ImageView target) {
        // No placeholder or error image is set, so the view keeps its current drawable until the
        // load finishes.
        RequestOptions options=RequestOptions.circleCropTransform();
        Glide.with(context).load(url).apply(options).into(target);
    }



    /**
     * The caller supplies the placeholder and error drawable resource ids.
     */
    public static void loadRoundPic(Context context, String url, ImageView target, int placeholder, int error) {
        RequestOptions options=RequestOptions.circleCropTransform();
        ((RequestBuilder)((RequestBuilder)((RequestBuilder) Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(placeholder)).error(error)).apply(options).into(target);
    }

    public static void loadVideoFrame(Context context, String url,ImageView target,long second){
        Object pathUrl = url;
        // 转换本地路径
        if (url != null && !(url.startsWith("http://") || url.startsWith("https://"))) {
            pathUrl = Uri.fromFile(new File(url));
        }
        // Glide reads the frame time in microseconds, so second is passed through unchanged: for
        // example, 1000000 selects the frame at one second.
        Glide.with(context)
                .asBitmap()
                .load(pathUrl)  // 为本地图片路径或者视频路径时为转化后的本地路径
                .apply(new RequestOptions().frame(second).diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(target);

    }

    public static void loadVideoFrame(Context context, String url,ImageView target,long second,int radius){
        Object pathUrl = url;
        // 转换本地路径
        if (url != null && !(url.startsWith("http://") || url.startsWith("https://"))) {
            pathUrl = Uri.fromFile(new File(url));

        }
        // The second apply adds the frame and disk-cache settings on top of the crop-and-round
        // transform from the first.
        Glide.with(context)
                .asBitmap()
                .load(pathUrl)  // 为本地图片路径或者视频路径时为转化后的本地路径
                .apply(setRoundCoroners(radius))
                .apply(new RequestOptions().frame(second).diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(target);

    }


    /**
     * The two transformations run in the order given, and radius goes to RoundedCorners.
     */
    public static RequestOptions setRoundCoroners(int radius){
        // Glide treats the RoundedCorners radius as pixels, so corners are cut after
        // center-cropping to the target size.
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(radius));
    }

    private static void registerBitmapTarget(Activity activity, CustomTarget target) {
        // Each list is created the first time its Activity registers a target; every call appends,
        // since each target object is new.
        synchronized (BITMAP_TARGETS) {
            List<CustomTarget> targets = BITMAP_TARGETS.get(activity);
            if (targets == null) {
                targets = new ArrayList<>();
                BITMAP_TARGETS.put(activity, targets);
            }
            targets.add(target);
        }
    }

    private static void unregisterBitmapTarget(Activity activity, CustomTarget target) {
        synchronized (BITMAP_TARGETS) {
            List<CustomTarget> targets = BITMAP_TARGETS.get(activity);
            if (targets == null) {
                return;
            }
            // Removing the last target also drops the key, so the map never keeps an empty list.
            targets.remove(target);
            if (targets.isEmpty()) {
                BITMAP_TARGETS.remove(activity);
            }
        }
    }

}
