package com.obvalia.glide.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;
import com.obvalia.glide.tranform.CircleBorderTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The loaders' options become Glide request options: placeholder, circle crop with a border. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideImageLoaderTest {

    @Test
    public void circleWithBorderAndPlaceholderReachTheRequest() {
        ImageOptions options = new ImageOptions();
        options.setPlaceHolderResId(7);
        options.setCircle(true);
        ImageOptions.BorderOptions border = new ImageOptions.BorderOptions();
        border.setBorderWidth(2);
        options.setBorder(border);

        RequestOptions request = GlideImageLoader.INSTANCE.getRequestOptions(RuntimeEnvironment.getApplication(), options);

        assertEquals(7, request.getPlaceholderId());
        assertTrue(request.isTransformationSet());
        assertEquals(new CircleBorderTransformation(2, 0), request.getTransformations().get(Bitmap.class));
    }
}
