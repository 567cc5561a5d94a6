/*
 * Holds a message's id, sequence number and two int parameters, with getters and setters that
 * accept any value.
 */
package com.jaltatia.applibs.util;

public class MessageHeader {

    public MessageHeader () {
        super();
        // Starts with id -1 rather than 0, while the other fields start at zero.
        messageId = -1;
        param0 = 0;
        param1 = 0;
        seqNum = 0;
    }

    public int getMessageId() {
        return messageId;
    }
    public int getSeqNum() {
        return seqNum;
    }
    public int getParam0() {
        return param0;
    }
    public int getParam1() {
        return param1;
    }
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }
    public void setParam0(int param0) {
        this.param0 = param0;
    }
    public void setParam1(int param1) {
        this.param1 = param1;
    }

    /**
     * The arguments give param1 before param0, the reverse of the field names' numbering.
     */
    public MessageHeader(int messageId, int param1, int param0, int seqNum) {
        this.messageId = messageId;
        this.param1 = param1;
        this.param0 = param0;
        this.seqNum = seqNum;
    }

    private int messageId;
    private int seqNum;
    private int param0;
    private int param1;

}
