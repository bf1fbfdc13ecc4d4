package io.cytadex.argos

/** User data. */
data class ArgosUser(
    val id: Long,
    val name: String,
    val email: String,
    val timezone: String = "America/Sao_Paulo",
    val hasAvatar: Boolean = false,
)
