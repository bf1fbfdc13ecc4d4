package io.cytadex.argos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric as Android's launcher would and prints what it shows. It does
 * the device's part and, on request, FCM's: it hands the service a message or a token. Not part of
 * the normal test run; the README gives the command and its -D options.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRunner {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String path = System.getProperty("argos.path");
        if (path != null) {
            launch.putExtra("argos_path", path);
        }
        System.out.println("launch: " + launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        show(controller.get());

        if (System.getProperty("argos.push") != null) {
            Bundle data = new Bundle();
            for (String key : new String[] {"title", "body", "path"}) {
                String value = System.getProperty("argos.push." + key);
                if (value != null) {
                    data.putString(key, value);
                }
            }
            Robolectric.buildService(ArgosMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage(data));
            for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                System.out.println("notification: channel=" + notification.getChannelId()
                        + " title=" + notification.extras.getString(Notification.EXTRA_TITLE)
                        + " text=" + notification.extras.getString(Notification.EXTRA_TEXT));
                tap(notification.contentIntent, controller);
            }
        }

        String token = System.getProperty("argos.token");
        if (token != null) {
            Robolectric.buildService(ArgosMessagingService.class).create().get().onNewToken(token);
            System.out.println("stored argos_push/pending_token: " + app.getSharedPreferences("argos_push", Context.MODE_PRIVATE)
                    .getString("pending_token", null));
        }
    }

    /** The tap sends the content Intent; the running singleTop MainActivity takes it in onNewIntent. */
    private void tap(PendingIntent contentIntent, ActivityController<MainActivity> controller) throws Exception {
        contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("tap: " + started.getComponent().getClassName() + " argos_path=" + started.getStringExtra("argos_path"));
        controller.newIntent(started);
        show(controller.get());
    }

    private static void show(MainActivity activity) {
        System.out.println("web_view loaded: " + shadowOf(activity.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
        System.out.println("launch_view " + visibility(activity, R.id.launch_view)
                + ", page_progress " + visibility(activity, R.id.page_progress)
                + ", error_view " + visibility(activity, R.id.error_view));
    }

    private static String visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
