package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ChatDataSource on SharedPreferences: the unread counts in "ChatPreferences"; the user's JID is
 * the chat login the main screen keeps ("LoginChat", or the staff's LOGIN_CHAT).
 */
public class ChatPreferences implements ChatDataSource {
    private static final String PREFS_CHAT = "ChatPreferences";
    private static final String KEY_UNREAD = "unreadMessagesCount";
    private final Context context;

    public ChatPreferences(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Integer> getUnreadMessagesCountMap() {
        Map<String, Integer> unread = new HashMap<>();
        try {
            JSONObject stored = new JSONObject(context.getSharedPreferences(PREFS_CHAT, Context.MODE_PRIVATE).getString(KEY_UNREAD, "{}"));
            Iterator<String> chats = stored.keys();
            while (chats.hasNext()) {
                String chat = chats.next();
                unread.put(chat, stored.getInt(chat));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unread;
    }

    @Override
    public void storeUnreadMessagesCount(Map<String, Integer> unreadMessagesCount) {
        context.getSharedPreferences(PREFS_CHAT, Context.MODE_PRIVATE).edit()
                .putString(KEY_UNREAD, new JSONObject(unreadMessagesCount).toString()).commit();
    }

    @Override
    public String getUserJid() {
        SharedPreferences prefsStaff = context.getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        String jid = context.getSharedPreferences("LoginChat", Context.MODE_PRIVATE).getString("user", prefsStaff.getString("LOGIN_CHAT", ""));
        return jid.split("@")[0];
    }
}
