/*
 * EditText that regroups its characters with spaces after every edit and offers a tap-to-clear
 * icon in the right compound-drawable slot. afterTextChanged strips spaces and regroups the rest.
 * It writes the result back under a reentrancy flag, then moves the cursor past as many non-space
 * characters as preceded it before. Phone-style grouping is fixed at construction from the XML
 * inputType.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.evvivex.tonyshop.R
import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 * 自动分组加空格的输入框：inputType 为 phone 时按手机号 3-4-4 分组，否则按银行卡 4-4-4-4… 分组。
 * 右侧清除图标由调用方通过 setClearIconVisible 控制，点击图标清空内容。
 */
class ContentWithSpaceEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read once during construction, so changing inputType later does not switch the grouping.
     */
    private val isPhone = inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE
    /**
     * Uses the right drawable from XML if one is present, else the default delete icon. Bounds
     * must be set here because setCompoundDrawables uses them exactly as given.
     */
    private val mClearDrawable: Drawable = (compoundDrawables[2] ?: resources.getDrawable(R.mipmap.tuoni_ic_delete)).apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private var formatting = false

    init {
        compoundDrawablePadding = dp2px(2)
        setClearIconVisible(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The flag is set during the replace below, which would otherwise trigger this
                // callback again.
                if (formatting) return
                val formatted = format(s.toString())
                // Already grouped text ends the cycle here.
                if (formatted == s.toString()) return
                // 光标前的非空格字符数保持不变
                val before = s.subSequence(0, selectionEnd.coerceIn(0, s.length)).count { it != ' ' }
                formatting = true
                // Replacing the whole Editable discards the old cursor, which is why it is
                // restored afterwards.
                s.replace(0, s.length, formatted)
                formatting = false
                var pos = 0
                var n = 0
                // For example, typing a fifth digit gives "12345" with 5 digits before the cursor.
                // It becomes "1234 5", and the loop stops at pos 6, just after the 5.
                while (pos < formatted.length && n < before) {
                    if (formatted[pos] != ' ') n++
                    pos++
                }
                setSelection(pos)
            }
        })
    }

    private fun format(raw: String): String {
        val content = raw.replace(" ", "")
        val sb = StringBuilder()
        // Phone numbers split after 3 digits and then every 4, so 13812345678 becomes "138 1234
        // 5678". Other input splits every 4, so 1234567890 becomes "1234 5678 90".
        var groupEnd = if (isPhone) 3 else 4
        content.forEachIndexed { i, c ->
            if (i == groupEnd) {
                sb.append(' ')
                groupEnd += 4
            }
            sb.append(c)
        }
        return sb.toString()
    }

    fun setClearIconVisible(visible: Boolean) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            if (visible) mClearDrawable else null, compoundDrawables[3]
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val h = compoundDrawables[2].bounds.height()
            // The hit box spans the icon's height centered vertically in the view.
            val top = (height - h) / 2
            // A tap counts when x falls between the start of the right drawable area and the right
            // padding, and y lies within the icon height. setText("") then clears the text, and
            // the watcher sees an empty string.
            if (x > width - totalPaddingRight && x < width - paddingRight && y > top && y < top + h) setText("")
        }
        return super.onTouchEvent(event)
    }
}
