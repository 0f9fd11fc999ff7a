/*
 * Carries no data; being open, other event types may subclass it.
 */
package com.evvivex.tonyshop.event

open class InvalidTokenEvent : MessageEvent()
