/*
 * Compound title bar that inflates common_header_layout into itself and reads its styled
 * attributes once, in init. Attributes that are absent leave the layout's defaults alone, and the
 * right-hand image and text become visible only when their attribute is present. The back image
 * and the title stay in fields so that a click listener and new title text can be set later.
 */
package com.teldavia.wifiup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.teldavia.wifiup.R

/**
 * Page title bar (common_header_layout): back image on the left, title in the middle, optional
 * image or text on the right. Attrs: center_text, center_textcolor, head_back (bar background),
 * left_image, right_image, right_text.
 */
class HeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView: ImageView
    private val centerView: TextView

    init {
        // attachToRoot true makes the layout's views children of this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.common_header_layout, this, true)
        leftView = findViewById(R.id.titleLeftView)
        centerView = findViewById(R.id.titleCenterView)
        val rightView = findViewById<ImageView>(R.id.titleRightView)
        val rightText = findViewById<TextView>(R.id.btn_right_text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderLayout)
        centerView.text = a.getString(R.styleable.HeaderLayout_center_text)
        // hasValue keeps the layout's own colour when the attribute is absent, so the 0 default is
        // never applied.
        if (a.hasValue(R.styleable.HeaderLayout_center_textcolor)) {
            centerView.setTextColor(a.getColor(R.styleable.HeaderLayout_center_textcolor, 0))
        }
        a.getDrawable(R.styleable.HeaderLayout_head_back)?.let {
            // head_back replaces the background of the inner root view, not this FrameLayout.
            findViewById<View>(R.id.relative_root).background = it
        }
        a.getDrawable(R.styleable.HeaderLayout_left_image)?.let { leftView.setImageDrawable(it) }
        a.getDrawable(R.styleable.HeaderLayout_right_image)?.let {
            rightView.setImageDrawable(it)
            rightView.visibility = View.VISIBLE
        }
        a.getString(R.styleable.HeaderLayout_right_text)?.let {
            rightText.text = it
            rightText.visibility = View.VISIBLE
        }
        // The TypedArray must not be used after recycle, so every read happens above this line.
        a.recycle()
    }

    fun setOnLeftImageViewClickListener(listener: View.OnClickListener) {
        // Until this is called, a tap on the back image does nothing.
        leftView.setOnClickListener(listener)
    }

    fun setMidText(text: String?) {
        centerView.text = text
    }
}
