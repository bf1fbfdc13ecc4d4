/*
 * Immutable event draft; its times and attendees are held as unparsed strings.
 */
package io.cytadex.argos

/**
 * A no-arg EventDraft() gives empty text, account 0, a 15-minute reminder and invites on.
 */
data class EventDraft(
    val accountId: Long = 0L,
    val title: String = "",
    val description: String = "",
    val startsAt: String = "",
    val endsAt: String = "",
    val location: String = "",
    val meetingUrl: String = "",
    val attendees: String = "",
    val reminderMinutes: Int = 15,
    val sendInvites: Boolean = true,
)
