/*
 * Singleton URL link mode, which toPattern maps to URL_PATTERN alone.
 */
package com.evvivex.tonyshop.ui.view.autolink

object MODE_URL : Mode("Url")
