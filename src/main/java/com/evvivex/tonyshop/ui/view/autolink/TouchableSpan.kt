/*
 * Provides a clickable text span that draws in a pressed or normal color, chosen from isPressed on
 * every redraw. It has no underline or background highlight, and subclasses supply onClick.
 */
package com.evvivex.tonyshop.ui.view.autolink

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TouchableSpan(
    // 正常状态下字体的颜色
    var normalTextColor: Int,
    // 按、触摸下的字体颜色
    var pressedTextColor: Int
) :
    ClickableSpan() {

    // 是否已经被触摸被按下
    var isPressed = false
    // 字体颜色
    var textColor = if (isPressed) pressedTextColor else normalTextColor

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.apply {
            isAntiAlias = true
            // Inside apply this sets the span's own textColor field, since TextPaint has none. The
            // field's initializer ran only once, at construction.
            textColor = if (isPressed) pressedTextColor else normalTextColor
            color = textColor
            // This runs after super, so it overrides ClickableSpan's default link underline.
            isUnderlineText = false
            bgColor = 0
        }
    }
}
