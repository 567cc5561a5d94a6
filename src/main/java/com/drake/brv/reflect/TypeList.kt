/*
 * Wraps a list with the KType of TypeList<T> captured through reified typeOf. It then tests
 * objects against a KType: equalInstance needs the exact runtime class, isInstance also accepts
 * subclasses, and TypeList values must also match type arguments.
 */
package com.drake.brv.reflect

import kotlin.jvm.java
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** 获取 [List] 携带的泛型并存储到 [KType] */
inline fun <reified T> List<T>.copyType() = TypeList(typeOf<TypeList<T>>(), this)

/** 判断两个对象的 [KType] 是否相同 */
internal fun KType.equalInstance(other: Any): Boolean {
    // Throws ClassCastException when the classifier is a type parameter rather than a class.
    val c = this.classifier as kotlin.reflect.KClass<*>
    return if (other is TypeList<*>) {
        c.java == other.javaClass && this.arguments == other.type.arguments
    } else c.java == other.javaClass
}

/** 判断 [other] 是否为该 [KType] 的实例 */
internal fun KType.isInstance(other: Any): Boolean {
    val c = this.classifier as kotlin.reflect.KClass<*>
    return if (other is TypeList<*>) {
        c.java.isInstance(other) && this.arguments == other.type.arguments
    } else c.java.isInstance(other)
}
