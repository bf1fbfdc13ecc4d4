/*
 * Turns server JSON into the app's model types. Three JSONObject helpers normalise raw values:
 * string turns an absent or null field into empty text, longOrNull keeps absence apart from zero,
 * and bool accepts booleans, numbers and a few text forms. The parse functions read most fields
 * through these helpers. Many text fields fall back to another key or a fixed default when blank,
 * and nested arrays go through objects(), which tolerates a missing array.
 */
package io.cytadex.argos

import org.json.JSONArray
import org.json.JSONObject

/**
 * Android's optString returns "" for a missing key and the text "null" for a JSON null, and both
 * end up as "", so callers only need to test for blankness; a real string value "null" is also
 * emptied.
 */
fun JSONObject.string(key: String): String = optString(key).takeIf { it != "null" }.orEmpty()

/**
 * isNull is true both for a missing key and for a JSON null, and either gives null; otherwise
 * optLong coerces the value, returning 0 for anything it cannot read as a number.
 */
fun JSONObject.longOrNull(key: String): Long? = if (isNull(key)) null else optLong(key)

/**
 * A number counts as true when its Int truncation is non-zero, so 0.5 reads as false; a string
 * must be "1", "true" or "yes", ignoring case; a missing key or any other type gives false.
 */
fun JSONObject.bool(key: String): Boolean = when (val value = opt(key)) {
    is Boolean -> value
    is Number -> value.toInt() != 0
    is String -> value == "1" || value.equals("true", true) || value.equals("yes", true)
    else -> false
}

fun parseUser(json: JSONObject): ArgosUser = ArgosUser(
    id = json.optLong("id"),
    name = json.string("name"),
    email = json.string("email"),
    timezone = json.string("timezone").ifBlank { "America/Sao_Paulo" },
    hasAvatar = json.bool("has_avatar")
)

fun parseFolder(json: JSONObject): MailFolder = MailFolder(
    id = json.optLong("id"),
    accountId = json.optLong("account_id"),
    name = json.string("name").ifBlank { json.string("type") },
    type = json.string("type"),
    unseen = json.optInt("unseen_count")
)

/**
 * The date takes the first non-blank of received_at, sent_at and updated_at, or is empty if all
 * are blank; a blank subject gets a fixed placeholder.
 */
fun parseMessage(json: JSONObject): MailMessage = MailMessage(
    id = json.optLong("id"),
    accountId = json.optLong("account_id"),
    folderId = json.longOrNull("folder_id"),
    senderName = json.string("sender_name"),
    senderEmail = json.string("sender_email"),
    subject = json.string("subject").ifBlank { "(Sem assunto)" },
    preview = json.string("preview"),
    isRead = json.bool("is_read"),
    isStarred = json.bool("is_starred"),
    isImportant = json.bool("is_important"),
    hasAttachments = json.bool("has_attachments"),
    date = json.string("received_at").ifBlank { json.string("sent_at").ifBlank { json.string("updated_at") } },
    folderType = json.string("folder_type"),
    textBody = json.string("text_body"),
    htmlBody = json.string("html_body"),
    recipients = json.optJSONArray("recipients").objects().map {
        Recipient(it.string("type"), it.string("name"), it.string("email"))
    },
    attachments = json.optJSONArray("attachments").objects().map {
        Attachment(it.optLong("id"), it.string("filename"), it.string("mime_type"), it.optLong("size"))
    }
)

fun parseEvent(json: JSONObject): CalendarEvent = CalendarEvent(
    id = json.optLong("id"),
    title = json.string("title"),
    startsAt = json.string("starts_at"),
    endsAt = json.string("ends_at"),
    location = json.string("location"),
    meetingUrl = json.string("meeting_url"),
    description = json.string("description"),
    organizer = json.string("organizer_name").ifBlank { json.string("organizer_email") },
    status = json.string("response_status").ifBlank { json.string("status") }
)

