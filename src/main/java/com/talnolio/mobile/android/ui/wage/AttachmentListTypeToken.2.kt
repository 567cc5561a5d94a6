/*
 * Captures the generic type List<AttachmentsBean> so Gson can parse a JSON array into it.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeToken : TypeToken<List<AttachmentsBean>>() {
    // 空实现，用于GSON解析
}
