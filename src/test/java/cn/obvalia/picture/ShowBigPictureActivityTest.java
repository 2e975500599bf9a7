package cn.obvalia.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import classroomtest.AppUnderTest;

import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** The big viewer opens at the asked picture with its pictures fragment and no loading animation; back returns no selection and no send. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowBigPictureActivityTest {

    @Test
    public void viewerOpensAtTheIndexAndBackReturnsNothingSelected() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowBigPictureActivity.open(host, new ArrayList<>(Arrays.asList("http://img/1.jpg", "http://img/2.jpg")), 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(1, ((ShowBigPictureOption) started.getSerializableExtra("options")).getCurrentIndex());

        ShowBigPictureActivity viewer = Robolectric.buildActivity(ShowBigPictureActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer) instanceof ShowBigPictureFragment);
        // nothing to pick: the top and bottom bars hide with their send button and pick box
        AppUnderTest.png(viewer.getWindow().getDecorView(), "big-picture");
        assertFalse(viewer.findViewById(R.id.bnSend).isShown());
        assertFalse(viewer.findViewById(R.id.checkBox).isShown());
        // the base screen's loading frame, which no screen of this kind shows, stays hidden with its animation
        assertFalse(viewer.findViewById(com.rendavel.syvetor.R.id.loadingView).isShown());
        // its only close says its word
        assertTrue(AppUnderTest.isWord(((ImageView) viewer.findViewById(R.id.imvClose)).getDrawable()));

        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertFalse(shadowOf(viewer).getResultIntent().getBooleanExtra("send", true));
    }

    /** A viewer open() started, turned to landscape: the recreated viewer still shows its pictures at the asked one. */
    @Test
    public void turnedViewerStillShowsItsPictures() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowBigPictureActivity.open(host, new ArrayList<>(Arrays.asList("http://img/1.jpg", "http://img/2.jpg")), 1);
        ActivityController<ShowBigPictureActivity> viewer = Robolectric.buildActivity(ShowBigPictureActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        RuntimeEnvironment.setQualifiers("+land");
        viewer.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = viewer.get().getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer).requireView().findViewById(R.id.viewPager);
        AppUnderTest.png(viewer.get().getWindow().getDecorView(), "big-picture-turned");
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertTrue(pages.getChildCount() > 0 && pages.getChildAt(0).isShown());
    }

    @Test
    public void pickingViewerShowsItsBackWord() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShowBigPictureActivity.Companion.open(host, new ArrayList<>(Arrays.asList(new Picture("http://img/1.jpg", false))), new ArrayList<>(),
                new ShowBigPictureOption().setSelectAble(true).setTipBlankClose(true), 2);
        ShowBigPictureActivity viewer = Robolectric.buildActivity(ShowBigPictureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView back = viewer.findViewById(R.id.ivBack);
        AppUnderTest.png(viewer.getWindow().getDecorView(), "big-picture-picking");
        assertTrue(back.isShown() && AppUnderTest.isWord(back.getDrawable()));
    }

    /** With the most pictures already picked, a finger on another picture's pick box leaves it unpicked and its box unchecked. */
    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the pick box below the picture's page
    public void pickPastTheLimitLeavesTheBoxUnchecked() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Picture first = new Picture("http://img/1.jpg", false);
        Picture second = new Picture("http://img/2.jpg", false);
        ShowBigPictureActivity.Companion.open(host, new ArrayList<>(Arrays.asList(first, second, new Picture("http://img/3.jpg", false))),
                new ArrayList<>(Arrays.asList(first, second)),
                new ShowBigPictureOption().setSelectAble(true).setMaxSelectCount(2).setCurrentIndex(2), 2);
        ShowBigPictureActivity viewer = Robolectric.buildActivity(ShowBigPictureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = viewer.findViewById(R.id.checkBox);
        assertTrue(box.isShown() && !box.isChecked() && AppUnderTest.inWindow(box).bottom <= viewer.getWindow().getDecorView().getHeight());

        AppUnderTest.tap(box);
        assertFalse(box.isChecked());
    }
}
