package com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.entities;

public enum MessageType {
    Group, OneToOne
}
