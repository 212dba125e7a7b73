/*
 * Subclasses call launchMain to build MainActivity, let requests finish with waitUntil or
 * runUntil, and inspect what the app sent with reports or server.calls. startApp runs before each
 * test: it sets membership status 0 and the PayTask result status, then starts a new
 * BackendServer. That server's address goes into RetrofitConfig's base-URL system property, and
 * stopBackend shuts the server down afterwards. waitUntil runs posted tasks in real time, while
 * runUntil also moves the main looper's clock forward.
 */
package com.garnolio.fj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garnolio.fj.data.api.config.RetrofitConfig;
import com.garnolio.fj.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import example.backend.BackendServer;

/**
 * Runs the app against the backend stand-in: each test gets a fresh backend, a non-member, Alipay
 * answering unpaid, and helpers to launch the main screen, wait for answers and read the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected BackendServer server;

    @Before
    public void startApp() throws Exception {
        // Tests that need a member, such as ClassTabTest, change this before launching.
        App.Companion.setMemberStatus(0);
        PayTask.setResultStatus("6001");
        server = startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Launches the main screen and waits until Home shows its sections. */
    protected MainActivity launchMain() {
        // setup() takes the activity through create, start and resume, so its fragments and first
        // requests begin here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.recycler_view);
        // recycler_view is Home's section list, and a non-empty adapter means the home answer has
        // arrived.
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The behaviour reports the backend received with that trigger. */
    protected List<BackendServer.Call> reports(String triggerCode) {
        List<BackendServer.Call> found = new ArrayList<>();
        for (BackendServer.Call call : server.calls("behavior/add")) {
            // Calling equals on triggerCode keeps calls without a triggerCode out, with no null
            // check needed.
            if (triggerCode.equals(call.body.get("triggerCode"))) found.add(call);
        }
        return found;
    }

    /** Starts the backend stand-in on 127.0.0.1 and points the app at it. */
    public static BackendServer startBackend() throws Exception {
        // The key from the app's own resources is handed to the server, so both sides use the same
        // value.
        String key = RuntimeEnvironment.getApplication().getString(R.string.service_key);
        BackendServer server = new BackendServer(key, Clock.systemDefaultZone());
        // The address is set before any screen is launched.
        System.setProperty(RetrofitConfig.BASE_URL_PROPERTY, server.start(0));
        return server;
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Idling runs tasks already posted, including request results. The 10 ms sleep gives
        // network threads real time to answer before the next check.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs tasks that were posted as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, 100 ms a step, until the condition holds (60 s at most). */
    public static void runUntil(BooleanSupplier condition) {
        for (int step = 0; !condition.getAsBoolean(); step++) {
            // 600 steps of 100 ms make 60 s of looper time, with about 6 s of real sleep.
            if (step == 600) throw new AssertionError("timed out waiting");
            // idleFor also moves the paused looper clock forward, so delayed posts fire once their
            // time is reached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
