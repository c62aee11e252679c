package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

import java.util.Date;

/**
 * A chat message, made with its Builder.
 */
public class XmppChatMessage {
    private String authorJid;
    private String authorName;
    private String id;
    private String body;
    private String groupJid;
    private MessageType messageType;
    private Date createdAt;

    public String getBody() {
        return body;
    }

    public static class Builder {
        private final XmppChatMessage message = new XmppChatMessage();

        public Builder withAuthorJid(String authorJid) {
            message.authorJid = authorJid;
            return this;
        }

        public Builder withAuthorName(String authorName) {
            message.authorName = authorName;
            return this;
        }

        public Builder withId(String id) {
            message.id = id;
            return this;
        }

        public Builder withBody(String body) {
            message.body = body;
            return this;
        }

        public Builder withGroupJid(String groupJid) {
            message.groupJid = groupJid;
            return this;
        }

        public Builder withMessageType(MessageType messageType) {
            message.messageType = messageType;
            return this;
        }

        public Builder withCreatedAt(Date createdAt) {
            message.createdAt = createdAt;
            return this;
        }

        public XmppChatMessage build() {
            return message;
        }
    }
}
