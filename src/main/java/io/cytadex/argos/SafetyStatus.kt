/*
 * Holds the lock state read by parseSafetyStatus; the defaults describe an unlocked state with no
 * incident.
 */
package io.cytadex.argos

data class SafetyStatus(val locked: Boolean = false, val lockedAt: String = "", val reason: String = "", val incidentId: Long? = null)
