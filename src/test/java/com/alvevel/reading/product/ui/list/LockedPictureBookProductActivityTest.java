package com.alvevel.reading.product.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import cn.cydevex.ui.widget.queryview.QueryGridView;

import classroomtest.AppUnderTest;

import com.alvevel.reading.ViewIds;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Locked picture books: a sign-in-locked book opens the unlock alert; unlocking asks the server, then opens the book. */
@RunWith(RobolectricTestRunner.class)
public class LockedPictureBookProductActivityTest {

    @Test
    public void signInLockedBookIsUnlockedByTheServerAndOpened() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(
                "/ugc/picturebook/product/explain/lock/status/list", "{\"ret\":1,\"data\":{\"ext\":{\"bookinfos\":[{\"bookid\":88,\"title\":\"Frog\"}],"
                        + "\"lockinfos\":[{\"bookid\":88,\"status\":1}]},\"ent\":{\"more\":0,\"items\":[{\"productid\":501,\"bookid\":88}]}}}",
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
}
