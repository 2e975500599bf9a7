package com.rendavel.onlineclass.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.Effect;
import app.face.EffectCallback;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import com.rendavel.classroom.faceunity.ar.ARControlView;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import devserver.StandInServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import layout.IdResources;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sticker.StickerConfigManager;

/** User video views and AR stickers: the page binds a tile to a user and drives its video; stickers are picked from the panel. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomUserView2Test {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageBindsATileToItsUserAndShowsTheirVideoWhileOnline() throws Exception {
        ClassPage page = new ClassPage();
        page.call("1", "classroom", "setUserView", "{\"uid\":7,\"location\":{\"left\":0,\"top\":0,\"width\":90,\"height\":90}}");
        ClassRoomUserView2 tile = ClassPage.find(page.activity.getWindow().getDecorView(), ClassRoomUserView2.class);
        assertEquals(7L, tile.getUserInfo().id());

        page.call("2", "classroom", "setVideoInfo", "{\"uid\":7,\"online\":true,\"videoStatus\":1,\"starcn\":3}");
        assertTrue(tile.getShowVideo());
        assertEquals("3", ((TextView) tile.findViewById(ViewIds.tvStarCount)).getText().toString());
        assertEquals(View.GONE, tile.findViewById(ViewIds.vOfflineMask).getVisibility());
        // Laid out at the size the page gave it, the name lies inside the tile; the star count hides with its group
        // (which the code shows on the teacher's app only).
        tile.measure(MeasureSpec.makeMeasureSpec(tile.getLayoutParams().width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(tile.getLayoutParams().height, MeasureSpec.EXACTLY));
        tile.layout(0, 0, tile.getMeasuredWidth(), tile.getMeasuredHeight());
        View name = tile.findViewById(ViewIds.tvUserName);
        Rect at = new Rect(0, 0, name.getWidth(), name.getHeight());
        tile.offsetDescendantRectToMyCoords(name, at);
        assertTrue(at + " in " + tile.getHeight(), name.getHeight() > 0 && at.bottom <= tile.getHeight());
        assertEquals(View.GONE, ((View) tile.findViewById(ViewIds.tvStarCount).getParent()).getVisibility());
        AppUnderTest.png(tile, "class-user-tile");

        page.call("3", "classroom", "setVideoInfo", "{\"uid\":7,\"videoStatus\":1}");
        assertFalse(tile.getShowVideo());
        assertEquals(View.VISIBLE, tile.findViewById(ViewIds.vOfflineMask).getVisibility());
        assertFalse(tile.isUserOnLine());

        // A centre tip covers an online user too.
        page.call("4", "classroom", "setVideoInfo", "{\"uid\":7,\"online\":true,\"videoStatus\":1,\"tip\":\"Back soon\"}");
        assertEquals(View.VISIBLE, tile.findViewById(ViewIds.vOfflineMask).getVisibility());
        assertEquals("Back soon", ((TextView) tile.findViewById(ViewIds.tvCenterTip)).getText().toString());
    }

    @Test
    public void pickedStickerIsDownloadedAndAppliedAndTheNoneEntryClearsIt() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer().download("/bundles/cat.bundle", new byte[]{1}).start(url.port())) {
            ClassPage page = new ClassPage();
            // the sticker list kept from the last fetch
            FileUtils.saveToFile(new JSONObject("{\"stickers\":[{\"name\":\"cat.bundle\",\"url\":\"" + url + "bundles/cat.bundle\",\"icon\":\"\"}]}"),
                    new File(AppDirManager.instance().dataDir() + "ar_sticker_manager.dat"), "GBK");
            ARControlView panel = ClassPage.find(page.activity.getWindow().getDecorView(), ARControlView.class);
            List<String> applied = new ArrayList<>();
            panel.setOnFaceUnityControlListener((EffectCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EffectCallback.class},
                    (proxy, method, args) -> applied.add(method.getName() + " " + ((Effect) args[0]).bundleName())));

            // The first opening shows the AR tip; its button opens the panel.
            page.call("1", "classroom", "openARPanel", "{}");
            ShadowDialog.getLatestDialog().findViewById(ViewIds.bnConfirm).performClick();
            AppUnderTest.await(() -> panel.getVisibility() == View.VISIBLE ? true : null);
            panel.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            panel.layout(0, 0, 1080, 1920);
            RecyclerView stickers = ClassPage.find(panel, RecyclerView.class);
            stickers.getChildAt(1).findViewById(IdResources.img_thumb).performClick();
            AppUnderTest.await(() -> applied.isEmpty() ? null : true);
            stickers.getChildAt(0).findViewById(IdResources.img_thumb).performClick();

            assertEquals(List.of("onEffectSelected cat.bundle", "onEffectSelected "), applied);
            assertTrue(new File(StickerConfigManager.instance().bundleCacheDir() + "cat.bundle").exists());
        }
    }
}
