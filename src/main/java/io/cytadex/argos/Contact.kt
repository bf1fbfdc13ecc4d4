/*
 * Holds one contact's id, name, email address and company name.
 */
package io.cytadex.argos

data class Contact(
    val id: Long,
    val name: String,
    val email: String,
    val company: String,
)
