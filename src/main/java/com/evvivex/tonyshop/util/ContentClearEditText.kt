/*
 * EditText that shows a clear icon at its right edge while focused and not empty, trims outer
 * whitespace after each edit, and empties itself when the icon is tapped. The text watcher and the
 * focus listener both call setClearIconVisible, which swaps the right compound drawable in or out.
 * The touch handler treats a tap as hitting the icon only while that drawable is set.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.evvivex.tonyshop.R

import me.hgj.jetpackmvvm.ext.util.dp2px

class ContentClearEditText : AppCompatEditText, View.OnFocusChangeListener {
    /**
     * The icon comes from the XML right drawable or, if none, a default. The field holds it while
     * it is hidden.
     */
    private var mClearDrawable: Drawable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
            context,
            attrs
    ) {
        // Property initializers run before this body, so the watcher exists when it is added.
        parseAttributeSet()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        parseAttributeSet()
    }

    private fun parseAttributeSet() {
        init()
        addTextChangedListener(watcher)
    }

    private val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The icon shows only while focused and not empty.
            setClearIconVisible(hasFocus && s.isNotEmpty())
        }

        override fun afterTextChanged(s: Editable) {
            val ss = s.toString()
            val sss = ss.trim();
            val index = selectionEnd
            //去掉空字符
            if (ss != sss) {
                // setText calls afterTextChanged again, but the text is trimmed by then, so it
                // stops. A caret at 0 or 1 goes to the start; otherwise it goes to the end.
                setText(sss)
                //字符前面有空格时， 光标需知趣
                if (index <= 1) {
                    setSelection(0)
                } else {
                    setSelection(sss.length)
                }
            }
        }

    }
    /**
     * Set only by onFocusChange.
     */
    private var hasFocus = false

    //右侧为clear图标
    private fun init() {
        // Bounds must be set because setCompoundDrawables draws a drawable at the bounds it
        // already has.
        mClearDrawable = compoundDrawables[2] ?: resources.getDrawable(R.mipmap.tuoni_ic_delete)
        mClearDrawable!!.setBounds(
                0,
                0,
                mClearDrawable!!.intrinsicWidth,
                mClearDrawable!!.intrinsicHeight
        )
        compoundDrawablePadding = dp2px(2)
        setClearIconVisible(false)
        // Replacing this listener elsewhere stops the icon from following focus.
        onFocusChangeListener = this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x: Int
        val y: Int
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The right drawable is null while the icon is hidden, so taps then are ignored.
                if (compoundDrawables[2] != null) {
                    x = event.x.toInt()
                    y = event.y.toInt()
                    val `right`: Boolean
                    val rect: Rect = compoundDrawables[2].bounds
                    val height: Int = rect.height()
                    // A hit needs x over the drawable column and y inside the vertically centered
                    // icon. With a 48px view and a 24px icon, y must be between 12 and 36.
                    val distance: Int = (getHeight() - height) / 2
                    `right` = (x > this.width - totalPaddingRight && x < this.width - paddingRight
                            && y > distance && y < distance + height)
                    if (`right`) setText("")
                }
            }
        }
        // Still runs after clearing, so normal touch handling goes on.
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * The left, top and bottom drawables are passed back unchanged, and only the right one is set
     * or removed.
     */
    fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null

        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                right,
                compoundDrawables[3]
        )
    }
}
