/*
 * Starts the app as the launcher would and saves a picture of its first screen, printing the file
 * path and title rather than asserting anything. It resolves the MAIN/LAUNCHER activity through
 * the package manager, builds it, waits on keepInBackground until the dictionary has loaded, then
 * draws the decor view into a bitmap and writes it to target/start.png. Native graphics mode makes
 * the drawing real pixels, and the w360dp-h640dp qualifiers at xhdpi, two pixels per dp, give a
 * 720 by 1280 pixel window.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.dictionary.LocaleWrapper;
import app.dictionary.Settings;
import lantaro.kulver.activity.LithDict4DroidActivity;
import testsupport.TestSupport;

/**
 * The start: opens the launcher activity from the manifest's MAIN/LAUNCHER intent in Robolectric,
 * as the host would, lets the dictionary load and saves a picture of the screen.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric resets the application's resources to its own locale after App has wrapped
        // them; set the interface language again, as the widget provider does.
        Context app = RuntimeEnvironment.getApplication();
        // Uses the language stored in Settings: "en" when it says English, otherwise "lt".
        LocaleWrapper.setLocale(app, Settings.getInstance(app).isEnglish() ? "en" : "lt");
        // setPackage limits resolution to this app, so another installed launcher activity cannot
        // be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the resolved name is not an Activity class.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Assumes the resolved launcher activity is LithDict4DroidActivity; the cast fails for any
        // other type.
        TestSupport.idleUntil(() -> !((LithDict4DroidActivity) activity).keepInBackground);
        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its width and height are non-zero and
        // size the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
        System.out.println("Title: " + activity.getTitle());
    }
}
