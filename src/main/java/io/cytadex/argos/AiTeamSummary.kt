/*
 * Holds team counts and a relay flag; every field defaults to zero or false.
 */
package io.cytadex.argos

data class AiTeamSummary(
    val total: Int = 0,
    val active: Int = 0,
    val automatic: Int = 0,
    val attention: Int = 0,
    val relayOnline: Boolean = false,
)
