/*
 * Holds one immutable snapshot of the app's screen state. It covers boot and sign-in flags, the
 * current section and mail route, loaded lists for mail, calendar, tasks, contacts, AI workers and
 * flight missions, the open editor drafts, and the theme. Being a data class, any change means
 * building a new instance, for example with copy.
 */
package io.cytadex.argos

/**
 * Defaults give the starting state: booting is on, the user is signed out, the mail list shows
 * "inbox", and no account is selected. The generated equals compares avatarBytes by array
 * identity, so two copies with the same bytes in separate arrays are unequal.
 */
data class ArgosUiState(
    val booting: Boolean = true,
    val authenticated: Boolean = false,
    val busy: Boolean = false,
    val error: String? = null,
    val user: ArgosUser? = null,
    val section: AppSection = AppSection.MAIL,
    val mailRoute: MailRoute = MailRoute.LIST,
    val folders: List<MailFolder> = emptyList(),
    val mailAccounts: List<MailAccountChoice> = emptyList(),
    val selectedAccountId: Long? = null,
    val selectedFolder: String = "inbox",
    val messages: List<MailMessage> = emptyList(),
    val selectedMessage: MailMessage? = null,
    val search: String = "",
    val draft: ComposeDraft = ComposeDraft(),
    val draftAttachments: List<PendingAttachment> = emptyList(),
    val accounts: List<Pair<Long, String>> = emptyList(),
    val events: List<CalendarEvent> = emptyList(),
    val tasks: List<ArgosTask> = emptyList(),
    val contacts: List<Contact> = emptyList(),
    val aiWorkers: List<AiWorker> = emptyList(),
    val aiTeamSummary: AiTeamSummary = AiTeamSummary(),
    val safetyStatus: SafetyStatus = SafetyStatus(),
    val flightMissions: List<FlightMission> = emptyList(),
    val selectedFlightMission: FlightMissionDetail? = null,
    val editor: EditorRoute = EditorRoute.NONE,
    val eventDraft: EventDraft = EventDraft(),
    val taskDraft: TaskDraft = TaskDraft(),
    val contactDraft: ContactDraft = ContactDraft(),
    val avatarBytes: ByteArray? = null,
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
)
