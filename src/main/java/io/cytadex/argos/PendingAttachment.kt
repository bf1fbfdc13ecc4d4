/*
 * Holds an attachment's name, MIME type and raw bytes in memory.
 */
package io.cytadex.argos

data class PendingAttachment(val name: String, val mime: String, val bytes: ByteArray)
