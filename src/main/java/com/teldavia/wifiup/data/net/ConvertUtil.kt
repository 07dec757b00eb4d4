/*
 * Unwraps backend envelopes into the payload type T that the caller chose.
 */
package com.teldavia.wifiup.data.net

import android.content.Context
import com.teldavia.wifiup.data.bean.AppOssEntity

/**
 * Unwraps a backend answer: the entity's data when its code is 200, otherwise (or for a null
 * entity) null. The data is cast to T unchecked.
 */
class ConvertUtil<T>(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    fun convert(entity: AppOssEntity?): T? {
        // The safe call turns a null entity into a null code, which fails the 200 test. Past this
        // line entity is smart-cast to non-null.
        if (entity?.code != 200) return null
        // T is erased at runtime, so a wrong T is not caught here but where the caller first uses
        // the value as T.
        return entity.data as T?
    }
}
