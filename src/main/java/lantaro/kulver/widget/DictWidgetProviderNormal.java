/*
 * Home-screen widget provider that shows one dictionary word with its translation and keeps it
 * changing. onUpdate sets the locale, draws a word through updateWordWidgets, clears earlier
 * schedules with cancelAlarms, rebinds the two click targets, then schedules a periodic
 * UpdateWidgetJob and a midnight alarm that broadcasts another update. onReceive turns the
 * next-word click into a fresh draw and the body click into WidgetPopupActivity, fed with the word
 * last saved in settings. The settings field is set only in onUpdate and read by scheduleUpdates,
 * so that method needs onUpdate to have run first on the same instance.
 */
package lantaro.kulver.widget;

import app.dictionary.LocaleWrapper;
import app.dictionary.Settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import ui.NotificationHelper;

import model.SearchResult;

import lantaro.kulver.activity.App;
import lantaro.kulver.activity.WidgetPopupActivity;
import lantaro.kulver.front.R;

public class DictWidgetProviderNormal extends AppWidgetProvider {

    /**
     * JobScheduler.cancelAll removes every job of this app, not just job 5487 from
     * scheduleUpdates; afterwards the midnight alarm is cleared.
     */
    private void cancelAlarms(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        //noinspection ConstantConditions
        scheduler.cancelAll();

        Intent updateIntent = new Intent(context, getClass()).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // A PendingIntent is cancelled only if request code and intent match the one registered
        // for the midnight alarm in onUpdate. Cancelling the PendingIntent too lets onUpdate make
        // a fresh one with the widget ids, instead of getting back this one without extras.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 5488, updateIntent, PendingIntent.FLAG_IMMUTABLE);
        am.cancel(alarmIntent);
        alarmIntent.cancel();
    }

    private Settings settings;

