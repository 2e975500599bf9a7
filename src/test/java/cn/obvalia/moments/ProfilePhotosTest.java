package cn.obvalia.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.moments.model.PhotoListQuery;

import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A profile's photos lead with the owner's own picture; on my own profile an add-photo cell comes first. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {

    @Test
    public void profilePhotosOfAnotherUserAndOfMine() throws Exception {
        try (StandInServer server = StandInQuery.start("/media/photo/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"pid\":3,\"uid\":7,\"tiny\":\"t.jpg\"}]}}}")) {
            PhotoListQuery theirs = new PhotoListQuery(new MemberInfo(7), true);
            theirs.setLimit(8);

            assertTrue(StandInQuery.refresh(theirs));
            assertEquals(2, theirs.itemCount());
            assertEquals("t.jpg", ((PictureInfo) theirs.itemAt(1)).getTiny());
            assertEquals(7, StandInQuery.sent(server, "/media/photo/get").getLong("owner"));

            PhotoListQuery mine = new PhotoListQuery(new MemberInfo(1001), true);
            assertTrue(StandInQuery.refresh(mine));
            assertEquals(3, mine.itemCount());
            assertEquals(0, ((PictureInfo) mine.itemAt(0)).ownerId());
        }
    }
}
