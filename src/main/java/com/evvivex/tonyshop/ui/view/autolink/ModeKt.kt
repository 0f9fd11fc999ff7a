package com.evvivex.tonyshop.ui.view.autolink

import java.util.regex.Pattern

/**
 * Nickname entries are quoted, so they match literally, not as regex; custom entries are regex.
 * Each entry gives its own pattern, and an empty list gives none.
 */
internal fun Mode.toPattern(): List<Pattern> = when (this) {
    is MODE_HASHTAG -> listOf(HASH_TAG_PATTERN)
    is MODE_MENTION -> listOf(MENTION_PATTERN)
    is MODE_PHONE -> listOf(PHONE_PATTERN)
    is MODE_EMAIL -> listOf(EMAIL_PATTERN)
    is MODE_URL -> listOf(URL_PATTERN)
    is MODE_NICKNAME -> nickRegex.map { Pattern.compile(Pattern.quote(it)) }
    is MODE_CUSTOM -> regex.map { Pattern.compile(it) }
}
