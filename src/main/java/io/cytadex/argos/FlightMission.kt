/*
 * Summarizes one mission: the request, its status and verification, and totals for time, tokens
 * and cost.
 */
package io.cytadex.argos

/**
 * confidence is nullable, so a mission may carry no score at all.
 */
data class FlightMission(
    val id: Long,
    val request: String,
    val kind: String,
    val status: String,
    val provider: String,
    val verification: String,
    val confidence: Double?,
    val durationMs: Long,
    val tokens: Long,
    val costMicros: Long,
    val evidenceCount: Int,
    val createdAt: String,
)
