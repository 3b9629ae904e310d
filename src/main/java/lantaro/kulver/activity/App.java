/*
 * Wraps the application's base context with LocaleWrapper and keeps the application context in a
 * static field. That field is set in onCreate, so getAppContext returns null before the
 * application is created.
 */
package lantaro.kulver.activity;

import app.dictionary.LocaleWrapper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context ctx) {
        super.attachBaseContext(LocaleWrapper.wrap(ctx));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored once per process. The application context lives as long as the process, which the
        // lint suppression above accepts.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
