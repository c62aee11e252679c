package com.Zaltalin.TgApp.Parse.chat;

/**
 * A chat push as Parse delivers it (read with Gson): the alert's text and who sent it to which
 * chat.
 */
public class ChatPushNotification {
    /**
     * Gson fills these by JSON key name. A push without "alert" or "data" leaves that field null,
     * so check it before reading the text or the senders.
     */
    private Alert alert;
    private Data data;

    public Alert getAlert() {
        return alert;
    }

    public Data getData() {
        return data;
    }

    public static class Alert {
        private String body;

        public String getBody() {
            return body;
        }
    }

    public static class Data {
        private String jidSender;
        private String jidOrigin;

        public String getJidSender() {
            return jidSender;
        }

        public String getJidOrigin() {
            return jidOrigin;
        }
    }
}
