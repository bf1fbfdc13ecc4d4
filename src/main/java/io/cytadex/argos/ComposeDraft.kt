/*
 * Holds a message being written; every field has a default, so ComposeDraft() starts blank.
 */
package io.cytadex.argos

data class ComposeDraft(
    val accountId: Long = 0L,
    val to: String = "",
    val cc: String = "",
    val bcc: String = "",
    val subject: String = "",
    val body: String = "",
    val replyTo: String? = null,
)
