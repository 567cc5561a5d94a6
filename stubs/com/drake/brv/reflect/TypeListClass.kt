// Stand-in for com.drake.brv.reflect.TypeList (BRV, JitPack only): a list that keeps its element type, used by the helpers in reflect/TypeList.kt.
package com.drake.brv.reflect

import kotlin.reflect.KType

class TypeList<T>(val type: KType, list: List<T>) : ArrayList<T>(list)
