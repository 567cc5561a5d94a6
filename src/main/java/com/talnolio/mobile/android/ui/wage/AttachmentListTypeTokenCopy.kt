/*
 * Anonymous-style TypeToken subclass preserving List<AttachmentsBean> so Gson can build that list.
 */
package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentListTypeTokenCopy : TypeToken<List<AttachmentsBean>>()
