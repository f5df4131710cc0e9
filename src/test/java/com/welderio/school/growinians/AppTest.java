package com.welderio.school.growinians;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import Utils.Loader;
import schoolapi.SchoolApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in school API runs in this process with its seed data put
 * back before each test, and the app talks to it as it would to the school's server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected SchoolApiServer server;
    /**
     * Requests of this test's app queue sent and not yet answered; a late reply to an earlier
     * test's queue moves that test's own count.
     */
    private static java.util.concurrent.atomic.AtomicInteger pending;

    @Before
    public void startServer() throws Exception {
        server = SchoolApiServer.start(0);
        server.reset();
        // Picasso's provider, which Android makes from the library's merged manifest
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // a phone's Play Store and Play services
        com.welderio.school.growinians.push.PlayServices.install();
        java.util.concurrent.atomic.AtomicInteger count = pending = new java.util.concurrent.atomic.AtomicInteger();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                count.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                count.decrementAndGet();
            }
        });
    }

    /** Lets the main thread run until every request sent through the app's queue has had its reply handled. */
    protected static void waitForReplies() {
        waitUntil(() -> pending.get() == 0);
    }

    @After
    public void stopRequests() {
        AppController.getInstance().getRequestQueue().stop();
        Loader.dialog = null;
    }

    /** Lets the main thread run until the condition holds, while replies come in; fails after 15 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Whether the app's "loginterm" preferences hold this value as it is, as a password kept in plain text. */
    protected static boolean keptInLoginPreferences(String value) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("loginterm", 0).getAll().containsValue(value);
    }

    /**
     * Waits for the photo of the list's first row to load, then scrolls until that row's views
     * show a row after the given one; the photo's drawable resource then (0 for a loaded picture).
     */
    protected static int photoOfFirstRowOnceReused(RecyclerView list, int photoId, int after) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        ImageView photo = first.itemView.findViewById(photoId);
        waitUntil(() -> {
            runFor(100);
            return shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.profile_image;
        });
        waitUntil(() -> {
            list.scrollBy(0, 40);
            return first.getAdapterPosition() > after;
        });
        return shadowOf(photo.getDrawable()).getCreatedFromResId();
    }

    /** Lets the main thread's clock run on, for delayed work. */
    protected static void runFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts a screen as Android would (created, started, resumed, visible). */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The screen that the app asked Android to start, waiting for it; its intent. Android's own
     * permission requests are passed over (they are granted or not by the test).
     */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextScreen()) != null);
        return next[0];
    }

    /** The next screen that the app started, or null. */
    protected static Intent nextScreen() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Types into a field (which takes the focus, as a tap on it would). */
    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Logs in through the login screen as a user would, and returns the intent of the screen it
     * leads to (the terms screen or the dashboard).
     */
    protected static Intent login(String user, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.input_username, user);
        type(login, R.id.input_password, password);
        click(login, R.id.btn_sigin);
        return nextStarted(login);
    }

    /** Opens the screen that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app as Android does: the manifest's launcher screen (the application object is
     * already made from the manifest). The store's version can't be read here, so the splash's
     * update dialog shows; like a user, this goes on through its continue button, lets the splash
     * time run, and opens the screen the splash leads to.
     */
    protected static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_dialog1).performClick();
        runFor(2000);
        return open(nextStarted(splash));
    }
}
