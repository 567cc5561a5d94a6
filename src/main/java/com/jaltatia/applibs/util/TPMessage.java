/*
 * Describes a message with an id, a sequence number, int and long parameters and a payload length.
 * Setters return a TPMessage so calls can be chained, and array() exposes the payload bytes.
 */
package com.jaltatia.applibs.util;

public interface TPMessage {

    TPByteArray array();

    TPMessage copyFrom(TPMessage other);

    int getDataLength();

    int getID();

    int getParam0();

    int getParam1();

    long getParamL();

    int getSeqNum();

    TPMessage setDataLength(int dataLength);

    TPMessage setID(int id);

    TPMessage setParam0(int param);

    TPMessage setParam1(int param);

    TPMessage setParamL(long param);

    TPMessage setSeqNum(int seqNum);

}
