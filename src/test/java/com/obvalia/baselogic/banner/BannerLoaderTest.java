package com.obvalia.baselogic.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import classroomtest.AppUnderTest;

import com.obvalia.course.category.CategoryDetailActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course list's marketing banner, loaded from the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {

    @Test
    public void theServersBannerIsAskedForAndShown() throws Exception {
        String banners = "{\"ret\":1,\"data\":{\"list\":[{\"img\":\"https://img.example/b1.png\",\"text\":\"Summer camp\",\"url\":\"https://web.example/summer\",\"mode\":1}]}}";
        // Banners are asked for once the course list says it has more pages.
        try (StandInServer server = StartRunner.standIn("/specialoffer/banneractivity", banners,
                "/ugc/curriculum/banner", "{\"ret\":1,\"data\":{\"ent\":{\"more\":1,\"items\":[]}}}")) {
            Application app = StartRunner.signedIn();
            Intent open = new Intent(app, CategoryDetailActivity.class).putExtra("subCategory", 3).putExtra("title", "Courses");
            CategoryDetailActivity list = Robolectric.buildActivity(CategoryDetailActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowedBannerView banner = AppUnderTest.await(() -> {
                View found = list.getWindow().getDecorView().findViewById(com.obvalia.course.CourseResourceIds.bvJunior);
                return found != null && found.getVisibility() == View.VISIBLE ? (ShadowedBannerView) found : null;
            });

            String body = AppUnderTest.body(server, "/specialoffer/banneractivity");
            assertTrue(body, body.contains("\"btype\":0") && body.contains("\"csid\":"));
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }
}
