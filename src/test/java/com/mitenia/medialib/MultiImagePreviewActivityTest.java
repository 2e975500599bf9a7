package com.mitenia.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The homework preview pages through every picture it is given, and the back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MultiImagePreviewActivityTest {

    @Test
    public void pagesThroughEveryPictureAndBackCloses() throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImagePreviewActivity.class)
                .putStringArrayListExtra(MultiImagePreviewActivity.KEY_URL_LIST,
                        new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")))
                .putExtra(MultiImagePreviewActivity.KEY_START_INDEX, 7);
        MultiImagePreviewActivity activity =
                Robolectric.buildActivity(MultiImagePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView pages = activity.findViewById(ViewIdResources.recyclerView);
        assertEquals(3, pages.getAdapter().getItemCount());

        activity.findViewById(ViewIdResources.button_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
