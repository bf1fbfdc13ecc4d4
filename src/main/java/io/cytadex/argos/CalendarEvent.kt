/*
 * Holds one calendar event; start and end times are kept as unparsed strings.
 */
package io.cytadex.argos

data class CalendarEvent(
    val id: Long,
    val title: String,
    val startsAt: String,
    val endsAt: String,
    val location: String,
    val meetingUrl: String,
    val description: String,
    val organizer: String,
    val status: String,
)
