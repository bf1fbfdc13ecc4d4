/*
 * Immutable message record whose two helpers choose display fallbacks: a sender label and a
 * plain-text body.
 */
package io.cytadex.argos

import android.text.Html

data class MailMessage(
    val id: Long,
    val accountId: Long,
    val folderId: Long?,
    val senderName: String,
    val senderEmail: String,
    val subject: String,
    val preview: String,
    val isRead: Boolean,
    val isStarred: Boolean,
    val isImportant: Boolean,
    val hasAttachments: Boolean,
    val date: String,
    val folderType: String = "",
    val textBody: String = "",
    val htmlBody: String = "",
    val recipients: List<Recipient> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
) {
    /**
     * Names that are empty or only whitespace fall back to the email address.
     */
    fun displaySender(): String = senderName.ifBlank { senderEmail }

    /**
     * Non-blank plain text is returned as is; otherwise the HTML is converted in legacy mode and
     * the result trimmed.
     */
    fun readableBody(): String =
        textBody.ifBlank {
            // Runs only when textBody is blank.
            Html.fromHtml(htmlBody, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        }
}
