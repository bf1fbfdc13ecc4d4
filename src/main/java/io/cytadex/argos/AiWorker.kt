/*
 * Immutable record of one worker's identity, provider override and effective provider, autonomy
 * settings, readiness flags and one labeled metric, with data-class equality and copy.
 */
package io.cytadex.argos

data class AiWorker(
    val id: Long,
    val slug: String,
    val name: String,
    val role: String,
    val description: String,
    val icon: String,
    val skillName: String,
    val isEnabled: Boolean,
    val providerOverride: String,
    val effectiveProvider: String,
    val autonomyMode: String,
    val canInitiate: Boolean,
    val instructions: String,
    val codexReady: Boolean,
    val antigravityReady: Boolean,
    val metricLabel: String,
    val metricValue: Int,
)
