/*
 * Shows one order state as an inflated layout: an icon and a label read once from XML attributes,
 * and a count set later through setNumber.
 */
package com.pelbetra.shop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.MineOrderStatusBinding
import com.pelbetra.shop.R

/**
 * One order state on the mine page: its icon and title from the layout, and a count.
 */
class OrderStatusView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = MineOrderStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.orderStatusAttrs)
        binding.icon.setImageDrawable(typedArray.getDrawable(R.styleable.OrderStatusView_icon))
        binding.labelText.text = typedArray.getString(R.styleable.OrderStatusView_title)
        // Recycling must come after both reads, because a recycled typed array can no longer be
        // read.
        typedArray.recycle()
    }

    fun setNumber(number: Int) {
        binding.numberText.text = number.toString()
    }
}
