package com.Zaltalin.TgApp.Parse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.Zaltalin.TgApp.Parse.chat.ChatNotificationManager;
import com.Zaltalin.TgApp.Parse.chat.ChatPushNotification;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

	public static final String CHAT_OPONENT_ID_BUNDLE_KEY = "CHAT_OPONENT_ID";
	public static final String KEY_PUSH_DATA = "com.parse.Data";
	public static final int NOTIF_ALERTA_ID_CHAT = 0;
	public static final int NOTIFICATION_ID = 1;
	public static String titulo;
	public static int tipo;
	Context ctx;

	/**
	 * Tipo 1 y 4 = Notificacion normal<BR>
	 * Tipo 2 = Notificaciones tipo Chat<BR>
	 * */
	@Override
	public void onReceive(Context context, Intent intent) {
		ctx = context;

		try
		{
			String jsonData = intent.getStringExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA);

			JSONObject pushDataJson = null;
			try {
				pushDataJson = new JSONObject(jsonData);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String extraData = pushDataJson.getString("data");
			JSONObject extraDataJsonObj = null;
			try {
				extraDataJsonObj = new JSONObject(extraData);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (extraDataJsonObj.has("tipo")) {
				tipo = Integer.parseInt(extraDataJsonObj.getString("tipo"));	
			} else {
				tipo = Integer.parseInt(extraDataJsonObj.getString("type"));
			}


			if (tipo == 1) {

				JSONObject jsonObject = new JSONObject(pushDataJson.getString("alert"));
				titulo = jsonObject.getString("body");			

				mostrarNotificacionPushNormal(titulo, 1);

			} else if (tipo == 2) {

				ChatPushNotification chatPushNotification = parseChatNotification(jsonData);
				ChatNotificationManager chatNotificationManager = new ChatNotificationManager(context);
				chatNotificationManager.showChatNotification(chatPushNotification, tipo);
			
			} else if (tipo == 4) {
				
				JSONObject jsonObject = new JSONObject(pushDataJson.getString("alert"));
				titulo = jsonObject.getString("body");	
				mostrarNotificacionPushNormal(titulo, 1);
			}

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

	}

	

	private ChatPushNotification parseChatNotification(final String jsonData) {

		Gson gson = new Gson();
		Type type = new TypeToken<ChatPushNotification>(){}.getType();
		ChatPushNotification chatPushNotification = gson.fromJson(jsonData, type);
		return chatPushNotification;
	}

	private void mostrarNotificacionPushNormal(final String msg, final int valTipoPush) {
		try {

			//Creacion del intent que queremos mostrar al hacer click en la notificacion
			final boolean notificacionChat = false;
			Intent abrirNotificaciones = new Intent(ctx, MainActivity.class);
			abrirNotificaciones.putExtra("PUSH_TYPE", valTipoPush);
			abrirNotificaciones.putExtra("ValNotificacionChat", notificacionChat);
			abrirNotificaciones.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			PendingIntent pAbrirNotificaciones = PendingIntent.getActivity(ctx, NOTIFICATION_ID, abrirNotificaciones, PendingIntent.FLAG_UPDATE_CURRENT );

			// Obtenemos la imagen a mostrar
			final Bitmap bm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);

			// Creamos la notificacion a partir de los valores iniciales
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mBuilder.setSmallIcon(R.drawable.ic_small_icon_transparent);
			} else {
				mBuilder.setSmallIcon(R.drawable.ic_small_icon);
			}		

			mBuilder.setLargeIcon(bm);
			mBuilder.setContentTitle(ctx.getResources().getString(R.string.app_name));
			mBuilder.setContentText(msg);
			mBuilder.setDefaults( Notification.DEFAULT_ALL );
			mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(pAbrirNotificaciones);
			mBuilder.setAutoCancel(true);

			NotificationManager mNotificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);

			// Build notification
			// Actually build the notification now.
			mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}







}
