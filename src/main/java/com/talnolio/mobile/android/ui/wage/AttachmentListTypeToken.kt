/*
 * Subclassing TypeToken keeps List<AttachmentsBean> at runtime so Gson can parse attachment
 * arrays.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeToken : TypeToken<List<AttachmentsBean>>()
