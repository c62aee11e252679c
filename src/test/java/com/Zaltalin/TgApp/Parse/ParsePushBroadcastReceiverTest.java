/*
 * Feeds push broadcasts in the Parse format to the app's receiver and inspects the notifications
 * it posts. push() delivers one payload and runs the main looper so the receiver has handled it
 * before any check. General pushes and chat pushes, those with data type "2", post under different
 * ids. Each test reads a notice by id and follows its pending intent to the screen it would open.
 */
package com.Zaltalin.TgApp.Parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import org.junit.Test;
import org.robolectric.Shadows;

import gymserver.ServerTest;

public class ParsePushBroadcastReceiverTest extends ServerTest {

    /** A push as Parse delivers it: a broadcast with the payload in com.parse.Data. */
    private static void push(String json) {
        Context context = ClassApplication.getContext();
        // setPackage limits the broadcast to this app's receivers.
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, json));
        // The receiver runs on the main looper, so idling here completes it before the caller
        // reads notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) ClassApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Values are pasted in unescaped, so they must not contain quotes or backslashes; jidOrigin
     * decides which chat a message belongs to.
     */
    private static String chatPush(String body, String sender, String origin) {
        return "{\"alert\":{\"body\":\"" + body + "\"},\"data\":{\"type\":\"2\",\"jidSender\":\"" + sender
                + "\",\"jidOrigin\":\"" + origin + "\"}}";
    }

    @Test
    public void aPushRaisesANoticeWhoseTapOpensTheMainScreen() throws Exception {
        signIn("ana", "ana123");
        push("{\"alert\":{\"body\":\"Clase cancelada\"},\"data\":{\"tipo\":\"1\"}}");

        push(chatPush("Hola", "eva@chat", "box@conference.chat")); // its notice must not change this one's tap

        // The general notice is still found under NOTIFICATION_ID after the chat push, since chat
        // notices use NOTIF_ALERTA_ID_CHAT.
        Notification notice = notification(ParsePushBroadcastReceiver.NOTIFICATION_ID);
        assertEquals("TG App", shadowOf(notice).getContentTitle());
        assertEquals("Clase cancelada", shadowOf(notice).getContentText());
        // send() fires the pending intent; the activity it starts is recorded on the application's
        // shadow, not on an activity.
        notice.contentIntent.send();
        Intent tap = Shadows.shadowOf(ClassApplication.getInstance()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // PUSH_TYPE carries the payload's tipo "1", and the chat flag is false for a general push.
        assertEquals(1, tap.getIntExtra("PUSH_TYPE", 0));
        assertFalse(tap.getBooleanExtra("ValNotificacionChat", true));
        assertFalse(openMain(tap).isFinishing());
    }

    @Test
    public void chatPushesRaiseOneNoticeCountingTheUnreadMessagesOfEachChat() throws Exception {
        signIn("ana", "ana123");
        // Stores the member's own chat id; a message whose origin equals it is a direct chat, any
        // other origin is a room.
        ClassApplication.getContext().getSharedPreferences("LoginChat", Context.MODE_PRIVATE).edit().putString("user", "ana1001@chat").commit();
        push(chatPush("Hola a todos", "eva@chat", "box@conference.chat"));
        push(chatPush("¿Vamos?", "eva@chat", "box@conference.chat"));
        // For a room message the tap opens the room, named by the part of jidOrigin before "@".
        assertEquals("box", shadowOf(notification(ParsePushBroadcastReceiver.NOTIF_ALERTA_ID_CHAT).contentIntent).getSavedIntent().getStringExtra(ParsePushBroadcastReceiver.CHAT_OPONENT_ID_BUNDLE_KEY));

        // Its origin equals the stored user, so the tap names the sender instead, again cut at
        // "@".
        push(chatPush("Hola Ana", "eva@chat", "ana1001@chat"));
        Notification notice = notification(ParsePushBroadcastReceiver.NOTIF_ALERTA_ID_CHAT);
        assertEquals("Hola Ana", shadowOf(notice).getContentText());
        // Three messages so far, two in the room and one direct, are counted over two chats in one
        // notice whose text is the latest message.
        assertEquals("3 mensajes en 2 chats", notice.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("eva", tap.getStringExtra(ParsePushBroadcastReceiver.CHAT_OPONENT_ID_BUNDLE_KEY));
        assertEquals(2, tap.getIntExtra("PUSH_TYPE", 0));
    }
}
