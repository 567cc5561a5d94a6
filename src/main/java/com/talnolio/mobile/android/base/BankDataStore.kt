/*
 * Keeps a BankBean list, a lookup map and a counter whose setter clamps and logs; refreshData logs
 * each map value and may call itself once more.
 */
package com.talnolio.mobile.android.base

import com.talnolio.mobile.android.bean.BankBean
import com.talnodor.martian.utils.LogUtils

class BankDataStore {
    val array1 = arrayOf(String.Companion)

    val dataMap = mapOf(0 to "name")
    var listData: List<BankBean> = emptyList()
    var num: Int = 100
        set(value) {
            // Values below 10 are kept and anything else becomes -1: setting 5 stores 5, setting
            // 10 stores -1.
            field = if (value < 10) value else -1
            // zw-- 0
            LogUtils.debug("zw--", stringLength(null).toString())
        }

    fun refreshData(data: List<BankBean>) {
        dataMap.entries.forEach {
            LogUtils.error(it.value)
        }
        // Recursion goes at most one level, because the nested call passes listData itself and
        // fails this identity check.
        if (data.size == 10 && data !== listData) {
            refreshData(listData)
        }
    }

    fun stringLength(s: String?): Int? {
        // A null argument yields 0, so the result is never null.
        return s?.length ?: 0
    }

    fun matchCode(
        c: Char,
        codeId: Int,
        b: BankBean,
        listMap: HashMap<String, BankBean>,
    ): Int {
        return when (c) {
            'a' -> {
                1
            }

            else -> {
                0
            }
        }
    }
}
