/*
 * Holds the List<AttachmentsBean> generic type for Gson, which erasure would otherwise drop.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeTokenExtra : TypeToken<List<AttachmentsBean>>() {

}
