package g2;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keeps, in shared preferences, the day each heartbeat was last sent. */
public class g_2 {
  private static final String PREFERENCES_NAME = "HeartBeatInfo";
  private static final String GLOBAL = "global";

  private final SharedPreferences a;

  private g_2(Context context) {
    this.a = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public static g_2 a(Context context) {
    return new g_2(context);
  }

  /** Whether the tag's heartbeat is due today; if so, today is recorded for the tag. */
  public synchronized boolean d(String heartbeatTag, long now) {
    return b("tag:" + heartbeatTag, now);
  }

  /** Whether the global heartbeat is due today; if so, today is recorded for it. */
  public synchronized boolean c(long now) {
    return b(GLOBAL, now);
  }

  private boolean b(String key, long now) {
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(now));
    if (today.equals(a.getString(key, null))) {
      return false;
    }
    a.edit().putString(key, today).apply();
    return true;
  }
}
