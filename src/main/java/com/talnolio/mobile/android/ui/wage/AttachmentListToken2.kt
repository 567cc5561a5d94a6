/*
 * Gson TypeToken capturing the generic type List<AttachmentsBean> for deserialization.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListToken2 : TypeToken<List<AttachmentsBean>>()
