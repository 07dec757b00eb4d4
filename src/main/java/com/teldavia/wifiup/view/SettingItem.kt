/*
 * Settings row that wraps LayoutItemSettingBinding in a FrameLayout. It sets colours and flags
 * once in init, and its setters push the title and detail to the views at once through
 * executePendingBindings.
 */
package com.teldavia.wifiup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.teldavia.lib.R
import com.teldavia.wifiup.databinding.LayoutItemSettingBinding

/**
 * One settings row (layout_item_setting): title on the left, detail on the right, a bottom line.
 */
class SettingItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A property initializer, so the binding exists before init runs; it is inflated straight into
     * this view.
     */
    private val binding = LayoutItemSettingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // R here is com.teldavia.lib.R, so all three colours come from that library module.
        binding.setTitleColor(ContextCompat.getColor(context, R.color.setting_item_title_color))
        binding.setDescColor(ContextCompat.getColor(context, R.color.setting_item_desc_color))
        binding.setLineColor(ContextCompat.getColor(context, R.color.setting_item_line_color))
        // The flags are "show" switches: no icon, no arrow, divider line shown.
        binding.setGoneImage(false)
        binding.setGoneRight(false)
        binding.setIsGone(true)
        // Applies the values now rather than on the next frame, so the row is correct before its
        // first layout.
        binding.executePendingBindings()
    }

    fun setTitle(title: String?) {
        binding.setTitle(title)
        // Immediate, so a caller such as MineFragment sees its text in the views right after the
        // call.
        binding.executePendingBindings()
    }

    fun setDetail(detail: String?) {
        binding.setDetail(detail)
        binding.executePendingBindings()
    }
}
