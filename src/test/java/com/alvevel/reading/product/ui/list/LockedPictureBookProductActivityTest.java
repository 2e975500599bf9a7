package com.alvevel.reading.product.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import app.router.PageRouter;

import cn.cydevex.ui.widget.queryview.QueryGridView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Locked picture books: a sign-in-locked book opens the unlock alert; unlocking asks the server, then opens the book; the explain page titles its locked books. */
@RunWith(RobolectricTestRunner.class)
public class LockedPictureBookProductActivityTest {

    private static final String FROG = "{\"ret\":1,\"data\":{\"ext\":{\"bookinfos\":[{\"bookid\":88,\"title\":\"Frog\"}],"
            + "\"lockinfos\":[{\"bookid\":88,\"status\":1}]},\"ent\":{\"more\":0,\"items\":[{\"productid\":501,\"bookid\":88}]}}}";

    @Test
    public void signInLockedBookIsUnlockedByTheServerAndOpened() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(
                "/ugc/picturebook/product/explain/lock/status/list", FROG,
                "/ugc/picturebook/unlock", "{\"ret\":1,\"data\":{}}")) {
            LockedPictureBookProductActivity locked = Robolectric.buildActivity(LockedPictureBookProductActivity.class).setup().visible().get();
            GridView grid = (GridView) ((QueryGridView) locked.findViewById(ViewIds.gridView)).getRefreshableView();
            ListAdapter products = ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
            AppUnderTest.await(() -> products.getCount() == 1 ? true : null);

            products.getView(0, null, grid).performClick();
            locked.getWindow().getDecorView().findViewById(ViewIds.vgContainer).performClick();
            Intent opened = AppUnderTest.nextStarted(locked);
            // The list is asked again beside the book's opening.
            AppUnderTest.await(() -> server.requests().stream().filter(r -> r.getPath().contains("/lock/status/list")).count() >= 2 ? true : null);

            JSONObject body = new JSONObject(AppUnderTest.body(server, "/ugc/picturebook/unlock"));
            assertEquals(88, body.getLong("bookid"));
            assertEquals(1, body.getInt("action"));
            assertEquals(PictureBookPagesActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue(server.requests().stream().filter(r -> r.getPath().contains("/lock/status/list")).count() >= 2);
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
