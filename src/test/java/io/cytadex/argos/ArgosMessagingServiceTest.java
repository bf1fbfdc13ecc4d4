package io.cytadex.argos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArgosMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Delivers a message as FCM does, from "key", "value" pairs; gcm.n.* keys form the notification block. */
    private Notification deliver(String... pairs) {
        manager.cancelAll();
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        Robolectric.buildService(ArgosMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private static String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    private static String path(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("argos_path");
    }

    @Test
    public void dataMessagePostsNotificationThatOpensItsPath() {
        Notification notification = deliver("title", "Ana", "body", "Reunião às 10h", "path", "/caixa-de-entrada/7");

        assertEquals(1, shadowOf(manager).size());
        assertEquals("argos_email", notification.getChannelId());
        assertEquals("Ana", title(notification));
        assertEquals("Reunião às 10h", text(notification));
        assertEquals("/caixa-de-entrada/7", path(notification));
    }

    @Test
    public void dataKeysWinOverNotificationBlockWhichWinsOverDefaults() {
        Notification data = deliver("title", "Dados", "gcm.n.e", "1", "gcm.n.title", "Bloco", "gcm.n.body", "Corpo do bloco");
        assertEquals("Dados", title(data));
        assertEquals("Corpo do bloco", text(data));

        Notification defaults = deliver();
        assertEquals("Novo e-mail no Argos", title(defaults));
        assertEquals("Você recebeu uma nova mensagem.", text(defaults));
    }

    @Test
    public void missingRelativeOrProtocolRelativePathOpensInbox() {
        assertEquals("/caixa-de-entrada", path(deliver()));
        assertEquals("/caixa-de-entrada", path(deliver("path", "agenda")));
        assertEquals("/caixa-de-entrada", path(deliver("path", "//outro.example/x")));
    }

    @Test
    public void newTokenIsStoredAsPendingToken() {
        Robolectric.buildService(ArgosMessagingService.class).create().get().onNewToken("token-1");

        assertEquals("token-1", app.getSharedPreferences("argos_push", Context.MODE_PRIVATE)
                .getString("pending_token", null));
    }

    @Test
    public void ensureChannelCreatesTheEmailChannel() {
        ArgosMessagingService.ensureChannel(app);

        NotificationChannel channel = manager.getNotificationChannel("argos_email");
        assertNotNull(channel);
        assertEquals("E-mails", channel.getName().toString());
        assertEquals("Avisos de novas mensagens no Argos", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }
}
