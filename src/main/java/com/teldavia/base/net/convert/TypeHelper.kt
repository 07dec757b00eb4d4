/*
 * Reads T from the superclass of an anonymous subclass, so it needs a direct subclass that names a
 * concrete type.
 */
package com.teldavia.base.net.convert

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures a generic type: `object : TypeHelper<Map<String, Any>>() {}.type`.
 */
abstract class TypeHelper<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
