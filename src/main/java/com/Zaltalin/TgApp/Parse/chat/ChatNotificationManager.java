package com.Zaltalin.TgApp.Parse.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.Zaltalin.TgApp.Parse.ParsePushBroadcastReceiver;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatDataSource;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.ChatPreferences;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource.XmppCachedRosterLists;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.MessageType;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;

import java.util.Date;
import java.util.Map;

public class ChatNotificationManager {

	private Context ctx;

	public ChatNotificationManager(final Context context) {

		this.ctx = context;
	}

	public void showChatNotification(ChatPushNotification chatPushNotification, int type) {
		try {

			if(shouldStoreUnreadMessagesInLocal()) {

				//Store Unread messages in preferences
				storeUnreadMessageInLocal(chatPushNotification);
			}

			if (shouldShowChatPushNotification(chatPushNotification)) {

				if (isAGroupNotification(chatPushNotification)) {

					String groupId = getChatIdToOpenChat(chatPushNotification);
					String fromId = chatPushNotification.getData().getJidSender().split("@")[0];

					XmppChatMessage groupMessage = createXmppChatMessageFrom(fromId, groupId, chatPushNotification.getAlert().getBody());
					SmackXmpp.getInstance().processChatDialog(groupMessage, groupId);

				}

				PendingIntent contIntent = getPendingIntent(chatPushNotification, type);
				NotificationCompat.Builder mBuilder = prepareChatNotification(chatPushNotification, contIntent);

				// Gets an instance of the NotificationManager service
				NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
				// Builds the notification and issues it.
				mNotificationManager.notify(ParsePushBroadcastReceiver.NOTIF_ALERTA_ID_CHAT, mBuilder.build());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void storeUnreadMessageInLocal(ChatPushNotification chatPushNotification) {

		ChatDataSource chatDataSource = new ChatPreferences(ctx.getApplicationContext());
		Map<String, Integer> unreadMessagesMap = chatDataSource.getUnreadMessagesCountMap();

		String chatIdToStoreUnreadCount = getChatIdToOpenChat(chatPushNotification);

		if(unreadMessagesMap.containsKey(chatIdToStoreUnreadCount)) {

			int currentUnreadMessages = unreadMessagesMap.get(chatIdToStoreUnreadCount);
			currentUnreadMessages++;
			unreadMessagesMap.put(chatIdToStoreUnreadCount, currentUnreadMessages);

		} else {

			unreadMessagesMap.put(chatIdToStoreUnreadCount, 1);
		}

		chatDataSource.storeUnreadMessagesCount(unreadMessagesMap);
	}

	private boolean shouldStoreUnreadMessagesInLocal() {

		return !SmackXmpp.getInstance().isConnectedInChatServer() ||
				SmackXmpp.getInstance().isConnectingWithServer();
	}

	@NonNull
	private NotificationCompat.Builder prepareChatNotification(final ChatPushNotification chatPushNotification,
															   final PendingIntent contIntent) {
		final String message = chatPushNotification.getAlert().getBody();

		// Obtenemos la imagen a mostrar
		final Bitmap bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);

		// Crea el Style para el caso de tener muchos mensajes sin leer
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		inboxStyle.setBigContentTitle(ctx.getString(R.string.chat_push_message_title));
		inboxStyle.addLine(message);
		inboxStyle.setSummaryText(getUnreadMessagesString());

		// Creamos la notificacion a partir de los valores iniciales
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mBuilder.setSmallIcon(R.drawable.ic_small_icon_transparent);
		} else {
			mBuilder.setSmallIcon(R.drawable.ic_small_icon);
		}

		mBuilder.setLargeIcon(bm);
		mBuilder.setContentTitle(ctx.getResources().getString(R.string.app_name));
		mBuilder.setContentText(message);
		mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
		mBuilder.setDefaults( Notification.DEFAULT_ALL );
		mBuilder.setContentIntent(contIntent);
		mBuilder.setStyle(inboxStyle);
		mBuilder.setAutoCancel(true);

		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			mBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
		}

		return mBuilder;
	}

