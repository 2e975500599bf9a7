package com.rendavel.onlineclass.router;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Classroom router: which offline web package each class type opens. */
public class ClassroomUrlsTest {

    @Test
    public void pictureBookPackageFollowsTheSectionVersion() {
        assertEquals("palfishoffline://interactive/rtc/interactive/index.html",
                ClassroomUrls.getOfflinePackageUrl(ClassroomUrls.CLASS_TYPE_PICBOOK, 4));
        assertEquals("palfishoffline://real-intensive-reading/realinteractive/index.html",
                ClassroomUrls.getOfflinePackageUrl(ClassroomUrls.CLASS_TYPE_PICBOOK, 5));
        assertEquals(ClassroomUrls.getOfflinePackageUrl(ClassroomUrls.CLASS_TYPE_RECORD, 0),
                ClassroomUrls.getOfflinePackageUrl(ClassroomUrls.CLASS_TYPE_PREPARE, 0));
        assertEquals("", ClassroomUrls.getOfflinePackageUrl(ClassroomUrls.CLASS_TYPE_MATH, 0));
    }
}
