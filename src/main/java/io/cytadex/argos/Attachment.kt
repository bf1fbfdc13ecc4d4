/*
 * Holds one attachment's id, file name, MIME type and size.
 */
package io.cytadex.argos

data class Attachment(
    val id: Long,
    val filename: String,
    val mime: String,
    val size: Long,
)
