/*
 * Subclassing TypeToken keeps the list's element type, which erasure would lose, for Gson.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeToken2: TypeToken<List<AttachmentsBean>>() {
}
