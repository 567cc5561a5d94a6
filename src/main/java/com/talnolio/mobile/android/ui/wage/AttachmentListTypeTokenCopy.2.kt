/*
 * Subclassing TypeToken keeps List<AttachmentsBean> at runtime so Gson can build that list from
 * JSON.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeTokenCopy : TypeToken<List<AttachmentsBean>>() {
    // 空实现，用于GSON解析
}
