package com.faceunity.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.effect.Effect;
import app.face.FaceEffectRenderer;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.face.component.FaceRenderProvider;
import com.rendavel.face.entity.TextureDataType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Beauty/AR: with the licence refused, the classroom's camera frames pass unchanged and a chosen sticker is reported but never loaded. */
@RunWith(RobolectricTestRunner.class)
public class FaceUnityRenderTest {

    @Test
    public void refusedLicenceLeavesFramesAsTheyAreAndLoadsNoSticker() throws Exception {
        Application app = StartRunner.signedIn();
        List<String> logs = new CopyOnWriteArrayList<>();
        List<Effect> chosen = new CopyOnWriteArrayList<>();
        List<Integer> faces = new CopyOnWriteArrayList<>();
        // As the web classroom builds its renderer.
        FaceEffectRenderer render = ClassroomHelper.getFaceRender(app, "device", false, chosen::add,
                (count, data, width, height, i420) -> faces.add(count), (code, text) -> { }, 0f, 0f);
        render.setFaceLogListener((event, message) -> logs.add(message));

        byte[] frame = new byte[6];
        for (int i = 0; i < 12; i++) {
            assertSame(frame, render.drawNV21Frame(frame, 2, 2));
        }
        // Registration is tried on each frame; the tenth refusal is logged once.
        assertEquals(1, logs.stream().filter(m -> m.equals("setup failure, resultCode = 10000")).count());

        Effect sticker = Effect.fromJson(new JSONObject("{\"name\":\"cat.bundle\"}"));
        render.onEffectSelected(sticker);
        assertEquals(sticker, chosen.get(0));
        assertNotNull(AppUnderTest.await(() -> logs.contains("render message effect : cat.bundle") ? true : null));
        assertFalse(logs.stream().anyMatch(m -> m.startsWith("render load effect")));
        assertTrue(faces.isEmpty());
    }

    @Test
    public void rendererWithEffectsOffPassesEverythingThroughAndOffersNoBackground() throws Exception {
        Application app = StartRunner.signedIn();
        FaceRenderProvider provider = (FaceRenderProvider) ARouter.getInstance().build("/faceunity/render/provider").navigation();
        FaceEffectRenderer render = provider.getFaceRender(app, false, true, false, 270, 0f, 0f);

        byte[] frame = new byte[6];
        assertSame(frame, render.drawI420Frame(frame, 2, 2));
        assertEquals(5, render.onDrawFrameSingleInputTex(5, TextureDataType.values()[0], 2, 2));
        assertFalse(render.supportNorneRio());
    }
}
