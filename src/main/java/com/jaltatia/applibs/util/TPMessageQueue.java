/*
 * Describes a message queue with send, receive, peek, peek by id, and a way to bind a native
 * condition variable and mutex.
 */
package com.jaltatia.applibs.util;

public interface TPMessageQueue {

    boolean peek(TPMessage msg);

    boolean peekForID(int msgID, TPMessage msg, boolean remove);

    boolean recv(TPMessage msg);

    boolean send(TPMessage msg);

    boolean send(int msgId, int seqNum, int p0, int p1, long pL);

    void setCondMutex(long condPointer, long mutexPointer);

}
