package start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.obvalia.account.AccountImpl;
import com.rendavel.base.utils.DataStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import devserver.StandInServer;

/**
 * The app's host: Robolectric creates the Application the manifest names, this starts the server
 * stand-in, points the app at it (devserver.url), launches the launcher activity or the one named by
 * -Dactivity (full or simple class name), prints the visible texts and writes target/start-NAME.png.
 * -Danswers=DIR serves DIR/a/b.json as the answer for /a/b.
 * mvn -B test -Dtest=StartRunner [-Dactivity=LoginActivity] [-Danswers=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRunner {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        String answers = System.getProperty("answers", "");
        if (!answers.isEmpty()) {
            Path dir = Paths.get(answers);
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                    String path = "/" + dir.relativize(file).toString().replace('\\', '/');
                    server.answer(path.substring(0, path.length() - 5), new String(Files.readAllBytes(file), "UTF-8"));
                }
            }
        }
        server.start(0);
        System.setProperty("devserver.url", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * The consent the splash's dialogs store and the deferred set-up they start, for a screen opened
     * behind the splash.
     */
    public static void consent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataStore.INSTANCE.putBoolean(app, "login_agree_privacy", true);
        com.weldalor.utils.PreferenceUtils.putInt(com.obvalia.baselogic.utils.PrivacyPolicyUtils.K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORJUNIOR,
                com.obvalia.baselogic.utils.PrivacyPolicyUtils.JUNIORPRIVACYCODE);
        DataStore.INSTANCE.putBoolean(app, "login_agree_child_protected", true);
        app.getClass().getMethod("afterAgreePrivacy").invoke(app);
    }

    /**
     * The app as its user has it after the start: consent given (the deferred set-up run), user 1001
     * signed in, and the camera and microphone the classrooms ask for granted.
     */
    public static Application signedIn() throws Exception {
        consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        return app;
    }

    /** Signed in, Home set up and laid out: where a user's taps and links start. */
    public static Activity home() throws Exception {
        signedIn();
        Activity home = Robolectric.buildActivity(com.rendavel.syvetor.home.HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The screen the last tap or link started, checked to be of type, set up and laid out. */
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        Intent started = classroomtest.AppUnderTest.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, started).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** The stand-in on the port devserver.url names, answering each path with the JSON after it. */
    public static StandInServer standIn(String... pathsAndAnswers) throws Exception {
        StandInServer standIn = new StandInServer();
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            standIn.answer(pathsAndAnswers[i], pathsAndAnswers[i + 1]);
        }
        return standIn.start(java.net.URI.create(System.getProperty("devserver.url")).getPort());
    }

    @Test
    public void start() throws Exception {
        String named = System.getProperty("activity", "");
        if (!named.isEmpty()) {
            consent();
        }
        Activity activity = Robolectric.buildActivity(activityClass(named), (Intent) null).setup().get();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.print(texts(root));
            System.out.println("== dialog " + dialog.getClass().getName());
            root = dialog.getWindow().getDecorView();
        }
        System.out.print(texts(root));
        for (int i = 0; i < server.requests().size(); i++) {
            System.out.println("-> " + server.requests().get(i).getRequestLine());
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            classroomtest.AppUnderTest.png(root, "start-" + name);
            System.out.println("== " + new File("target/start-" + name + ".png").getAbsolutePath());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        if (name.isEmpty()) {
            name = pm.getLaunchIntentForPackage(packageName).getComponent().getClassName();
        } else if (!name.contains(".")) {
            for (ActivityInfo info : pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + name)) {
                    name = info.name;
                    break;
                }
            }
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The texts shown in view's tree, one a line. */
    public static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The first WebView in the activity's window, or null. */
    public static WebView webView(Activity activity) {
        return webView(activity.getWindow().getDecorView());
    }

    private static WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }
}
