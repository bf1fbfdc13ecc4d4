/*
 * Fixed set of three route values: list, detail and compose.
 */
package io.cytadex.argos

enum class MailRoute {
    LIST,
    DETAIL,
    COMPOSE,
}
