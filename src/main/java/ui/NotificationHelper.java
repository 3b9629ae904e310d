/*
 * Posts and clears this app's status-bar notifications through the system NotificationManager,
 * always using the context from App.getAppContext(). showNotification tells the user that a word
 * has changed. On Android O and later it registers a channel first and builds against it, while
 * older versions use the builder without a channel. cancelAllNotifications removes every
 * notification the app has posted.
 */
package ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import lantaro.kulver.activity.App;
import lantaro.kulver.front.R;

public class NotificationHelper {
    
    public static void cancelAllNotifications() {
        NotificationManager mNM = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.cancelAll();
    }
    
    public static void showNotification(String word) {
        Context context = App.getAppContext();
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "LITHDICTCH01";
            CharSequence name = context.getString(R.string.pranesimo_kanalas);
            String description = context.getString(R.string.pranesimo_kanalo_aprasymas);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            // Registering a channel whose ID already exists only updates its name and description,
            // so running this on every call does not create duplicate channels.
            mNM.createNotificationChannel(mChannel);
            
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        
        // Auto-cancel dismisses the notification when it is tapped, and the tap fires a
        // PendingIntent over an empty Intent marked FLAG_IMMUTABLE.
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))
                .setContentTitle(context.getString(R.string.pasikeite_zodis))
                .setContentText(String.format(context.getString(R.string.zodis_pakeistas_i), word))
                .build();
        
        // Posting under the fixed ID 4578 replaces any notification this helper is already showing
        // instead of adding another.
        mNM.notify(4578, notification);
    }
}
