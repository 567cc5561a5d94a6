// Stand-in for the Easemob (Hyphenate) message body (com.hyphenate.chat.EMMessageBody): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
