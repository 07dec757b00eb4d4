/*
 * Shared by BaseVMActivity and BaseVMFragment. inflateBinding finds the binding class by
 * reflection, and wrapWithTopBar builds the layout that puts a back-button top bar above the
 * inflated root.
 */
package com.teldavia.base.arch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument of this object's class or of the nearest
 * superclass that names a concrete one, through its static inflate(LayoutInflater, ViewGroup?,
 * boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
    // Walks up from the runtime class. For class Foo : BaseVMActivity<FooBinding, FooVM>(), the
    // first step yields FooBinding. A generic intermediate class only passes type variables, which
    // are not Class objects, so the walk goes on to its superclass.
    var cls: Class<*>? = javaClass
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                // The receiver is null because inflate is static; attachToRoot is false, so the
                // caller decides where the root goes.
                return it.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
        }
        cls = cls.superclass
    }
    // Reached when no class in the chain names a ViewBinding class directly.
    throw IllegalStateException("No ViewBinding type argument on ${javaClass.name}")
}

/**
 * Puts a QMUITopBar with a back button above content in a vertical LinearLayout. Returns the
 * layout and the top bar.
 */
internal fun wrapWithTopBar(context: Context, content: View, onBack: () -> Unit): Pair<View, QMUITopBar> {
    val topBar = QMUITopBar(context)
    topBar.addLeftBackImageButton().setOnClickListener { onBack() }
    // The theme's topbar height, or 48dp when the theme does not set one.
    val height = QMUIResHelper.getAttrDimen(context, com.qmuiteam.qmui.R.attr.qmui_topbar_height)
        .takeIf { it > 0 } ?: QMUIDisplayHelper.dp2px(context, 48)
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(topBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        // Height 0 with weight 1 gives the content all the height left below the bar.
        addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }
    return layout to topBar
}
