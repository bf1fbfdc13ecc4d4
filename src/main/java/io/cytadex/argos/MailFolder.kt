/*
 * Immutable folder record with owning account id, name, type and unseen count.
 */
package io.cytadex.argos

data class MailFolder(
    val id: Long,
    val accountId: Long,
    val name: String,
    val type: String,
    val unseen: Int,
)
