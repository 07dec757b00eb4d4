/*
 * Builds a new DiffUtil item callback on each call, for list adapters over any non-null item type.
 */
package com.teldavia.wifiup.common

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

object ListHelper {
    /**
     * Items and contents are both compared with equals.
     */
    fun <T : Any> getSimpleItemCallback(): DiffUtil.ItemCallback<T> {
        return object : DiffUtil.ItemCallback<T>() {
            /**
             * Identity is equals here too, so an item whose contents change counts as a removal
             * plus an insertion, not as a change.
             */
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
    }
}
