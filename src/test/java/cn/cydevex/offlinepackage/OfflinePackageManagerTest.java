package cn.cydevex.offlinepackage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.velraria.utils.AppContextHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflinePackageManagerTest {

    @Test
    public void offlineRouteOpensTheNewestUnpackedVersionAndNothingOutsideIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AppContextHolder.setContext(context);
        File ops = new File(context.getFilesDir(), "ops/course");
        new File(ops, "3").mkdirs();
        File page = new File(ops, "12/index.html");
        page.getParentFile().mkdirs();
        page.createNewFile();
        new File(context.getFilesDir(), "secret.html").createNewFile();

        assertEquals("file://" + page.getAbsolutePath() + "?clsId=7",
                OfflinePackageManager.getPathFromRoute("palfishoffline://course/index.html?clsId=7"));
        assertEquals("", OfflinePackageManager.getPathFromRoute("palfishoffline://course/../../../secret.html"));
        assertEquals("", OfflinePackageManager.getPathFromRoute("https://course/index.html"));
    }
}
