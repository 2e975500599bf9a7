/*
 * A Glide RequestManager that makes the builders it creates GlideRequests and stores default
 * options as GlideOptions. The parent's asBitmap, asDrawable, asGif, asFile, downloadOnly,
 * download and load all build their builder through as(), which is overridden here, so the casts
 * in their overrides succeed. The other overrides only narrow return types for chaining.
 */
package com.obvalia.glide.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestManager} whose requests are {@link GlideRequest}s and whose
 * request options are always stored as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide,
                         Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The raw Class cast drops ResourceType because GlideRequest is declared over Object, so
     * callers get no compile-time check that later targets match resourceClass.
     */
    @Override
    public <ResourceType> GlideRequest as(Class<ResourceType> resourceClass) {
        return new GlideRequest(glide, this, (Class) resourceClass, context);
    }

    /**
     * Listener added to every request this manager starts, alongside any per-request listeners.
     */
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * Overrides do not inherit synchronized, so it is declared again here and on clearOnStop and
     * setDefaultRequestOptions to keep these calls locked on the manager. This method merges into
     * the current defaults, while setDefaultRequestOptions replaces them.
     */
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    /**
     * Makes the manager clear its requests, not just pause them, when its lifecycle stops.
     */
    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    @Override
    public GlideRequest download(Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    public GlideRequest downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Options reaching this hook are stored as GlideOptions. An instance already of that type is
     * stored as given; anything else has its settings applied onto a new GlideOptions.
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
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

    @Deprecated
    @Override
    public GlideRequest load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest load(byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }
}
