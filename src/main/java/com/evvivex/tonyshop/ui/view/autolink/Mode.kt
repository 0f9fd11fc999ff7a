/*
 * Sealed base for the link modes; each subtype carries a modeName label.
 */
package com.evvivex.tonyshop.ui.view.autolink

sealed class Mode(val modeName: String)