    /**
     * Draws one word, stores it as the current word for the popup, and sends a full layout to
     * every widget of the runtime class, so a DictWidgetProviderSmall instance refreshes only its
     * own widgets. Returns the word text, or null when no word came back, in which case no widget
     * changes.
     */
    private String updateWordWidgets(Context context) {
        String todayWord = null;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName dictWidget = new ComponentName(context.getPackageName(), this.getClass().getName());
        int[] widgetIdArray = appWidgetManager.getAppWidgetIds(dictWidget);
        WidgetWordHelper widgetWordHelper = new WidgetWordHelper(context);
        SearchResult widgetWord = widgetWordHelper.getWidgetWord();
        if (widgetWord != null) {
            widgetWordHelper.saveWidgetWord(widgetWord);
            // Request code 0 with the same component and action as in onUpdate, so these resolve
            // to the same PendingIntents registered there.
            PendingIntent nextIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, getClass()).setAction("lantaro.kulver.widget.nextWidgetWord"), PendingIntent.FLAG_IMMUTABLE);
            PendingIntent popupIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, getClass()).setAction("lantaro.kulver.widget.widgetPopup"), PendingIntent.FLAG_IMMUTABLE);

            for (int widgetId : widgetIdArray) {
                RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                widgetView.setTextViewText(R.id.widgetInfoTxtView, context.getString(R.string.siandienos_zodis));
                widgetView.setTextViewText(R.id.wordOfDay, widgetWord.word);
                // Links and underline tags are cut out before HTML parsing; the lazy .+? ends each
                // match at the first "> so <a href="x">cat</a> leaves cat, and remaining tags such
                // as bold still render.
                String cleanedWord = widgetWord.translation
                        .replaceAll("<a href=\".+?\">", "")
                        .replaceAll("</a>", "")
                        .replaceAll("</?u>", "");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    widgetView.setTextViewText(R.id.translationOfDay, Html.fromHtml(cleanedWord, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    //noinspection deprecation
                    widgetView.setTextViewText(R.id.translationOfDay, Html.fromHtml(cleanedWord));
                }
                // The full update replaces the views, so it carries the click intents of onUpdate.
                widgetView.setOnClickPendingIntent(R.id.nextWidgetWord, nextIntent);
                widgetView.setOnClickPendingIntent(R.id.rootWidgetLayout, popupIntent);
                appWidgetManager.updateAppWidget(widgetId, widgetView);
            }
            todayWord = widgetWord.word;
        }
        return todayWord;
    }

    /**
     * The period derives from the words-per-day setting through getWordIntervalMillis, e.g. 24
     * gives 3,600,000 ms, and the fixed job id 5487 makes a new schedule replace a pending one
     * with that id. The ids go under the key appWidgetIds, the value of
     * AppWidgetManager.EXTRA_APPWIDGET_IDS that updateWidgets reads, and the flag is packed as 1
     * or 0 for UpdateWidgetJob to unpack.
     */
    public void scheduleUpdates(Context context, int[] widgetIdArray) {
        long millis = WidgetWordHelper.getWordIntervalMillis(this.settings.getWordDayNumber());

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        PersistableBundle bundle = new PersistableBundle();
        bundle.putIntArray("appWidgetIds", widgetIdArray);
        boolean shouldShowNotification = this.settings.isNotificationShown();
        bundle.putInt("shouldShowNotification", shouldShowNotification ? 1 : 0);
        JobInfo info = new JobInfo.Builder(5487,
                new ComponentName(context, UpdateWidgetJob.class))
                .setExtras(bundle)
                .setPeriodic(millis)
                .build();
        //noinspection ConstantConditions
        jobScheduler.schedule(info);
    }

    /**
     * Runs when the last widget of this provider class is removed, clearing jobs, the midnight
     * alarm and shown notifications.
     */
    @Override
    public void onDisabled(Context context) {
        cancelAlarms(context);
        NotificationHelper.cancelAllNotifications();
        super.onDisabled(context);
    }

    /**
     * super.onReceive routes the standard widget broadcasts, including the midnight update alarm,
     * to onUpdate and onDisabled before the custom actions below are checked.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.d("*** onReceive ***", "DictWidgetProviderNormal -- CALLED");
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("lantaro.kulver.widget.nextWidgetWord")) {
                    updateWordWidgets(context);
                } else if (action.equals("lantaro.kulver.widget.widgetPopup")) {
                    Intent popupIntent = new Intent(context, WidgetPopupActivity.class);
                    popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WidgetWordHelper helper = new WidgetWordHelper(context);
                    SearchResult currentWord = helper.getCurrentWord();
                    popupIntent.putExtra("zodis", currentWord.word);
                    popupIntent.putExtra("vertimas", currentWord.translation);
                    popupIntent.putExtra("aux", currentWord.aux);
                    context.startActivity(popupIntent);
                }
            }
            // Independent of the action: any intent carrying a start extra refreshes the widgets,
            // and a notification follows only when a word came back and the flag is true.
            if (intent.hasExtra("start")) {
                String todayWord = updateWordWidgets(context);
                if (todayWord != null && intent.getBooleanExtra("shouldShowNotification", false)) {
                    NotificationHelper.showNotification(todayWord);
                }
            }
        }
    }

    /**
     * The word is drawn first, then old schedules are cancelled and new ones made, so a rerun from
     * the midnight alarm replaces rather than stacks schedules. An empty id array returns before
     * any of this.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIdArray) {
        Log.d("*** onUpdate() ***", "DictWidgetProviderNormal -- CALLED");
        if (widgetIdArray.length == 0) {
            return;
        }
        if (this.settings == null) {
            this.settings = Settings.getInstance(App.getAppContext());
        }
        // Set before updateWordWidgets so getString picks the label in the chosen language.
        LocaleWrapper.setLocale(context, this.settings.isEnglish() ? "en" : "lt");
        updateWordWidgets(context);
        cancelAlarms(context);
        Intent intent = new Intent(context, this.getClass());
        intent.setAction("lantaro.kulver.widget.nextWidgetWord");
        PendingIntent buttonPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intent bodyIntent = new Intent(context, this.getClass());
        bodyIntent.setAction("lantaro.kulver.widget.widgetPopup");
        PendingIntent bodyPendingIntent = PendingIntent.getBroadcast(context, 0, bodyIntent, PendingIntent.FLAG_IMMUTABLE);
        for (int widgetId : widgetIdArray) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            remoteView.setOnClickPendingIntent(R.id.nextWidgetWord, buttonPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.rootWidgetLayout, bodyPendingIntent);
            // Partial, so the word that updateWordWidgets has just shown stays.
            manager.partiallyUpdateAppWidget(widgetId, remoteView);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        scheduleUpdates(context, widgetIdArray);
        Intent cancelIntent = new Intent(context, getClass());
        cancelIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        cancelIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIdArray);
        cancelIntent.putExtra("stop", true);
        // Request code 5488 and an ACTION_APPWIDGET_UPDATE intent to this class match, extras
        // aside, what cancelAlarms builds, so the next run can cancel this alarm; its
        // EXTRA_APPWIDGET_IDS let super.onReceive call onUpdate with these ids at midnight.
        PendingIntent cancelAlarmIntent = PendingIntent.getBroadcast(context, 5488, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        // Absolute wall-clock time of the coming midnight, which fits RTC_WAKEUP; set may fire
        // somewhat later on newer platforms, as such alarms are inexact.
        long millisToSchedule = WidgetWordHelper.getMidnightMillis();
        am.set(AlarmManager.RTC_WAKEUP, millisToSchedule, cancelAlarmIntent);
        Log.d("*** INSIDE MILLIS ***", "" + millisToSchedule);
        super.onUpdate(context, appWidgetManager, widgetIdArray);
    }
}
