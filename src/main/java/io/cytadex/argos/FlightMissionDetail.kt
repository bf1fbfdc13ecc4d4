/*
 * Bundles one mission with its event list and a chain-validity flag.
 */
package io.cytadex.argos

data class FlightMissionDetail(
    val mission: FlightMission,
    val chainValid: Boolean,
    val events: List<FlightEvent>,
)
