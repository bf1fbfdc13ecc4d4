/*
 * Enumerates six fixed section constants, MAIL through PROFILE.
 */
package io.cytadex.argos

enum class AppSection { MAIL, CALENDAR, TASKS, CONTACTS, AGENTS, PROFILE }
