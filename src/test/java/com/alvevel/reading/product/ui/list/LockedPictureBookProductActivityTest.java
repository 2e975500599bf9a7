package com.alvevel.reading.product.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Locked picture books: on the explain page a sign-in-locked book opens the unlock alert; unlocking asks the server, then opens the book; the page titles its locked books. */
@RunWith(RobolectricTestRunner.class)
public class LockedPictureBookProductActivityTest {

    private static final String FROG = "{\"ret\":1,\"data\":{\"ext\":{\"bookinfos\":[{\"bookid\":88,\"title\":\"Frog\"}],"
            + "\"lockinfos\":[{\"bookid\":88,\"status\":1}]},\"ent\":{\"more\":0,\"items\":[{\"productid\":501,\"bookid\":88}]}}}";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signInLockedBookIsUnlockedByTheServerAndOpened() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/picturebook/product/explain/lock/status/list", FROG,
                "/ugc/picturebook/unlock", "{\"ret\":1,\"data\":{}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/picturebook/reading/picturebook/main", new JsonMap());
            PictureBookExplainActivity explain = StartRunner.open(PictureBookExplainActivity.class);
            GridView locked = explain.findViewById(ViewIds.gv_locked_picture_book);
            AppUnderTest.tap(AppUnderTest.await(() -> locked.getChildCount() == 1 ? locked.getChildAt(0) : null));

            // the alert lies over the dimmed screen; a finger on its words "Unlock" unlocks
            ViewGroup decor = (ViewGroup) explain.getWindow().getDecorView();
            TextView unlock = AppUnderTest.await(() -> decor.findViewById(ViewIds.tvUnlock) != null && !decor.isLayoutRequested()
                    ? (TextView) decor.findViewById(ViewIds.tvUnlock) : null);
            assertEquals(explain.getString(R.string.unlock_sign_in), unlock.getText().toString());
            AppUnderTest.png(decor, "picture-book-unlock");
            AppUnderTest.tap(unlock);
            Intent opened = AppUnderTest.nextStarted(explain);

            JSONObject body = new JSONObject(AppUnderTest.body(server, "/ugc/picturebook/unlock"));
            assertEquals(88, body.getLong("bookid"));
            assertEquals(1, body.getInt("action"));
            assertEquals(PictureBookPagesActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void explainPageTitlesItsLockedBooks() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/picturebook/product/explain/lock/status/list", FROG)) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/picturebook/reading/picturebook/main", new JsonMap());
            PictureBookExplainActivity explain = StartRunner.open(PictureBookExplainActivity.class);
            String title = explain.getString(R.string.explain_picturebook_locked);
            // the locked books' section, shown as there are some, holds its title
            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(explain.getWindow().getDecorView()).contains(title) ? true : null));
            AppUnderTest.png(explain.getWindow().getDecorView(), "picture-book-explain");
        }
    }
}
