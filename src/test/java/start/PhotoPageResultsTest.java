package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.picture.Picture;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.velraria.utils.AppDirManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Results back on the user's photo page (a RendaVelBaseActivity screen), opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPageResultsTest {

    private static final String NO_PHOTOS = "{\"ret\":1,\"data\":{\"items\":[],\"more\":false}}";

    /** The page's grid cell at position (1 is the avatar). */
    private static View cell(Activity photos, int position) throws Exception {
        RecyclerView grid = AppUnderTest.await(() -> find(photos.getWindow().getDecorView()));
        return AppUnderTest.await(() -> grid.getChildCount() > position ? grid.getChildAt(position) : null);
    }

    private static Activity photoPage() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Activity home = Robolectric.buildActivity(com.rendavel.syvetor.home.HomeActivity.class).setup().get();
        ServicerPhotoActivity.open(home, new MemberInfo(1001), 0);
        Activity photos = Robolectric.buildActivity(ServicerPhotoActivity.class, AppUnderTest.nextStarted(home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return photos;
    }

    /** Leaving the avatar picker without a pick hands the page a result it does not take: the base activity's (share) result path runs. */
    @Test
    public void leavingThePickerReturnsToThePage() throws Exception {
        try (StandInServer server = StartRunner.standIn("/media/photo/get", NO_PHOTOS)) {
            Activity photos = photoPage();
            cell(photos, 1).performClick();
            shadowOf(photos).receiveResult(AppUnderTest.nextStarted(photos), Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(photos.isFinishing());
        }
    }

    /** A new avatar: the picked picture opens uCrop's screen, whose crop comes back and is uploaded. */
    @Test
    public void aPickedPictureIsCroppedAndUploaded() throws Exception {
        try (StandInServer server = StartRunner.standIn("/media/photo/get", NO_PHOTOS)) {
            Activity photos = photoPage();
            cell(photos, 1).performClick();

            File picked = new File(AppDirManager.instance().getStorageDir(), "picked.jpg");
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(picked)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<Picture> pics = new ArrayList<>();
            pics.add(new Picture(picked.getPath()));
            shadowOf(photos).receiveResult(AppUnderTest.nextStarted(photos), Activity.RESULT_OK, new Intent().putExtra("pics", pics));

            Intent crop = AppUnderTest.nextStarted(photos);
            assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
            UCropView view = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
            assertNotNull(AppUnderTest.await(() -> view.getCropImageView().getDrawable()));
            shadowOf(Looper.getMainLooper()).idle();
            cropper.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
            assertNotNull(AppUnderTest.await(() -> cropper.isFinishing() ? "" : null));
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            File cropped = new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
            assertTrue(cropped.length() > 0);

            shadowOf(photos).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("upload")) ? "" : null));
        }
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
