/*
 * Empty singleton with no members.
 */
package com.evvivex.tonyshop.util

object CacheUtil {
}