	private PendingIntent getPendingIntent(ChatPushNotification chatPushNotification, int type) {
		//Creacion del intent que queremos mostrar al hacer click en la notificacion
		Intent mainActivityIntent = new Intent(ctx, MainActivity.class);

		String chatIdToOpen = getChatIdToOpenChat(chatPushNotification);
		mainActivityIntent.putExtra(ParsePushBroadcastReceiver.CHAT_OPONENT_ID_BUNDLE_KEY, chatIdToOpen);
		mainActivityIntent.putExtra("PUSH_TYPE", type);
		mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);

		return PendingIntent.getActivity(ctx, 0, mainActivityIntent , PendingIntent.FLAG_UPDATE_CURRENT );
	}

	private boolean shouldShowChatPushNotification(ChatPushNotification chatPushNotification) {

		return !SmackXmpp.getInstance().hasCurrentChatOpening() ||
				!messageBelongsToMyCurrentConversation(chatPushNotification, SmackXmpp.getInstance().getCurrentChatId());

	}

	private boolean messageBelongsToMyCurrentConversation(ChatPushNotification chatPushNotification, String currentOpenedChatId) {

		String jidToCompare = getChatIdToOpenChat(chatPushNotification);

		return currentOpenedChatId.equalsIgnoreCase(jidToCompare);
	}

	private String getChatIdToOpenChat(ChatPushNotification chatPushNotification) {

		ChatDataSource chatDataSource = new ChatPreferences(ctx.getApplicationContext());
		String[] jidOriginParts = chatPushNotification.getData().getJidOrigin().split("@");

		String chatIdToOpen;

		if(jidOriginParts[0].equalsIgnoreCase(chatDataSource.getUserJid())) {

			String[] jidSenderParts = chatPushNotification.getData().getJidSender().split("@");
			chatIdToOpen = jidSenderParts[0];

		} else {

			chatIdToOpen = jidOriginParts[0];
		}

		return chatIdToOpen;
	}

	private boolean isAGroupNotification(ChatPushNotification chatPushNotification) {

		ChatDataSource chatDataSource = new ChatPreferences(ctx.getApplicationContext());
		String[] jidOriginParts = chatPushNotification.getData().getJidOrigin().split("@");

		return !jidOriginParts[0].equalsIgnoreCase(chatDataSource.getUserJid());
	}

	private XmppChatMessage createXmppChatMessageFrom(String fromUserId, String groupId, String body) {

		XmppChatMessage.Builder chatMessageBuilder = new XmppChatMessage.Builder();

		chatMessageBuilder
				.withAuthorJid(fromUserId)
				.withId("")
				.withBody(body)
				.withGroupJid(groupId)
				.withMessageType(!groupId.isEmpty() ? MessageType.Group : MessageType.OneToOne)
				.withCreatedAt(new Date());

		XmppChatUser searchedUser = XmppCachedRosterLists.getInstance().searchUser(fromUserId);

		if (searchedUser != XmppChatUser.EMPTY_USER) {

			chatMessageBuilder.withAuthorName(searchedUser.getName());
		}

		return chatMessageBuilder.build();
	}

	private String getUnreadMessagesString() {

		int unreadMessages = 0;
		int distinctChats = 0;

		ChatDataSource chatDataSource = new ChatPreferences(ctx.getApplicationContext());
		Map<String, Integer> unreadMessagesMap = chatDataSource.getUnreadMessagesCountMap();

		/** Iterate Over the HashMap */
		for (Map.Entry<String, Integer> entry : unreadMessagesMap.entrySet()) {

			if (entry.getValue() > 0) {
				distinctChats++;
			}

			unreadMessages = unreadMessages + entry.getValue();
		}

		return ctx.getString(R.string.chat_unread_push_message, unreadMessages, distinctChats);
	}

}
