package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvalia.glide.app.AppGlideModuleIml;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor writes for the app's {@code @GlideModule}
 * ({@link AppGlideModuleIml}): kotlinc runs no annotation processor, so it is written here. Glide
 * looks it up by this name and hands every call on to the app's module. No generated request
 * manager (GlideRequests is left out), so Glide's own is used.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModuleIml appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AppGlideModuleIml();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
