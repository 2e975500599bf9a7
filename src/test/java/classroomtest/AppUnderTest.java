package classroomtest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.image.ImageLoaderFactory;

import cn.cydevex.offlinepackage.OfflinePackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.TKLogReporter;
import com.obvalia.account.AccountBase;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;

import devserver.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/** The parts of the app's start-up the classroom tests need, pointed at the stand-in server. */
public final class AppUnderTest {

    public static Application start(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        new BaseController(app, null, null, null);
        ImageLoaderFactory.INSTANCE.init(app, "Glide", null);
        AppDirManager.instance().init(app);
        TKLogReporter.preInit(app, url);
        // ARouter's init reads the version name, which the test manifest lacks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        ARouter.init(app);
        routerOn(app);
        AccountBase.createInstance(true);
        HttpEngine.getHttpEngine(app).setBaseUrl(url);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        return app;
    }

    /**
     * Each test has a new Application, but ARouter's init runs once a JVM: it keeps the first one (and
     * starts its pages on it) unless told again, and its own services (interceptors) start again with
     * it. The route tables come from the build.
     */
    public static void routerOn(Application app) {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Method init = router.getDeclaredMethod("init", Application.class);
            Method afterInit = router.getDeclaredMethod("afterInit");
            init.setAccessible(true);
            afterInit.setAccessible(true);
            init.invoke(null, app);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until value gives non-null, for up to 30 s (a busy machine can take long; it costs time only on failure). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        T result = null;
        for (long end = System.currentTimeMillis() + 30000; result == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        return result;
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    public static String body(StandInServer server, String path) {
        return server.requests().stream().filter(r -> r.getPath().contains(path)).findFirst().get().getBody().readUtf8();
    }

    /** Unpacks an empty offline package version 3 with the given entry page and lets OfflinePackageManager find it. */
    public static File offlinePackage(Application app, String project, String entry) throws Exception {
        File version = new File(app.getFilesDir(), "ops/" + project + "/3");
        new File(version, entry).getParentFile().mkdirs();
        Files.write(new File(version, "appinfo.json").toPath(), "{\"resources\":[]}".getBytes());
        new File(version, entry).createNewFile();
        OfflinePackageManager.init(false);
        Field pool = OfflinePackageManager.class.getDeclaredField("THREAD_POOL");
        pool.setAccessible(true);
        ((ExecutorService) pool.get(null)).submit(() -> { }).get();
        return new File(version, entry);
    }
}
