package cn.obvalia.junior.afterclass.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.ShareDialog;
import app.share2.ApplyAuditionListener;
import app.share2.StudyDiaryShareApi;

import cn.obvalia.moments.StandInQuery;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weekly study-diary share state the course records page shows: button text, reward coins and the coloured words. */
@RunWith(RobolectricTestRunner.class)
public class StudyDiaryShareTest {

    @Test
    public void weeklyShareStateComesBack() throws Exception {
        try (StandInServer server = StandInQuery.start("/cottage/hasshareweekly", "{\"ret\":1,\"data\":{\"ent\":{"
                + "\"buttontext\":\"Share\",\"shouleshare\":true,\"coin\":2,\"shouldreward\":true,\"shouldrewardcoin\":5,"
                + "\"alerttext\":\"Share to get 5 coins\",\"alertcolortext\":[\"5 coins\"]}}}")) {
            AtomicReference<ShareDialog> share = new AtomicReference<>();
            StudyDiaryShareApi.INSTANCE.checkStudyDiaryWeeklyShare(null, new ApplyAuditionListener<ShareDialog>() {
                @Override
                public void onGetApplyAuditionStatusSuccess(ShareDialog data) {
                    share.set(data);
                }

                @Override
                public void onGetApplyAuditionStatusFail(String errorMessage) {
                    share.set(null);
                }
            });
            ShareDialog dialog = AppUnderTest.await(share::get);

            assertEquals("Share", dialog.getButtontext());
            assertTrue(dialog.getShouleshare());
            assertEquals(Integer.valueOf(5), dialog.getShouldrewardcoin());
            assertEquals("5 coins", dialog.getAlertcolortext().get(0));
            assertFalse(StandInQuery.sent(server, "/cottage/hasshareweekly").getBoolean("fromhomepage"));
        }
    }
}
