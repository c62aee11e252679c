package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

/**
 * A chat contact; EMPTY_USER stands for one that is not in the roster.
 */
public class XmppChatUser {
    public static final XmppChatUser EMPTY_USER = new XmppChatUser("", "");

    private final String jid;
    private final String name;

    public XmppChatUser(String jid, String name) {
        this.jid = jid;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
