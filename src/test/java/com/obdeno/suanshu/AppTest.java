/*
 * Base class for the app tests. It starts one StubServer for the whole run and points the app at
 * it through the serverUrl system property. Before each test it moves the clock and clears
 * FileProvider's cache, and after each test it destroys every page opened through launch. Its
 * helpers start the home page, follow a started Intent into its activity, pump the main looper
 * until a condition holds, tap with a clock step, and lay out RecyclerView rows.
 */
package com.obdeno.suanshu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.suanshu.gradetwo.R;
import com.obdeno.suanshu.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once for all tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    /**
     * Counts the tests begun, so the n-th test moves the clock n more minutes; the clock totals
     * grow 1, 3, 6 minutes and never repeat.
     */
    private static long testsRun;
    /**
     * Holds the controllers of every page launched in the current test, in launch order, for
     * closePages to tear down.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // The static server outlives a test class, so only the first @BeforeClass in the JVM
        // starts it.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("serverUrl", server.url());
        }
    }

    /**
     * Each test's clock starts after the last one's, so ClickGuard's last tap stays behind it, and
     * FileProvider forgets the folders of earlier tests.
     */
    @Before
    public void forgetEarlierTests() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++testsRun));
        // sCache is FileProvider's private static field, reached by reflection. Emptying it makes
        // the next getUriForFile read its roots afresh.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Closes the test's pages, so none of them hears a later test's events. */
    @After
    public void closePages() {
        for (ActivityController<?> page : opened) {
            // Walks each page down the lifecycle in order, so BaseActivity sends DESTROY to its
            // listeners.
            page.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The app's start: MainActivity with the home page, once its chapter has loaded. */
    protected static MainActivity startHome() {
        MainActivity activity = launch(MainActivity.class, null);
        // The title stays empty until the chapter list arrives from the server, so a non-empty
        // title means loading is done.
        waitFor(() -> text(activity, R.id.practice_title_tv).length() > 0);
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(cls, intent).setup();
        opened.add(page);
        return page.get();
    }

    /** Opens the activity that the last one started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing Intent, or one for another class, fails here with both named, rather than
        // later as a null page.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + cls.getSimpleName() + ", got " + intent);
        }
        return launch(cls, intent);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass runs every task that is due on the main looper, so results posted from
            // background threads are delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A tap, a second after the last one, so that ClickGuard lets it through. */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails the test.
        if (!view.performClick()) throw new AssertionError("nothing handled the tap");
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // The list is measured 1080 wide and at most 4000 tall, then laid out, so that visible
        // rows get view holders; a row that does not fit has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
