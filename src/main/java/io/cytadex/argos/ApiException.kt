/*
 * Exception pairing a numeric status with its message, passed on to Exception.
 */
package io.cytadex.argos

class ApiException(
    val status: Int,
    override val message: String,
) : Exception(message)
