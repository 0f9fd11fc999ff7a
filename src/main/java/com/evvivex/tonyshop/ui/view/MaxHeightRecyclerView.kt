/*
 * A RecyclerView whose height follows its content but is capped by a maximum read from the
 * MaxHeightRecyclerView styleable; a cap of 0 or below leaves measuring unchanged.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.evvivex.tonyshop.R

class MaxHeightRecyclerView : RecyclerView {
    private var mMaxHeight = 0

    /**
     * Without attributes mMaxHeight stays 0, so no cap applies.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension also accepts match_parent or wrap_content, which give negative values
        // and so leave the cap off.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        if (mMaxHeight > 0) {
            // The parent's spec is replaced, not combined: a 300 px cap yields AT_MOST 300 even
            // when the parent asked for EXACTLY 500 or allowed only 200.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }

}
