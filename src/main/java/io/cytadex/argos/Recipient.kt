/*
 * Holds one message recipient's type, name and email, as parseMessage builds it.
 */
package io.cytadex.argos

data class Recipient(val type: String, val name: String, val email: String)
