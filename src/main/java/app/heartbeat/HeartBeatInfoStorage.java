/*
 * Records, in the private "HeartBeatInfo" preferences file, the last day each heartbeat key fired.
 * A key is due when that day string differs from today's.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keeps, in shared preferences, the day each heartbeat was last sent. */
public class HeartBeatInfoStorage {
  private static final String PREFERENCES_NAME = "HeartBeatInfo";
  private static final String GLOBAL = "global";

  private final SharedPreferences preferences;

  private HeartBeatInfoStorage(Context context) {
    this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public static HeartBeatInfoStorage create(Context context) {
    return new HeartBeatInfoStorage(context);
  }

  /** Whether the tag's heartbeat is due today; if so, today is recorded for the tag. */
  public synchronized boolean shouldSendSdkHeartBeat(String heartbeatTag, long now) {
    // The "tag:" prefix keeps tag keys apart from the global key, so a tag named "global" is
    // stored as "tag:global".
    return shouldSend("tag:" + heartbeatTag, now);
  }

  /** Whether the global heartbeat is due today; if so, today is recorded for it. */
  public synchronized boolean shouldSendGlobalHeartBeat(long now) {
    return shouldSend(GLOBAL, now);
  }

  private boolean shouldSend(String key, long now) {
    // The day is formatted in the default time zone; Locale.US keeps the digits ASCII, so stored
    // and new strings compare equal.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
    if (today.equals(preferences.getString(key, null))) {
      return false;
    }
    // apply writes in the background but updates the in-memory preferences at once, so a second
    // call on the same day already sees today.
    preferences.edit().putString(key, today).apply();
    return true;
  }
}
