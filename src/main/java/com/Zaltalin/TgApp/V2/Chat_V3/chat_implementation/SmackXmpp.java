package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat session of this process. This build has no chat client: it never connects, no chat is
 * open, and the messages that pushes bring are kept a chat each until one is opened.
 */
public class SmackXmpp {
    private static SmackXmpp instance;
    private final Map<String, List<XmppChatMessage>> chatDialogs = new HashMap<>();
    private boolean connected;
    private boolean connecting;
    private String currentChatId = "";

    public static synchronized SmackXmpp getInstance() {
        if (instance == null) {
            instance = new SmackXmpp();
        }
        return instance;
    }

    public boolean isConnectedInChatServer() {
        return connected;
    }

    public boolean isConnectingWithServer() {
        return connecting;
    }

    public boolean hasCurrentChatOpening() {
        return !currentChatId.isEmpty();
    }

    public String getCurrentChatId() {
        return currentChatId;
    }

    /** Adds the message to the dialog of that chat. */
    public synchronized void processChatDialog(XmppChatMessage message, String chatId) {
        if (!chatDialogs.containsKey(chatId)) {
            chatDialogs.put(chatId, new ArrayList<XmppChatMessage>());
        }
        chatDialogs.get(chatId).add(message);
    }
}
