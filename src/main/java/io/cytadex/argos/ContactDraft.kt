package io.cytadex.argos

/** The contact form. */
data class ContactDraft(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val company: String = "",
    val phone: String = "",
)
