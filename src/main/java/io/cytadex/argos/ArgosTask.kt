/*
 * Task record; dueAt is nullable, so a task may lack a due date.
 */
package io.cytadex.argos

data class ArgosTask(
    val id: Long,
    val title: String,
    val status: String,
    val priority: String,
    val dueAt: String?,
    val showOnCalendar: Boolean,
)
