package io.cytadex.argos

/**
 * Which editor, if any, is open.
 */
enum class EditorRoute { NONE, EVENT, TASK, CONTACT, PROFILE }
