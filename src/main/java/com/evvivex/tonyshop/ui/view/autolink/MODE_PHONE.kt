/*
 * Singleton phone link mode, which toPattern maps to PHONE_PATTERN.
 */
package com.evvivex.tonyshop.ui.view.autolink

object MODE_PHONE : Mode("Phone")
