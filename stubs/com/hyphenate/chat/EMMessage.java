// Stand-in for the Easemob (Hyphenate) message (com.hyphenate.chat.EMMessage): a text message with its parties, time, status and attributes, kept in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Status {
        CREATE,
        SUCCESS,
        FAIL
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final String text;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private Status status = Status.CREATE;

    private EMMessage(String text) {
        this.text = text;
    }

    /** A text message to send to the user named to. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(content);
        message.to = to;
        return message;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, org.json.JSONObject value) {
        attributes.put(name, value);
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
