package cn.obvalia.picture.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.create.MomentsCreateActivity;
import cn.obvalia.picture.R;
import cn.cydevex.ui.widget.queryview.QueryGridView;
import cn.obvalia.picture.model.SelectLocalPictureOption;
import cn.obvalia.picture.model.SelectRemotePictureOption;
import cn.obvalia.picture.remote.SelectRemotePicturesActivity;

import com.app.log.JsonMap;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.EventTypePicture;
import com.obvalia.talk.baseservice.picture.Picture;
import com.velraria.utils.EventMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/** The picture pickers hand the picked pictures back to the screen that opened them (local gallery, remote album). */
@RunWith(RobolectricTestRunner.class)
public class SelectLocalPicturesActivityTest {

    private final List<String> photos = new ArrayList<>();
    private Activity host;

    /** The gallery: two pictures on disk in bucket 3, newest first once sorted. */
    public static class Gallery extends ContentProvider {
        static List<String> paths;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < paths.size(); i++) {
                rows.addRow(new Object[]{i + 1, paths.get(i), 100 + i, 3, "Camera", "image/jpeg"});
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A screen waiting for the picked paths. */
    public static class Subscriber {
        final List<EventMessage> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            posted.add(message);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = StartRunner.signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        for (String name : new String[]{"old.jpg", "new.jpg"}) {
            File file = new File(app.getFilesDir(), name);
            file.createNewFile();
            photos.add(file.getPath());
        }
        Gallery.paths = photos;
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Gallery.class));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the picker as callers do and waits for the gallery in its grid. */
    private SelectLocalPicturesActivity open(SelectLocalPictureOption option) throws Exception {
        SelectLocalPicturesActivity.open(host, option, 5);
        SelectLocalPicturesActivity picker = Robolectric.buildActivity(SelectLocalPicturesActivity.class,
                AppUnderTest.await(shadowOf(host)::getNextStartedActivityForResult).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.viewPictures);
        AppUnderTest.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 ? true : null);
        return picker;
    }

    private static void tap(SelectLocalPicturesActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.viewPictures);
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<Picture> handedBack(SelectLocalPicturesActivity picker) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (List<Picture>) shadowOf(picker).getResultIntent().getSerializableExtra("pics");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureIsHandedBackToTheCaller() throws Exception {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.mSelectCount = 1;
        option.bNeedConfirmSelect = false;
        option.bShowCamera = false;
        SelectLocalPicturesActivity picker = open(option);
        // no confirming: the bottom bar hides with its confirm button
        AppUnderTest.png(picker.getWindow().getDecorView(), "pick-without-confirm");
        assertFalse(picker.findViewById(R.id.textConform).isShown());

        tap(picker, 0);
        assertTrue(picker.isFinishing());
        List<Picture> picked = handedBack(picker);
        assertEquals(1, picked.size());
        assertEquals(photos.get(1), picked.get(0).getPath());
    }

    @Test
    public void confirmNeedsOnePictureAndSendsEverySelectedOne() throws Exception {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.bShowCamera = false;
        SelectLocalPicturesActivity picker = open(option);
        TextView confirm = picker.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer).getView().findViewById(R.id.textConform);
        assertEquals("OK(0/9)", confirm.getText().toString());

        confirm.performClick();
        assertEquals("Select one pic at least", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        GridView grid = picker.findViewById(R.id.viewPictures);
        for (int i = 0; i < 2; i++) {
            // The selection flag is the item's third child.
            ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(2).performClick();
        }
        assertEquals("OK(2/9)", confirm.getText().toString());
        confirm.performClick();
        assertEquals(2, handedBack(picker).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostsPhotoIsPickedByAFingerOnItsFlag() throws Exception {
        SelectLocalPicturesActivity picker = openFromAPost();
        GridView grid = picker.findViewById(R.id.viewPictures);
        // the camera cell, then the two pictures, each with its flag (the cell's third child) at its top right
        AppUnderTest.tap(AppUnderTest.await(() -> grid.getChildCount() == 3 ? ((ViewGroup) grid.getChildAt(1)).getChildAt(2) : null));
        AppUnderTest.png(picker.getWindow().getDecorView(), "picker-flag-picked");
        assertTrue(((ViewGroup) grid.getChildAt(1)).getChildAt(2).isSelected());
        assertEquals("OK(1/9)", picker.<TextView>findViewById(R.id.textConform).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDragOnThePhotoGridScrollsThePickerToItsConfirm() throws Exception {
        SelectLocalPicturesActivity picker = openFromAPost();
        GridView grid = picker.findViewById(R.id.viewPictures);
        AppUnderTest.await(() -> grid.getChildCount() == 3 ? true : null);
        AppUnderTest.png(picker.getWindow().getDecorView(), "picker-before-drag");
        View catalog = picker.findViewById(R.id.listCatalog);
        assertFalse("the catalog waits for a tap on the title", catalog.isShown());

        AppUnderTest.swipe(grid, -400);
        AppUnderTest.png(picker.getWindow().getDecorView(), "picker-dragged");
        Rect confirm = AppUnderTest.inWindow(picker.findViewById(R.id.textConform));
        assertTrue(confirm.toString(), confirm.bottom <= picker.getWindow().getDecorView().getHeight());
        // a drag down on the catalog's place brings the title back; a tap on it opens the catalog in the window, under the title
        AppUnderTest.swipe(catalog, 400);
        View title = picker.findViewById(R.id.tvCenter);
        assertTrue(AppUnderTest.inWindow(title).toString(), AppUnderTest.inWindow(title).top >= 0);
        AppUnderTest.tap(title);
        AppUnderTest.png(picker.getWindow().getDecorView(), "picker-catalog");
        assertTrue(catalog.isShown());
        Rect list = AppUnderTest.inWindow(catalog), under = AppUnderTest.inWindow(title);
        assertTrue(list + " under " + under, list.top >= under.bottom && list.bottom <= picker.getWindow().getDecorView().getHeight());
    }

    @Test
    public void innerPhotosGoToSubscribersAndBackSendsNothing() throws Exception {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.mType = SelectLocalPictureOption.PictureSelectType.kInnerPhoto;
        option.mSelectCount = 1;
        option.bNeedConfirmSelect = false;
        option.bShowCamera = false;
        Subscriber subscriber = new Subscriber();
        List<EventMessage> posted = subscriber.posted;
        EventBus.getDefault().register(subscriber);
        SelectLocalPicturesActivity picker = open(option);
        tap(picker, 1);
        EventBus.getDefault().unregister(subscriber);

        assertEquals(EventTypePicture.kInnerPhotoSelected, posted.get(0).getEventType());
        assertEquals(List.of(photos.get(0)), posted.get(0).getData());
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());

        option.bNeedConfirmSelect = true;
        SelectLocalPicturesActivity cancelled = open(option);
        cancelled.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer).getView().findViewById(R.id.ivBack).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    @Test
    public void remotePickerReturnsTheTappedPhotoOrALocalOne() throws Exception {
        ArrayList<InnerPhoto> album = new ArrayList<>(List.of(new InnerPhoto("t1", "o1"), new InnerPhoto("t2", "o2")));
        SelectRemotePicturesActivity.open(host, new SelectRemotePictureOption(album), "", 6);
        SelectRemotePicturesActivity remote = Robolectric.buildActivity(SelectRemotePicturesActivity.class,
                AppUnderTest.await(shadowOf(host)::getNextStartedActivityForResult).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) ((QueryGridView) remote.findViewById(R.id.viewPictures)).getRefreshableView();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imvPhoto).performClick();
        Intent result = shadowOf(remote).getResultIntent();
        assertEquals(1, result.getIntExtra(SelectRemotePicturesActivity.K_KEY_SELECTED_PICTURES_POSITION, 0));
        assertEquals("o2", ((InnerPhoto) result.getSerializableExtra(SelectRemotePicturesActivity.K_KEY_SELECTED_PICTURES)).getOriginStr());

        // "Local picture" opens the local picker for request 1001 (its pick comes back at position -1).
        SelectRemotePicturesActivity.open(host, new SelectRemotePictureOption(album).setNeedLocalPhoto(true), "", 6);
        SelectRemotePicturesActivity withLocal = Robolectric.buildActivity(SelectRemotePicturesActivity.class,
                AppUnderTest.await(shadowOf(host)::getNextStartedActivityForResult).intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        withLocal.findViewById(R.id.tvRight).performClick();
        ShadowActivity.IntentForResult local = AppUnderTest.await(shadowOf(withLocal)::getNextStartedActivityForResult);
        assertEquals(SelectLocalPicturesActivity.class.getName(), local.intent.getComponent().getClassName());
        assertEquals(1001, local.requestCode);
    }

    @Test
    public void remotePickerRecreatedOnRotationStillListsTheAlbum() throws Exception {
        ArrayList<InnerPhoto> album = new ArrayList<>(List.of(new InnerPhoto("t1", "o1"), new InnerPhoto("t2", "o2")));
        SelectRemotePicturesActivity.open(host, new SelectRemotePictureOption(album), "", 6);
        ActivityController<SelectRemotePicturesActivity> remote = Robolectric.buildActivity(SelectRemotePicturesActivity.class,
                AppUnderTest.await(shadowOf(host)::getNextStartedActivityForResult).intent).setup();
        remote.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(remote.get().isFinishing());
        GridView grid = (GridView) ((QueryGridView) remote.get().findViewById(R.id.viewPictures)).getRefreshableView();
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** From Home, a finger's tap on the post editor's add cell opens the picker. */
    private static SelectLocalPicturesActivity openFromAPost() throws Exception {
        PageRouter.INSTANCE.openUrl(StartRunner.home(), "/moments/moments/create", new JsonMap());
        GridView photos = StartRunner.open(MomentsCreateActivity.class).findViewById(R.id.gvPhotos);
        AppUnderTest.tap(photos.getChildAt(0).findViewById(R.id.image));
        return StartRunner.open(SelectLocalPicturesActivity.class);
    }
}
