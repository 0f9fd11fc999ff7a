/*
 * TextView that turns regex matches into clickable spans whenever text is set. setText runs every
 * pattern of every added mode over the text, in the order the modes were added. It marks the
 * characters each match covers, so later overlapping matches are skipped. Each kept match becomes
 * a TouchableSpan whose click hands an AutoLinkItem to the listener. Modes and colors are read at
 * setText time, so they must be configured before the text is set.
 */
package com.evvivex.tonyshop.ui.view.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自动识别链接的 TextView：setText 时按已添加的模式找出匹配文字，设为可点击的 span，
 * 点击时把对应的 AutoLinkItem 交给 onAutoLinkClick 设置的监听。
 */
class AutoLinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Insertion order decides which mode wins an overlap. Adding the same mode instance twice has
     * no effect.
     */
    private val modes = LinkedHashSet<Mode>()
    private var clickListener: ((AutoLinkItem) -> Unit)? = null
    var autoLinkTextColor = Color.parseColor("#0052D9")
    var pressedTextColor = Color.parseColor("#0052D9")

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes.addAll(modes)
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        clickListener = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // modes is still null while the super constructor sets the XML text
        @Suppress("SENSELESS_COMPARISON")
        if (text.isNullOrEmpty() || modes == null || modes.isEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        // One flag per character, shared across all modes and patterns.
        val taken = BooleanArray(text.length)
        for (mode in modes) {
            // A mode may supply several patterns, and each is scanned in turn.
            for (pattern in mode.toPattern()) {
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    // Empty matches are dropped, and so is any match touching an already linked
                    // character. If a mention covers 0..5, a later match over 3..8 is skipped.
                    if (start == end || (start until end).any { taken[it] }) continue
                    for (i in start until end) taken[i] = true
                    val matched = text.substring(start, end)
                    // The original and transformed text are the same here. The item is captured
                    // per span, so each click reports its own match.
                    val item = AutoLinkItem(start, end, matched, matched, mode)
                    spannable.setSpan(object : TouchableSpan(autoLinkTextColor, pressedTextColor) {
                        override fun onClick(widget: View) {
                            clickListener?.invoke(item)
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // LinkMovementMethod routes taps to the spans' onClick. The transparent highlight hides
        // the selection color on press.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        // Passing SPANNABLE stores the text together with its spans.
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
