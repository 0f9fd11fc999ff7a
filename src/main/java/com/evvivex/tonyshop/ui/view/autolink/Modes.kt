/*
 * Declares the concrete link modes, three singletons and two list-based classes. It also holds
 * compiled patterns for hashtags, mentions, phone numbers, emails and URLs.
 */
package com.evvivex.tonyshop.ui.view.autolink

import android.util.Patterns
import java.util.regex.Pattern

/** 话题 #xxx，modeName 为 "Hashtag" */
object MODE_HASHTAG : Mode("Hashtag")

/** 提及 @xxx，modeName 为 "Mention" */
object MODE_MENTION : Mode("Mention")

/** 邮箱，modeName 为 "Email" */
object MODE_EMAIL : Mode("Email")

/** 按原文匹配的昵称列表 */
class MODE_NICKNAME(val nickRegex: List<String>) : Mode("Nickname")

/** 按原文匹配的自定义文字列表（如协议名） */
class MODE_CUSTOM(val regex: List<String>) : Mode("Custom")

/**
 * \p{L} accepts letters of any script, so "#话题" and "#tag_1" both match in full, while a space or
 * punctuation ends the tag.
 */
internal val HASH_TAG_PATTERN: Pattern = Pattern.compile("#[\\p{L}0-9_]+")
internal val MENTION_PATTERN: Pattern = Pattern.compile("@[\\p{L}0-9_]+")
internal val PHONE_PATTERN: Pattern = Patterns.PHONE
internal val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS
internal val URL_PATTERN: Pattern = Patterns.WEB_URL
