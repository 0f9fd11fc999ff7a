/*
 * A quantity stepper built from a minus button, a number and a plus button inflated from
 * view_amount. Clicks move amount by one within 1..goods_storage, each change refreshes the button
 * and centre backgrounds through initNormal, and then the registered OnAmountChangeListener
 * receives the view and the new amount. Setting amount or the storage limit in code also refreshes
 * the backgrounds but does not notify the listener. Button width, text width and button text size
 * come from the AmountView styleable attributes at construction.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.evvivex.tonyshop.R

class AmountView(
    context: Context, attrs: AttributeSet? = null
) :
    LinearLayoutCompat(context, attrs), View.OnClickListener {
    private val etAmount: AppCompatTextView
    private val btnDecrease: AppCompatTextView
    private val btnIncrease: AppCompatTextView
    /**
     * Starts at 0, below the 1 the decrease button respects; the setter updates text and
     * backgrounds without any range check, so callers can set any value.
     */
    var amount: Int = 0
        set(amount) {
            field = amount
            etAmount.text = amount.toString()
            initNormal()
        }
    private var mListener: OnAmountChangeListener? = null
    /**
     * Upper bound for the increase button; stays 200 until setGoods_storage is called.
     */
    private var goods_storage: Int = 200


    init {
        LayoutInflater.from(context).inflate(R.layout.view_amount, this, true)
        etAmount = findViewById(R.id.etAmount)
        btnDecrease = findViewById(R.id.btnDecrease)
        btnIncrease = findViewById(R.id.btnIncrease)
        btnDecrease.setOnClickListener(this)
        btnIncrease.setOnClickListener(this)

        // Styleable indexes are read as 0 for text size, 1 for button width and 2 for text width.
        context.obtainStyledAttributes(attrs, R.styleable.AmountView).apply {
            val buttonWidth: Int = getDimensionPixelSize(
                1,
                LayoutParams.WRAP_CONTENT
            )
            val textWidth: Int = getDimensionPixelSize(2, 0)
            val textSize: Int = getDimensionPixelSize(0, 0)
            this.recycle()
            // Both buttons share one LayoutParams instance; width falls back to WRAP_CONTENT and
            // height fills the row.
            val btnParams = LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT)
            btnDecrease.layoutParams = btnParams
            btnIncrease.layoutParams = btnParams
            // Zero means the attribute was absent, so the layout's own text size and centre width
            // are kept.
            if (textSize != 0) {
                val textSizeF = textSize.toFloat()
                btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeF)
                btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeF)
            }
            if (textWidth != 0) {
                etAmount.layoutParams = LayoutParams(textWidth, LayoutParams.MATCH_PARENT)
            }
        }

        etAmount.text = amount.toString()
        initNormal()
    }

    fun setOnAmountChangeListener(mListener: OnAmountChangeListener?) {
        this.mListener = mListener
    }

    fun setGoods_storage(goods_storage: Int) {
        this.goods_storage = goods_storage
        initNormal()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDecrease -> if (amount > 1) {
                // Assigning inside also goes through the setter, which already rewrites the text
                // and backgrounds; the outer toString writes the same text again.
                etAmount.text = ((amount - 1).also { amount = it }).toString()
            }

            R.id.btnIncrease -> if (amount < goods_storage) {
                etAmount.text = ((amount + 1).also { amount = it }).toString()
            }
        }
        initNormal()
        etAmount.clearFocus()
        // The listener fires on every click, even when a limit blocked the change, e.g. pressing
        // minus at 1 reports 1 again.
        if (mListener != null) mListener!!.onAmountChange(this, amount)
    }

    /**
     * Minus gets the shape_amount_left background at or below 1 and plus gets shape_amount_right
     * at or above the limit; when amount equals goods_storage neither centre branch matches, so
     * the centre keeps its previous background.
     */
    private fun initNormal() {
        if (amount <= 1) {
            btnDecrease.setBackgroundResource(R.drawable.shape_amount_left)
        } else {
            btnDecrease.setBackgroundResource(R.drawable.shape_c_amount_left)
        }

        if (amount >= goods_storage) {
            btnIncrease.setBackgroundResource(R.drawable.shape_amount_right)
        } else {
            btnIncrease.setBackgroundResource(R.drawable.shape_c_amount_right)
        }

        if (amount >= 1 && amount < goods_storage) {
            etAmount.setBackgroundResource(R.drawable.shape_c_amount_center)
        } else if (amount < 1 || amount > goods_storage) {
            etAmount.setBackgroundResource(R.drawable.shape_amount_center)
        }
    }

    interface OnAmountChangeListener {
        fun onAmountChange(view: View?, amount: Int)
    }

    companion object {
        private const val TAG = "AmountView"
    }
}
