/*
 * Tests the home-screen widget providers end to end in Robolectric: the word each word source
 * shows, the next-word and popup taps, the midnight alarm, the periodic update job and the cleanup
 * when the last widget goes. setUp resets the singletons, then creates a DatabaseViewModel and
 * idles until it stops loading, so the dictionary is ready before any provider asks for a word.
 * widgets is the shadow AppWidgetManager: createWidget runs the provider's update, and getViewFor
 * returns the inflated views the tests read and click. Preferences are written with commit so the
 * provider sees them on its very next update.
 */
package lantaro.kulver.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.dict.DictionaryDatabase;
import app.dictionary.DatabaseViewModel;
import data.FavoritesStore;
import data.HistoryStore;
import lantaro.kulver.activity.WidgetPopupActivity;
import lantaro.kulver.front.R;
import model.SearchResult;
import testsupport.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // The view model is created only to load the dictionary; without waiting for it, the
        // "dict" word source would have no table to draw from.
        DatabaseViewModel vm = new DatabaseViewModel(app);
        vm.initialize();
        TestSupport.idleUntil(() -> !vm.isLoading());
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Picks the editor method from the runtime type; anything that is neither String nor Integer
     * is cast to Boolean, so another type throws ClassCastException, and null fails when it is
     * unboxed for putBoolean.
     */
    private void set(String key, Object value) {
        if (value instanceof String) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, (String) value).commit();
        } else if (value instanceof Integer) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(key, (Integer) value).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, (Boolean) value).commit();
        }
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    /**
     * The click is delivered as a broadcast to the provider, so the looper has to idle before the
     * widget's views show the result.
     */
    private void click(int widgetId, int viewId) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateShowsWordOfTheSourceTheSettingNames() {
        set("widgeto_zodziai", "history");
        int id = widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        // With the history source and an empty history, the info line and the translation line
        // show fixed texts instead of a word.
        assertEquals("Dienos žodis", text(id, R.id.widgetInfoTxtView));
        assertEquals("Istorija tuščia", text(id, R.id.translationOfDay));

        // Adding to the history does not refresh the widget by itself; the next-word click forces
        // the update.
        HistoryStore.getInstance(app).addWord("house", true);
        click(id, R.id.nextWidgetWord);
        assertEquals("house", text(id, R.id.wordOfDay));
        assertEquals("namas; pastatas; dar žr. home", text(id, R.id.translationOfDay));

        set("widgeto_zodziai", "favs");
        click(id, R.id.nextWidgetWord);
        assertEquals("Mėgstamų žodžių nėra", text(id, R.id.translationOfDay));
        // Saving a favourite and clicking next makes the favourites source show it, where one
        // click earlier it showed the empty-favourites text.
        FavoritesStore.getInstance(app).save(new SearchResult(16, "žodis", "žõdis", "word", false, false, false));
        click(id, R.id.nextWidgetWord);
        assertEquals("žodis", text(id, R.id.wordOfDay));
        assertEquals("word", text(id, R.id.translationOfDay));

        set("widgeto_zodziai", "dict");
        set("widgeto_kalba", "eng");
        // The small widget is created after the source and language changed, so its first update
        // draws a random English word from the dictionary; the test therefore checks only that the
        // word exists and that its translation matches.
        int small = widgets.createWidget(DictWidgetProviderSmall.class, R.layout.widget_layout);
        String word = text(small, R.id.wordOfDay);
        DictionaryDatabase dictionary = new DictionaryDatabase(app);
        assertTrue(word, dictionary.existsEnLt(word));
        // Rebuilds the widget's text from the stored translation: " | " separators become "; " and
        // the [[ and ]] markers are removed, so a stored "a | [[b]]" is expected as "a; b".
        assertEquals(dictionary.findEnLtByWord(word).vertimas.replace(" | ", "; ").replaceAll("\\[\\[|]]", ""),
                text(small, R.id.translationOfDay));
    }

    @Test
    public void nextWordActionChangesTheWord() {
        set("widgeto_zodziai", "history");
        HistoryStore.getInstance(app).addWord("house", true);
        HistoryStore.getInstance(app).addWord("žodis", false);
        // Robolectric hands the click's explicit broadcast to both providers; the small one, with no
        // widget, runs second and so cannot undo the normal widget's change.
        // As on a device, each full update replaces the widget's views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        // With two words in the history the widget must already show one of them, and the next
        // click must move to the other.
        String before = text(id, R.id.wordOfDay);
        assertFalse(before.isEmpty());
        click(id, R.id.nextWidgetWord);
        assertNotEquals(before, text(id, R.id.wordOfDay));
        // The new views keep the taps: the body still opens the popup.
        click(id, R.id.rootWidgetLayout);
        assertEquals(WidgetPopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingTheLastWidgetCancelsTheJobAndTheMidnightAlarm() {
        // Creating one widget schedules exactly one alarm.
        widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The disabled action, which the system sends when the last widget is removed, is fed
        // straight to onReceive; it must clear the alarm and leave no pending job.
        new DictWidgetProviderNormal().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    @Test
    public void midnightAlarmCarriesTheWidgetIdAndChangesTheWord() throws Exception {
        set("widgeto_zodziai", "history");
        HistoryStore.getInstance(app).addWord("house", true);
        HistoryStore.getInstance(app).addWord("žodis", false);
        int id = widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        String before = text(id, R.id.wordOfDay);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm's PendingIntent keeps the broadcast it will send; it must carry exactly the
        // created widget's id so the update targets that widget.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertArrayEquals(new int[]{id}, broadcast.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        // Sending the operation fires the broadcast now instead of at midnight, and idling
        // delivers it to the provider.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(before, text(id, R.id.wordOfDay));
    }

    @Test
    public void popupActionOpensThePopupWithTheSavedWord() {
        set("widgeto_zodziai", "history");
        HistoryStore.getInstance(app).addWord("house", true);
        int id = widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        click(id, R.id.rootWidgetLayout);

        // The popup is checked in two steps: the tap starts WidgetPopupActivity, and building that
        // activity from the same intent proves the intent carries the word.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPopupActivity.class.getName(), started.getComponent().getClassName());
        Activity popup = Robolectric.buildActivity(WidgetPopupActivity.class, started).setup().get();
        assertEquals("house", ((TextView) popup.findViewById(R.id.widgetPopupWord)).getText().toString());
        assertEquals("[haʊs]", ((TextView) popup.findViewById(R.id.widgetPopupPhonetic)).getText().toString());
        // The popup puts each meaning on its own line, while the widget joins them with "; ".
        assertEquals("namas\npastatas\ndar žr. home",
                ((TextView) popup.findViewById(R.id.widgetPopupTranslation)).getText().toString());
    }

    @Test
    public void jobIsScheduledWithTheWordPeriodAndItsRunUpdatesAndNotifies() {
        set("zodzio_daznumas", 24);
        set("show_notification", true);
        set("widgeto_zodziai", "history");
        HistoryStore.getInstance(app).addWord("house", true);
        HistoryStore.getInstance(app).addWord("žodis", false);
        int id = widgets.createWidget(DictWidgetProviderNormal.class, R.layout.widget_layout);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(5487);
        // The test expects an interval of 3,600,000 ms, one hour.
        assertEquals(3_600_000L, job.getIntervalMillis());
        String before = text(id, R.id.wordOfDay);

        // The service is built and created by Robolectric, but onStartJob is called directly with
        // parameters rebuilt from the pending job's extras, so the run sees what the scheduler
        // would pass.
        UpdateWidgetJob service = Robolectric.buildService(UpdateWidgetJob.class).create().get();
        // Returning false tells JobScheduler that the work finished inside the call, so the widget
        // and notification are already updated when the next lines read them.
        assertFalse(service.onStartJob(new JobParameters(null, null, 5487, job.getExtras(), null, null, 0,
                false, false, false, null, null, null)));
        String after = text(id, R.id.wordOfDay);
        assertNotEquals(before, after);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4578);
        // The notification's text is the fixed prefix followed by the word the job has just put on
        // the widget.
        assertEquals("Dienos žodis: " + after, notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
