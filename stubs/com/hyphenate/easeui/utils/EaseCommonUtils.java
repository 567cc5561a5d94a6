// Stand-in for the Easemob EaseUI helpers (com.hyphenate.easeui.utils.EaseCommonUtils): the one-line digest of a message for lists.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /**
     * Context is ignored here: the labels are fixed text, while EaseUI reads them from its string
     * resources.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]" + (message.getBody() instanceof EMNormalFileMessageBody ? ((EMNormalFileMessageBody) message.getBody()).getFileName() : "");
            default:
                return "";
        }
    }
}
