/*
 * Empty open base class that each event class in this package extends.
 */
package com.evvivex.tonyshop.event

open class MessageEvent
