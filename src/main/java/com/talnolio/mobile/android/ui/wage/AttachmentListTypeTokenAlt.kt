/*
 * Gives Gson the full List<AttachmentsBean> type for deserializing JSON attachment arrays.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeTokenAlt : TypeToken<List<AttachmentsBean>>()
