/*
 * ACTION_DIAL only opens the dialer, so no call permission is needed. A null number gives a bare
 * "tel:".
 */
package com.talnolio.mobile.android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** 打开拨号界面并填好号码 */
fun Activity.dialPhone(phone: String?) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: ""))))
}
