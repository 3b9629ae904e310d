/*
 * Gives the Robolectric tests three shared steps: clearing static state before an activity or view
 * model is built, marking the network as Wi-Fi, and pumping the main looper until an asynchronous
 * result appears. resetSingletons must run at the start of each setUp, before anything calls a
 * getInstance, or that call would return an instance bound to an earlier test's application.
 * goOnline needs a context whose ConnectivityManager already has an active network. idleUntil is
 * how tests wait for work done on worker threads, such as the dictionary load or a stub-server
 * reply.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Shared test helpers: the app keeps singletons in static fields, which outlive one test in
 * Robolectric's sandbox, and loads its dictionary on a worker thread.
 */
public final class TestSupport {
    /**
     * Held as names and loaded with Class.forName, so a name that matches no class is skipped.
     */
    private static final String[] SINGLETONS = {
            "app.dictionary.Settings", "app.dictionary.AppState",
            "data.HistoryStore", "data.FavoritesStore", "data.CategoryManager"};

    private TestSupport() {
    }

    /**
     * Clears the app's static singletons so each test starts from its own application, and two
     * library caches that outlive a test: the view-model factory's Application and AppCompat's
     * list of activities (a night-mode switch would recreate earlier tests' activities).
     */
    public static void resetSingletons() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Setting a static field needs null as the target object; null as the value drops the
        // cached factory.
        factory.set(null, null);
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        for (String name : SINGLETONS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            // Only static fields whose declared type is exactly the class itself are nulled, as
            // with a static Settings field inside Settings; other static fields keep their values.
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Makes the active network a Wi-Fi one, which AppState.isNetworkAvailable() accepts. */
    public static void goOnline(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches the Wi-Fi capabilities to whatever network is currently active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time because the condition usually waits on worker threads,
        // which run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked right after each idle, so one that already holds returns at
            // once without sleeping; an exception thrown by the condition reaches the caller
            // unchanged.
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // The short sleep lets worker threads progress before the looper is drained again.
            Thread.sleep(20);
        }
    }
}
