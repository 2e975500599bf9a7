package com.rendavel.profile.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.queryview.QueryGridView2;

import com.obvalia.image.MemberInfo;
import com.obvalia.image.PictureInfo;
import com.rendavel.profile.R;

import java.util.concurrent.TimeUnit;

import widget.refresh.GridRecyclerView;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.StartRunner;

/** A teacher's album: the teacher's photos are asked for, the avatar leads the grid before them, and a tapped cell opens the big picture. */
@RunWith(RobolectricTestRunner.class)
public class ServicerPhotoActivityTest {

    @Test
    public void photosOfTheTeacherFollowTheAvatar() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/media/photo/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"pid\":1,\"uid\":9,\"origin\":\"http://127.0.0.1/1.png\"},{\"pid\":2,\"uid\":9,\"origin\":\"http://127.0.0.1/2.png\"}],\"more\":0}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicerPhotoActivity.class)
                    .putExtra("servicer", new MemberInfo(9, "Ann", "http://127.0.0.1/a.png", "", MemberInfo.CATE_SERVICER)).putExtra("total", 2);
            ServicerPhotoActivity activity = Robolectric.buildActivity(ServicerPhotoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            GridRecyclerView cells = (GridRecyclerView) ((QueryGridView2) activity.findViewById(R.id.viewPictures)).getRefreshableView();
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return cells.getBaseAdapter() != null && cells.getBaseAdapter().getItemCount() >= 3 ? true : null;
            });

            assertEquals(9, ((PictureInfo) cells.getBaseAdapter().getItem(0)).ownerId());
            assertEquals("http://127.0.0.1/1.png", ((PictureInfo) cells.getBaseAdapter().getItem(1)).getOrigin());
            assertEquals(9, new JSONObject(AppUnderTest.body(server, "/media/photo/get")).getLong("owner"));
            // A finger's tap on a laid-out cell opens the big picture.
            View cell = AppUnderTest.await(() -> {
                for (int i = 0; i < cells.getChildCount(); i++) {
                    if (cells.getChildAt(i).getTag() instanceof PhotoGridAdapter.PhotoViewHolder && cells.getChildAt(i).getWidth() > 0 && !cells.isLayoutRequested()) {
                        return cells.getChildAt(i);
                    }
                }
                return null;
            });
            AppUnderTest.tap(cell);
            assertEquals(ServicerPhotoBigPictureActivity.class.getName(), AppUnderTest.nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void cellsOfOneColumnLineUp() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer().answer("/media/photo/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"pid\":1,\"uid\":9,\"origin\":\"http://127.0.0.1/1.png\"},{\"pid\":2,\"uid\":9,\"origin\":\"http://127.0.0.1/2.png\"},"
                        + "{\"pid\":3,\"uid\":9,\"origin\":\"http://127.0.0.1/3.png\"}],\"more\":0}}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicerPhotoActivity.class)
                    .putExtra("servicer", new MemberInfo(9, "Ann", "http://127.0.0.1/a.png", "", MemberInfo.CATE_SERVICER)).putExtra("total", 3);
            ServicerPhotoActivity activity = Robolectric.buildActivity(ServicerPhotoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            GridRecyclerView cells = (GridRecyclerView) ((QueryGridView2) activity.findViewById(R.id.viewPictures)).getRefreshableView();
            // The avatar and three photos: cells 0 and 3 open the grid's two rows, in its first column.
            View[] firstColumn = AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                View first = null;
                View fourth = null;
                for (int i = 0; i < cells.getChildCount(); i++) {
                    int position = cells.getChildAdapterPosition(cells.getChildAt(i));
                    if (position == 0) {
                        first = cells.getChildAt(i);
                    } else if (position == 3) {
                        fourth = cells.getChildAt(i);
                    }
                }
                return first != null && fourth != null && first.getWidth() > 0 && !cells.isLayoutRequested() ? new View[]{first, fourth} : null;
            });

            assertEquals(cells.getPaddingLeft(), firstColumn[0].getLeft());
            assertEquals(firstColumn[0].getLeft(), firstColumn[1].getLeft());
        }
    }

}
