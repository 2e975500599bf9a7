package com.obvalia.baselogic.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

// Shrinks pages towards MIN_SCALE as they move away from the centre.
public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View view, float position) {
        // Position 0 is the centred page and 1 or -1 a direct neighbour.
        if (position >= -1.0f && position <= 1.0f) {
            // Scale falls linearly from 1.0 at the centre to 0.8 one page away; position 0.5 gives
            // 0.5 * 0.2 + 0.8 = 0.9.
            float scale = ((1.0f - Math.abs(position)) * 0.19999999f) + MIN_SCALE;
            view.setScaleX(scale);
            if (position > 0.0f) {
                // Side pages move about two pixels towards the centre. At exactly 0 the
                // translation is left as it was.
                view.setTranslationX(-(scale * 2.0f));
            } else if (position < 0.0f) {
                view.setTranslationX(2.0f * scale);
            }
            view.setScaleY(scale);
            return;
        }
        // Pages more than one width away on either side stay at the minimum size.
        view.setScaleX(MIN_SCALE);
        view.setScaleY(MIN_SCALE);
    }
}
