package classroomtest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;

import cn.cydevex.offlinepackage.OfflinePackageManager;

import devserver.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowLooper;

/** The waits and look-ups the job tests share; the tests start from the app's own start (StartRunner.signedIn). */
public final class AppUnderTest {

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
        Field field = OfflinePackageManager.class.getDeclaredField("THREAD_POOL");
        field.setAccessible(true);
        ExecutorService pool = (ExecutorService) field.get(null);
        // The start's own scan, which deletes a version that has no appinfo.json yet, ends first.
        pool.submit(() -> { }).get();
        File version = new File(app.getFilesDir(), "ops/" + project + "/3");
        new File(version, entry).getParentFile().mkdirs();
        Files.write(new File(version, "appinfo.json").toPath(), "{\"resources\":[]}".getBytes());
        new File(version, entry).createNewFile();
        OfflinePackageManager.init(false);
        pool.submit(() -> { }).get();
        return new File(version, entry);
    }

    /** The Compose host in view's tree, or null. */
    public static ViewRootForTest compose(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = compose(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws root as shown (native graphics) into target/name.png, to look at. */
    public static void png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A plain picture of that size the stand-in serves at path. */
    public static void servePicture(StandInServer server, String path, int width, int height) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        server.download(path, bytes.toByteArray());
    }

    /** The first TextView in view's tree whose text is text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap at view's middle: a down and an up dispatched through its window (the root of its tree), then the main looper idled. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's swipe from view's middle by dy px (negative: upward, bringing later content in): a down, ten moves 20 ms apart and an up through its window, then the main looper idled. */
    public static void swipe(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's swipe from near view's right edge to near its left, across the part of it the window shows: a down, ten moves
     *  20 ms apart, with hold a stop there (no fling), and an up through its window; then the main looper idled for 2 s. */
    public static void swipeLeft(View view, boolean hold) {
        Rect at = inWindow(view);
        float y = (at.top + Math.min(at.bottom, view.getRootView().getHeight())) / 2f;
        long start = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, at.right - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, MotionEvent.ACTION_MOVE, at.right - 10 - (at.width() - 20) * i / 10f, y, 0));
        }
        if (hold) window.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_MOVE, at.left + 10, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + (hold ? 500 : 220), MotionEvent.ACTION_UP, at.left + 10, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** view's place in its window. */
    public static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Asserts that the views of root with these ids read downward: each one's top in the window below the one before's. */
    public static void assertReadDownward(View root, int... ids) {
        int last = -1;
        for (int id : ids) {
            int top = inWindow(root.findViewById(id)).top;
            assertTrue(root.getResources().getResourceEntryName(id) + " below the view before it", top > last);
            last = top;
        }
    }

    /** Whether picture is a word image (res/drawable/word_*.png: a word on a strip, wider than tall), not a placeholder square. */
    public static boolean isWord(Drawable picture) {
        return picture != null && picture.getIntrinsicWidth() > picture.getIntrinsicHeight();
    }
}
