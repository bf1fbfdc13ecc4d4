package io.cytadex.argos

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun parseMessageReadsRecipientsAndAttachments() {
        val message = parseMessage(JSONObject("""{"id": 9, "account_id": 2, "folder_id": 4,
            "sender_name": "Ana", "sender_email": "ana@example.com", "subject": "Oi", "preview": "Olá",
            "is_read": true, "has_attachments": 1, "received_at": "2026-12-01", "text_body": "Texto",
            "recipients": [{"type": "to", "name": "Bia", "email": "bia@example.com"}],
            "attachments": [{"id": 3, "filename": "a.pdf", "mime_type": "application/pdf", "size": 1200}]}"""))

        assertEquals(MailMessage(9, 2, 4, "Ana", "ana@example.com", "Oi", "Olá", true, false, false, true,
            "2026-12-01", textBody = "Texto", recipients = listOf(Recipient("to", "Bia", "bia@example.com")),
            attachments = listOf(Attachment(3, "a.pdf", "application/pdf", 1200))), message)
    }

    @Test
    fun parsersReadTheOtherModels() {
        assertEquals(ArgosUser(1, "Ana", "ana@example.com", "Europe/Lisbon", true),
            parseUser(JSONObject("""{"id": 1, "name": "Ana", "email": "ana@example.com", "timezone": "Europe/Lisbon", "has_avatar": true}""")))
        assertEquals(MailFolder(5, 2, "Entrada", "inbox", 3),
            parseFolder(JSONObject("""{"id": 5, "account_id": 2, "name": "Entrada", "type": "inbox", "unseen_count": 3}""")))
        assertEquals(CalendarEvent(7, "Reunião", "09:00", "10:00", "Sala", "", "", "Ana", "accepted"),
            parseEvent(JSONObject("""{"id": 7, "title": "Reunião", "starts_at": "09:00", "ends_at": "10:00", "location": "Sala",
                "organizer_email": "Ana", "status": "accepted"}""")))
        assertEquals(ArgosTask(8, "Pagar", "open", "high", null, true),
            parseTask(JSONObject("""{"id": 8, "title": "Pagar", "status": "open", "priority": "high", "show_on_calendar": "yes"}""")))
        assertEquals(Contact(6, "Ana Lima", "ana@example.com", "ACME"),
            parseContact(JSONObject("""{"id": 6, "first_name": "Ana", "last_name": "Lima", "email": "ana@example.com", "company": "ACME"}""")))
        assertEquals(SafetyStatus(true, "ontem", "teste", 12),
            parseSafetyStatus(JSONObject("""{"locked": 1, "locked_at": "ontem", "reason": "teste", "incident_id": 12}""")))
        assertEquals(FlightMission(3, "Resumo", "summary", "done", "codex", "verified", 0.5, 40, 30, 7, 2, "hoje"),
            parseFlightMission(JSONObject("""{"id": 3, "request": "Resumo", "kind": "summary", "status": "done", "provider": "codex",
                "verification_status": "verified", "confidence": 0.5, "duration_ms": 40, "input_tokens": 10, "output_tokens": 20,
                "cost_micros": 7, "evidence_count": 2, "created_at": "hoje"}""")))
        assertEquals(FlightEvent(1, "Leu", "read", "Ana", "codex", "m", "mail", "fetch", "inbox", "ok", 5, 3, "agora"),
            parseFlightEvent(JSONObject("""{"sequence": 1, "summary": "Leu", "event_type": "read", "actor_name": "Ana", "provider": "codex",
                "model": "m", "skill_name": "mail", "tool_name": "fetch", "permission_scope": "inbox", "status": "ok",
                "duration_ms": 5, "input_tokens": 1, "output_tokens": 2, "occurred_at": "agora"}""")))
    }

    @Test
    fun nullAndMissingKeysReadAsEmptyAndLongOrNullAsNull() {
        val json = JSONObject("""{"name": null, "id": null, "n": "x"}""")
        assertEquals("", json.string("name"))
        assertEquals("", json.string("absent"))
        assertNull(json.longOrNull("id"))
        assertNull(json.longOrNull("absent"))
        assertEquals(0L, json.longOrNull("n"))
    }

    @Test
    fun boolReadsNumbersAndStrings() {
        val json = JSONObject("""{"a": 2, "b": 0.5, "c": "TRUE", "d": "Yes", "e": "1", "f": "no", "g": null}""")
        assertTrue(json.bool("a"))
        assertFalse(json.bool("b"))
        assertTrue(json.bool("c") && json.bool("d") && json.bool("e"))
        assertFalse(json.bool("f") || json.bool("g") || json.bool("absent"))
    }

    @Test
    fun blankValuesFallBack() {
        val message = parseMessage(JSONObject("""{"subject": " ", "sent_at": "s", "updated_at": "u"}"""))
        assertEquals("(Sem assunto)", message.subject)
        assertEquals("s", message.date)
        assertEquals("u", parseMessage(JSONObject("""{"updated_at": "u"}""")).date)
        assertEquals("archive", parseFolder(JSONObject("""{"name": "", "type": "archive"}""")).name)
        assertEquals("Lima", parseContact(JSONObject("""{"last_name": "Lima"}""")).name)
        val byEmails = parseContact(JSONObject("""{"emails": "a@example.com,b@example.com"}"""))
        assertEquals("a@example.com", byEmails.name)
        assertEquals("a@example.com", byEmails.email)
        assertEquals("America/Sao_Paulo", parseUser(JSONObject("{}")).timezone)
        val worker = parseAiWorker(JSONObject("{}"))
        assertEquals(listOf("robot", "inherit", "codex", "supervised", ""),
            listOf(worker.icon, worker.providerOverride, worker.effectiveProvider, worker.autonomyMode, worker.metricLabel))
        assertEquals(4, parseAiWorker(JSONObject("""{"metrics": {"label": "Feitas", "value": 4}}""")).metricValue)
        val mission = parseFlightMission(JSONObject("""{"kind": "triage", "confidence": null}"""))
        assertEquals("triage", mission.request)
        assertEquals("pending", mission.verification)
        assertNull(mission.confidence)
    }

    @Test
    fun objectsSkipsEntriesThatAreNotObjects() {
        val list = JSONArray("""[{"a": 1}, 2, "x", null, {"a": 2}]""").objects()
        assertEquals(listOf(1, 2), list.map { it.optInt("a") })
        assertEquals(emptyList<JSONObject>(), (null as JSONArray?).objects())
    }

    @Test
    fun mailMessageFallsBackToEmailAndHtmlBody() {
        val message = MailMessage(1, 1, null, " ", "ana@example.com", "", "", false, false, false, false, "",
            htmlBody = "<p>Olá <b>mundo</b></p>")
        assertEquals("ana@example.com", message.displaySender())
        assertEquals("Olá mundo", message.readableBody())
        assertEquals("Texto", message.copy(textBody = "Texto").readableBody())
    }
}
