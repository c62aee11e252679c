package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import java.util.Map;

/**
 * What the chat keeps on the device: unread messages per chat id and the user's chat id.
 */
public interface ChatDataSource {
    Map<String, Integer> getUnreadMessagesCountMap();

    void storeUnreadMessagesCount(Map<String, Integer> unreadMessagesCount);

    /** The local part of the user's JID. */
    String getUserJid();
}
