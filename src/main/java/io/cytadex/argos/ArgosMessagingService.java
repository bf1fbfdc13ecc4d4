/*
 * Turns incoming Firebase push messages into high-priority email notifications that open
 * MainActivity at a given in-app path. Message data fields take precedence over the notification
 * block, and built-in Portuguese defaults fill in anything missing. The path is checked by
 * safePath before it goes into the launch intent. The email channel is created before each post,
 * and refreshed push tokens are stored in private preferences.
 */
package io.cytadex.argos;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class ArgosMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();

        // Precedence is the data "title" key, then the notification title, then the default text.
        // Body and path are resolved the same way.
        String title = data.getOrDefault(
                "title",
                notification != null && notification.getTitle() != null ? notification.getTitle() : "Novo e-mail no Argos"
        );
        String body = data.getOrDefault(
                "body",
                notification != null && notification.getBody() != null ? notification.getBody() : "Você recebeu uma nova mensagem."
        );
        String path = safePath(data.get("path"));

        showNotification(this, title, body, path);
    }

    @Override
    public void onNewToken(String token) {
        // Each refresh overwrites the single "pending_token" entry, so only the newest token is
        // kept.
        getSharedPreferences("argos_push", MODE_PRIVATE)
                .edit()
                .putString("pending_token", token)
                .apply();
    }

    /**
     * Recreating an existing channel ID does not duplicate it, so this can run before every
     * notification.
     */
    public static void ensureChannel(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel(
                context.getString(R.string.notification_channel_email),
                context.getString(R.string.notification_channel_email_name),
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription(context.getString(R.string.notification_channel_email_description));
        channel.enableLights(true);
        channel.setLightColor(Color.rgb(255, 102, 13));
        channel.enableVibration(true);
        manager.createNotificationChannel(channel);
    }

    private static void showNotification(Context context, String title, String body, String path) {
        ensureChannel(context);

        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("argos_path", path)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code comes from the path. Messages with the same path share one
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                path.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context,
                context.getString(R.string.notification_channel_email)
        )
                .setSmallIcon(R.drawable.ic_stat_argos)
                .setColor(context.getColor(R.color.argos_orange))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_EMAIL);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Masking with 0x0FFFFFFF keeps the ID non-negative, so each notification usually gets a
        // new ID and they stack. Two posted within the same millisecond share an ID, and the
        // second replaces the first.
        manager.notify((int) (System.currentTimeMillis() & 0x0FFFFFFF), builder.build());
    }

    private static String safePath(String path) {
        if (path == null || !path.startsWith("/") || path.startsWith("//")) {
            return "/caixa-de-entrada";
        }
        return path;
    }
}
