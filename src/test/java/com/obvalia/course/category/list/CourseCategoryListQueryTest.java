package com.obvalia.course.category.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.course.category.model.CourseCategory;

import category.CourseCategoryManager;
import category.SubCategoryRegistry;
import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course catalogue: categories and their sub-categories come from the server and are kept by id. */
@RunWith(RobolectricTestRunner.class)
public class CourseCategoryListQueryTest {

    @Test
    public void categoriesAreListedAndKeptById() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/ugc/curriculum/catelist2", "{\"ret\":1,\"data\":{\"ext\":{\"durations\":[25,50]},\"ent\":{\"more\":0,\"items\":["
                        + "{\"ccid\":6,\"title\":\"Kids\",\"cn\":12,\"subCategorys\":[{\"csid\":61,\"title\":\"Phonics\",\"duration\":25}]}]}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            CourseCategoryListQuery query = new CourseCategoryListQuery("/ugc/curriculum/catelist2");
            AtomicReference<Boolean> finished = new AtomicReference<>();
            query.registerOnQueryFinishListener((succ, refresh, error) -> finished.set(succ));
            query.refresh();
            for (long end = System.currentTimeMillis() + 30000; finished.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(finished.get());
            assertEquals(1, query.itemCount());
            CourseCategory kids = (CourseCategory) query.itemAt(0);
            assertSame(kids, CourseCategoryManager.instance().getItem(6));
            assertEquals("Kids", kids.categoryName());
            assertEquals("Phonics", SubCategoryRegistry.instance().getItem(61).getSubName());
            assertEquals(50, (int) query.getDurations().get(1));
            assertTrue(AppUnderTest.body(server, "/ugc/curriculum/catelist2").contains("\"version\":1"));
        }
    }
}
