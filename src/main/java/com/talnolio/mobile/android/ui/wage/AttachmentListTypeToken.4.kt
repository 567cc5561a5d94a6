/*
 * Captures List<AttachmentsBean> as a runtime type for Gson to deserialize into.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeToken : TypeToken<List<AttachmentsBean>>() {
}
