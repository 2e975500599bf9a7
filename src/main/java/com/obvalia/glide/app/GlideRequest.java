/*
 * Narrows the return type of the RequestBuilder methods it overrides to GlideRequest, so chained
 * calls keep this type without casts at the call site. Each override forwards to the parent and
 * casts the result. The cast holds because the parent returns either this builder or, when
 * auto-clone is on, a clone of it, and cloning keeps the runtime class. GlideRequests.as creates
 * new instances, and getDownloadOnlyRequest re-types an existing builder into a File request. The
 * resource type is erased to Object, so nothing checks at compile time what the request decodes
 * into.
 */
package com.obvalia.glide.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * A {@link RequestBuilder} whose option methods return this type so calls can be chained.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * Re-typing constructor: the new builder takes its settings from other but decodes into
     * resourceClass. getDownloadOnlyRequest relies on it to turn this builder into a File request.
     */
    GlideRequest(Class<Object> resourceClass, RequestBuilder other) {
        super(resourceClass, other);
    }

    /**
     * Builds a fresh request bound to requestManager, whose lifecycle then governs the loads
     * started from it; in this code the caller is GlideRequests.as.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<Object> resourceClass,
                 Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * The parent uses this for its download-only calls. The result keeps this builder's model and
     * options but targets File, and DOWNLOAD_ONLY_OPTIONS is applied last so it wins over earlier
     * settings. File.class goes through the raw Class type because Class<File> cannot be cast
     * straight to Class<Object>.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected GlideRequest getDownloadOnlyRequest() {
        return new GlideRequest((Class<Object>) (Class) File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Merges requestOptions into this builder; settings present in requestOptions replace earlier
     * ones, so the order of apply calls decides which value wins.
     */
    @Override
    public GlideRequest apply(BaseRequestOptions requestOptions) {
        return (GlideRequest) super.apply(requestOptions);
    }

    @Override
    public GlideRequest addListener(RequestListener listener) {
        return (GlideRequest) super.addListener(listener);
    }

    /**
     * After this call, option methods return a modified copy instead of changing the builder in
     * place, so callers must keep using the returned value. The casts in the other overrides still
     * hold because a clone keeps this class.
     */
    @Override
    public GlideRequest autoClone() {
        return (GlideRequest) super.autoClone();
    }

    @Override
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public GlideRequest centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @Override
    public GlideRequest circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    @Override
    public GlideRequest decode(Class<?> clazz) {
        return (GlideRequest) super.decode(clazz);
    }

    @Override
    public GlideRequest disallowHardwareConfig() {
        return (GlideRequest) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    @Override
    public GlideRequest dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    @Override
    public GlideRequest encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    @Override
    public GlideRequest encodeQuality(int quality) {
        return (GlideRequest) super.encodeQuality(quality);
    }

    /**
     * Request started only if the main load fails; it carries its own options and does not inherit
     * this builder's.
     */
    @Override
    public GlideRequest error(RequestBuilder request) {
        return (GlideRequest) super.error(request);
    }

    @Override
    public GlideRequest error(Object resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * Shown when the model passed to load is null; without a fallback, Glide shows the error
     * placeholder instead.
     */
    @Override
    public GlideRequest fallback(int resourceId) {
        return (GlideRequest) super.fallback(resourceId);
    }

    @Override
    public GlideRequest fallback(Drawable drawable) {
        return (GlideRequest) super.fallback(drawable);
    }

    @Override
    public GlideRequest error(int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @Override
    public GlideRequest error(Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @Override
    public GlideRequest fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    @Override
    public GlideRequest format(DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    @Override
    public GlideRequest frame(long frameTimeMicros) {
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    @Override
    public GlideRequest listener(RequestListener listener) {
        return (GlideRequest) super.listener(listener);
    }

    @Override
    public GlideRequest load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    /**
     * Catch-all for models without a typed overload. Glide chooses how to fetch the model from its
     * registered model loaders when the load runs, so an unsupported model fails only at that
     * point.
     */
    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * After locking, further option changes fail instead of altering a builder that may be shared;
     * combine with autoClone to get copies instead.
     */
    @Override
    public GlideRequest lock() {
        return (GlideRequest) super.lock();
    }

    /**
     * With true, the load completes from the memory or disk cache or else fails; no fetch from the
     * source is made.
     */
    @Override
    public GlideRequest onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public GlideRequest optionalTransform(Transformation transformation) {
        return (GlideRequest) super.optionalTransform(transformation);
    }

    @Override
    public <T> GlideRequest optionalTransform(
            Class<T> resourceClass, Transformation transformation) {
        return (GlideRequest) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Fixes the decode size instead of measuring the target: override(300, 200) decodes for a 300
     * by 200 box whatever the view size.
     */
    @Override
    public GlideRequest override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Square shorthand: override(200) behaves as override(200, 200).
     */
    @Override
    public GlideRequest override(int size) {
        return (GlideRequest) super.override(size);
    }

    @Override
    public GlideRequest placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest placeholder(Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    /**
     * The raw Option parameter removes the compile-time check that value matches the option's
     * type. A later set for the same Option replaces the earlier value.
     */
    @Override
    public <T> GlideRequest set(Option option, T value) {
        return (GlideRequest) super.set(option, value);
    }

    /**
     * Key mixed into the cache key, so changing it forces a fresh load for the same model.
     */
    @Override
    public GlideRequest signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    /**
     * Scales the target size before decoding. Glide accepts only values from 0 to 1, so 0.5 on a
     * 400 by 300 target decodes for 200 by 150.
     */
    @Override
    public GlideRequest sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequest theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public GlideRequest timeout(int value) {
        return (GlideRequest) super.timeout(value);
    }

    @Override
    public GlideRequest transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    @Override
    public <T> GlideRequest transform(Class<T> resourceClass,
                                      Transformation transformation) {
        return (GlideRequest) super.transform(resourceClass, transformation);
    }

    /**
     * Combines the transformations, applied in the given order, into one transformation that
     * replaces any set earlier instead of adding to it.
     */
    @Override
    @SuppressWarnings({"unchecked", "varargs"})
    public GlideRequest transform(Transformation... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    @Deprecated
    public GlideRequest transforms(Transformation... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    @Override
    public GlideRequest transition(TransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    @Override
    public GlideRequest useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideRequest useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceThreadPool) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceThreadPool);
    }

    /**
     * Returns a copy that can take further options without changing this builder.
     */
    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    @SafeVarargs
    @SuppressWarnings({"unchecked"})
    public final GlideRequest thumbnail(RequestBuilder... requests) {
        return (GlideRequest) super.thumbnail(requests);
    }

    @Override
    @Deprecated
    public GlideRequest thumbnail(float sizeMultiplier) {
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    /**
     * Same as the varargs overload, with the thumbnail requests given as a list.
     */
    @Override
    public GlideRequest thumbnail(List<RequestBuilder> requests) {
        return (GlideRequest) super.thumbnail(requests);
    }

    /**
     * Single thumbnail request run in parallel with the main load; its options are its own and are
     * not copied from this builder.
     */
    @Override
    public GlideRequest thumbnail(RequestBuilder request) {
        return (GlideRequest) super.thumbnail(request);
    }
}
