/*
 * Records one step of a mission: who acted, with which provider, model, skill and tool, plus its
 * outcome.
 */
package io.cytadex.argos

/**
 * No field has a default, so every value must be given; occurredAt stays an unparsed string.
 */
data class FlightEvent(
    val sequence: Int,
    val summary: String,
    val eventType: String,
    val actor: String,
    val provider: String,
    val model: String,
    val skill: String,
    val tool: String,
    val permission: String,
    val status: String,
    val durationMs: Long,
    val tokens: Long,
    val occurredAt: String,
)
