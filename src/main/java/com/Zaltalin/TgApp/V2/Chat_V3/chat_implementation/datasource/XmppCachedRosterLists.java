package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.datasource;

import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities.XmppChatUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat contacts known in this process, by the local part of their JID.
 */
public class XmppCachedRosterLists {
    private static XmppCachedRosterLists instance;
    private final Map<String, XmppChatUser> users = new HashMap<>();

    public static synchronized XmppCachedRosterLists getInstance() {
        if (instance == null) {
            instance = new XmppCachedRosterLists();
        }
        return instance;
    }

    /** The contact, or EMPTY_USER when it is not in the roster. */
    public XmppChatUser searchUser(String userId) {
        XmppChatUser user = users.get(userId);
        return user == null ? XmppChatUser.EMPTY_USER : user;
    }
}
