/*
 * Immutable value holding an id, a name and an email address.
 */
package io.cytadex.argos

data class MailAccountChoice(
    val id: Long,
    val name: String,
    val email: String,
)
