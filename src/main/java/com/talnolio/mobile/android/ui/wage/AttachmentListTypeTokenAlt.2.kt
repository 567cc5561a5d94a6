/*
 * Holds the full List<AttachmentsBean> type, which erasure would drop, for Gson to deserialize
 * into.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeTokenAlt : TypeToken<List<AttachmentsBean>>() {
    // 空实现，用于GSON解析
}
