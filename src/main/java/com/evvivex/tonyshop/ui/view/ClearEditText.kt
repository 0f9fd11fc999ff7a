/*
 * An edit text whose right compound drawable slot shows a clear icon only while the field has
 * focus and holds text. The view listens to its own focus and text changes, and both paths call
 * setClearIconVisible, which swaps only the right drawable and keeps the other three. A touch
 * release inside the icon's area empties the text, which in turn triggers the text callback that
 * hides the icon again. The icon is the right drawable given in the layout, or a default mipmap
 * when none is set.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.evvivex.tonyshop.R
import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 * 带清除图标的输入框，点击右侧图标清空内容。
 */
class ClearEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    private var mClearDrawable: Drawable? = null
    /**
     * Mirrors the focus state because onTextChanged has no other way to know it when deciding
     * visibility.
     */
    private var hasFocus = false

    constructor(context: Context) : this(context, null, 0)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = resources.getDrawable(R.mipmap.tuoni_ic_delete)
        }
        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds rather than its intrinsic size.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        //默认设置隐藏图标
        setClearIconVisible(false)
        compoundDrawablePadding = dp2px(2)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // While the icon is hidden the right slot is null, so touches there never clear the
            // text.
            MotionEvent.ACTION_UP -> if (compoundDrawables[2] != null) {
                // The icon strip lies between width − totalPaddingRight and width − paddingRight;
                // e.g. width 400, paddingRight 10, totalPaddingRight 60 accepts x from 341 to 389.
                val touchable = event.x.toInt() > width - totalPaddingRight && event.x
                    .toInt() < width - paddingRight
                if (touchable) {
                    val y = event.y.toInt()
                    val bounds = compoundDrawables[2].bounds
                    val height = bounds.height()
                    // The icon is taken as vertically centred: view height 100 and icon height 40
                    // give tY 30, so y from 31 to 69 counts as a hit.
                    val tY = (this@ClearEditText.height - height) / 2
                    val touchToY = y > tY && y < tY + height
                    if (touchToY) {
                        //按下相对于控件的X坐标 大于控件宽度 -图标宽度 -图标的右边距 小于 控件的宽度 - 图标的右边距
                        //按下相对于控件的Y坐标 大于图标的高度 小于图标控件的高度
                        setText("")
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {}
            else -> {}
        }
        // Every event still reaches the default handler, so focus and cursor placement happen even
        // on a clearing tap.
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    private fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], right, compoundDrawables[3]
        )
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            // Clearing via setText("") arrives here with length 0, hiding the icon.
            setClearIconVisible(s.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