/**
 * Unlike the other text fields here, dueAt becomes null rather than empty when due_at is blank or
 * absent.
 */
fun parseTask(json: JSONObject): ArgosTask = ArgosTask(
    id = json.optLong("id"),
    title = json.string("title"),
    status = json.string("status"),
    priority = json.string("priority"),
    dueAt = json.string("due_at").ifBlank { null },
    showOnCalendar = json.bool("show_on_calendar")
)

fun parseContact(json: JSONObject): Contact = Contact(
    id = json.optLong("id"),
    name = json.string("name").ifBlank {
        listOf(json.string("first_name"), json.string("last_name")).filter { it.isNotBlank() }.joinToString(" ")
    }.ifBlank { json.string("email").ifBlank { json.string("emails").substringBefore(',') } },
    email = json.string("email").ifBlank { json.string("emails").substringBefore(',') },
    company = json.string("company")
)

fun parseAiWorker(json: JSONObject): AiWorker {
    // Without a metrics object an empty one stands in, so metricLabel is empty and metricValue is
    // 0.
    val metric = json.optJSONObject("metrics") ?: JSONObject()
    return AiWorker(
        id = json.optLong("id"),
        slug = json.string("slug"),
        name = json.string("name"),
        role = json.string("role"),
        description = json.string("description"),
        icon = json.string("icon").ifBlank { "robot" },
        skillName = json.string("skill_name"),
        isEnabled = json.bool("is_enabled"),
        providerOverride = json.string("provider_override").ifBlank { "inherit" },
        effectiveProvider = json.string("effective_provider").ifBlank { "codex" },
        autonomyMode = json.string("autonomy_mode").ifBlank { "supervised" },
        canInitiate = json.bool("can_initiate"),
        instructions = json.string("instructions"),
        codexReady = json.bool("skill_codex_ready"),
        antigravityReady = json.bool("skill_antigravity_ready"),
        metricLabel = metric.string("label"),
        metricValue = metric.optInt("value")
    )
}

fun parseSafetyStatus(json: JSONObject): SafetyStatus = SafetyStatus(
    locked = json.bool("locked"),
    lockedAt = json.string("locked_at"),
    reason = json.string("reason"),
    incidentId = json.longOrNull("incident_id")
)

/**
 * Confidence stays null when missing or JSON null rather than becoming the NaN that optDouble
 * returns; tokens adds the input and output counts with missing ones as 0, so 120 and 80 give 200.
 */
fun parseFlightMission(json: JSONObject): FlightMission = FlightMission(
    id = json.optLong("id"),
    request = json.string("request").ifBlank { json.string("kind") },
    kind = json.string("kind"),
    status = json.string("status"),
    provider = json.string("provider"),
    verification = json.string("verification_status").ifBlank { "pending" },
    confidence = if (json.isNull("confidence")) null else json.optDouble("confidence"),
    durationMs = json.optLong("duration_ms"),
    tokens = json.optLong("input_tokens") + json.optLong("output_tokens"),
    costMicros = json.optLong("cost_micros"),
    evidenceCount = json.optInt("evidence_count"),
    createdAt = json.string("created_at")
)

fun parseFlightEvent(json: JSONObject): FlightEvent = FlightEvent(
    sequence = json.optInt("sequence"),
    summary = json.string("summary").ifBlank { json.string("event_type") },
    eventType = json.string("event_type"),
    actor = json.string("actor_name"),
    provider = json.string("provider"),
    model = json.string("model"),
    skill = json.string("skill_name"),
    tool = json.string("tool_name"),
    permission = json.string("permission_scope"),
    status = json.string("status"),
    durationMs = json.optLong("duration_ms"),
    tokens = json.optLong("input_tokens") + json.optLong("output_tokens"),
    occurredAt = json.string("occurred_at")
)

/**
 * A null array yields an empty list, and elements that are not JSON objects are skipped rather
 * than causing a failure.
 */
fun JSONArray?.objects(): List<JSONObject> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull { optJSONObject(it) }
}
