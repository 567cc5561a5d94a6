/*
 * Keeps the generic list-of-AttachmentsBean type for Gson deserialization despite type erasure.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.bean.AttachmentsBean

class AttachmentsTypeToken :
    TypeToken<List<AttachmentsBean?>?>() {
}
