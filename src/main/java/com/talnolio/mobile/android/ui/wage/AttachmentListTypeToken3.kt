/*
 * TypeToken subclass exposing List<AttachmentsBean> as a full generic Type for Gson.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeToken3: TypeToken<List<AttachmentsBean>>() {
}
