/*
 * Shows list items through data-binding layouts. A subclass picks the layout for each view type;
 * the adapter inflates it with DataBindingUtil and binds the item to variableId. Each holder also
 * acts as the OnItemClickListener a layout can call, and it passes the live position on to the
 * caller's listener.
 */
package com.teldavia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter over data-binding item layouts. Each item is bound to variableId; when
 * clickListenerVariableId is given, a listener that reports the holder's current position is
 * bound to it. A click on the item root also reaches onItemClickListener.
 */
abstract class CommonAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    private val clickListenerVariableId: Int? = null,
    private val onItemClickListener: OnItemClickListener<T>? = null
) : ListAdapter<T, CommonAdapter<T>.BindingHolder>(diffCallback) {

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        )

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(variableId, getItem(position))
        // The holder itself is bound, so a click wired in the layout goes through its onItemClick
        // and gets the current position.
        clickListenerVariableId?.let { holder.binding.setVariable(it, holder) }
        // Applied now rather than on the next frame, so a reused row never shows the previous
        // item's values.
        holder.binding.executePendingBindings()
    }

    inner class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
        OnItemClickListener<T> {

        init {
            if (onItemClickListener != null) {
                // Set once per holder, with the position read at click time, so a row moved by a
                // diff still reports its own item; NO_POSITION, for example while the row is being
                // removed, drops the click.
                binding.root.setOnClickListener { view ->
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { onItemClick(view, getItem(it), it) }
                }
            }
        }

        /** Forwards with the holder's current position, whatever position the layout passed. */
        override fun onItemClick(view: View, t: T, position: Int) {
            val current = bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(view, t, current)
        }
    }
}
