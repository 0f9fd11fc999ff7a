package com.evvivex.tonyshop.ui.view.autolink

/**
 * One matched link: its range in the text, the text as written, the text handed to the click
 * listener, and the mode that matched it.
 */
data class AutoLinkItem(
    val startPoint: Int,
    val endPoint: Int,
    val originalText: String,
    val transformedText: String,
    val mode: Mode
)
