// Stand-in for the Easemob (Hyphenate) message (com.hyphenate.chat.EMMessage): a message (text, command, video or file
// body) with its parties, direction, time, status and attributes, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Status {
        CREATE,
        INPROGRESS,
        SUCCESS,
        FAIL
    }

    public enum Type {
        TXT,
        IMAGE,
        VIDEO,
        LOCATION,
        VOICE,
        FILE,
        CMD
    }

    public enum Direct {
        SEND,
        RECEIVE
    }

    /** Error code of a missing attribute (the SDK's "attribute not found"). */
    private static final int ATTRIBUTE_NOT_FOUND = 500;

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private final Map<String, Object> attributes = new HashMap<>();
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private EMMessageBody body;
    private String from;
    private String to;
    private Status status = Status.CREATE;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A text message to send to the user named to. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        // Unlike the SDK, which sets the sender to the signed-in user when a message is created,
        // from stays null in this stub until EMChatManager.sendMessage fills it.
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    /** A video message (file, thumbnail, length in seconds) to send to the user named to. */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int seconds, String to) {
        EMMessage message = new EMMessage(Type.VIDEO, Direct.SEND);
        message.body = new EMVideoMessageBody(videoPath, thumbPath, seconds);
        message.to = to;
        return message;
    }

    /** A file message to send to the user named to. */
    public static EMMessage createFileSendMessage(String filePath, String to) {
        EMMessage message = new EMMessage(Type.FILE, Direct.SEND);
        message.body = new EMNormalFileMessageBody(filePath);
        message.to = to;
        return message;
    }

    /** An empty outgoing message of the type; the body and receiver are set afterwards. */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, JSONObject value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + name + " not found");
        }
        return value.toString();
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value == null ? defaultValue : value.toString();
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public JSONObject getJSONObjectAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + name + " not found");
        }
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(value.toString());
        } catch (org.json.JSONException e) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + name + " is no JSON object");
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * This stub keeps the value but has no getter for it, whereas the SDK returns it from
     * localTime().
     */
    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * This is package-private in this stub and set only by the chat manager, whereas the SDK's
     * setFrom is public.
     */
    void setFrom(String from) {
        this.from = from;
    }
}
