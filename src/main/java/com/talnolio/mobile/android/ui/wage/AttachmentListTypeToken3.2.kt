package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * TypeToken for a list of attachments
 */
class AttachmentListTypeToken3 : TypeToken<List<AttachmentsBean>>()
