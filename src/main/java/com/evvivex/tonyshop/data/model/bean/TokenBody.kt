/*
 * Carries a refresh token as a single-field body object.
 */
package com.evvivex.tonyshop.data.model.bean

data class TokenBody(
    var refreshToken: String
)
