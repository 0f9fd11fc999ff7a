/*
 * Formats phone input as 3-4-4 digit groups split by spaces or dashes, and opens the system
 * dialer. Both formatters keep only digits, stop at eleven, and then insert the separators.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.util.regex.Pattern

object CallUtils {
    fun format344(text: String): String {
        if (text.isEmpty() || text.isEmpty()) return ""
        var sb = StringBuilder()
        for (i in 0 until text.length) {
            // Non-digit characters are skipped, and collection stops once eleven digits are kept.
            if (sb.length >= 11) break
            val pattern = Pattern.compile("^[0-9]*$")
            val matcher = pattern.matcher(text[i].toString())
            if (text[i] != ' ' && matcher.matches()) {
                sb.append(text[i])
            }
        }
        // "13812345678" gives "138 1234 5678". Shorter input gets only the separators its length
        // allows, so "1381" gives "138 1".
        if (sb.length > 3) sb = sb.insert(3, ' ')
        if (sb.length > 8) sb = sb.insert(8, ' ')
        return sb.toString()
    }

    fun format344h(text: String): String {
        if (text.isEmpty() || text.isEmpty()) return ""
        var sb = StringBuilder()
        for (i in 0 until text.length) {
            if (sb.length >= 11) break
            val pattern = Pattern.compile("^[0-9]*$")
            val matcher = pattern.matcher(text[i].toString())
            if (text[i] != ' ' && matcher.matches()) {
                sb.append(text[i])
            }
        }
        if (sb.length > 3) sb = sb.insert(3, '-')
        // Offset 8 counts the first dash, so "13812345678" gives "138-1234-5678".
        if (sb.length > 8) sb = sb.insert(8, '-')
        return sb.toString()
    }

    fun call(phone: String, context: Context?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // ACTION_DIAL only fills in the dialer without placing the call. NEW_TASK lets a
        // non-Activity context start it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }
}
