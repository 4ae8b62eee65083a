/*
 * Builds and posts notifications through the NotificationManager. Push and outage messages each go
 * out under their own fixed id, so a new message of one kind replaces the one of that kind already
 * shown instead of stacking. Both paths meet in notify, which registers the alerts channel on
 * Android 8.0 and later and attaches a tap action that opens MainActivity. stop, from
 * ServiceStopper, cancels whatever id it is given, such as OUTAGE_NOTIFICATION_ID.
 */
package marketing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;

import service.ServiceStopper;

/**
 * Posts the app's notifications: push messages and the service-outage notification of the
 * monitor service. A tap opens the main screen.
 */
public class NotificationHelper implements ServiceStopper {

    /**
     * Distinct ids keep the outage and push notifications from replacing each other.
     */
    public static final int OUTAGE_NOTIFICATION_ID = 1001;
    static final int PUSH_NOTIFICATION_ID = 1002;
    static final String CHANNEL_ID = "galnodex_alerts";

    private final Context context;
    private final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public NotificationHelper(Context context, NotificationManager notificationManager) {
        // Keeps the application context, so an activity passed in is not held alive by this
        // helper.
        this.context = context.getApplicationContext();
        this.notificationManager = notificationManager;
    }

    public void showNotification(String title, String body) {
        notify(PUSH_NOTIFICATION_ID, title, body);
    }

    /**
     * The outage's estimated repair time, when known, follows the message.
     */
    public void showOutageNotification(String title, String body, MelleMex outage) {
        String text = body;
        // The repair time is appended only when it is present and non-empty; for example, body
        // "Service down" with time "5 PM" becomes "Service down", a space, then the formatted
        // outage_estimated_repair text.
        if (outage != null && outage.getEstRepairTime() != null && !outage.getEstRepairTime().isEmpty()) {
            text = body + " " + context.getString(R.string.outage_estimated_repair, outage.getEstRepairTime());
        }
        notify(OUTAGE_NOTIFICATION_ID, title, text);
    }

    @Override
    public void stop(int notificationId) {
        notificationManager.cancel(notificationId);
    }

    private void notify(int id, String title, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so registering on
            // every notification costs little; on 8.0 and later a notification posted to a channel
            // that does not exist is not shown.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_alerts), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id doubles as the request code, so push and outage taps get separate
        // PendingIntents; FLAG_UPDATE_CURRENT refreshes an existing one, and newer Android
        // versions require the mutability flag.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
