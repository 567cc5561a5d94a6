package com.talnolio.mobile.android.ui.wage

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

/**
 * 用于 Gson 反序列化附件列表的类型令牌
 */
class AttachmentListTokenOne : TypeToken<List<AttachmentsBean>>()
