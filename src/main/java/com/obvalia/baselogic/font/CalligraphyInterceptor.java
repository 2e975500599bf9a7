package com.obvalia.baselogic.font;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

/**
 * Gives every inflated text view the configured font from the assets: the one its layout names
 * through the font attribute when loading from XML is on, else the default one.
 */
public class CalligraphyInterceptor implements Interceptor {
    private final CalligraphyConfig mConfig;
    private final Map<String, Typeface> mTypefaces = new HashMap<>();

    public CalligraphyInterceptor(CalligraphyConfig config) {
        mConfig = config;
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        if (view instanceof TextView) {
            String fontPath = null;
            if (mConfig.isLoadFontFromXml() && mConfig.getAttrId() != 0 && result.attrs() != null) {
                TypedArray a = result.context().obtainStyledAttributes(result.attrs(), new int[]{mConfig.getAttrId()});
                fontPath = a.getString(0);
                a.recycle();
            }
            if (TextUtils.isEmpty(fontPath)) {
                fontPath = mConfig.getFontPath();
            }
            if (mConfig.getFontMapper() != null && fontPath != null) {
                fontPath = mConfig.getFontMapper().map(fontPath);
            }
            Typeface typeface = load(result.context().getAssets(), fontPath);
            if (typeface != null) {
                ((TextView) view).setTypeface(typeface);
            }
        }
        return result;
    }

    private synchronized Typeface load(android.content.res.AssetManager assets, String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            return null;
        }
        if (!mTypefaces.containsKey(fontPath)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(assets, fontPath);
            } catch (RuntimeException e) {
                // A missing font file leaves the view's own typeface.
            }
            mTypefaces.put(fontPath, typeface);
        }
        return mTypefaces.get(fontPath);
    }
}
