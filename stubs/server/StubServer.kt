// Stand-in for the app's server (the one Constants.BASE_URL names), which cannot be had here. It
// serves every endpoint RetrofitService declares on 127.0.0.1, computing each answer from the data
// files in stubs/data/ and from what earlier calls sent (kept in memory until the server is dropped).
// Refusals are answered with HTTP 200 and a status code in the body, as the app's view models read them.
package com.tw.dorvodor.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class StubServer(private val dataDir: File = File("stubs/data")) {

    data class Punch(val empid: String, val date: String, val time: String, val status: String,
                     val workFrom: String, val lati: String, val longi: String, val imei: String)
    data class Regularisation(val empid: String, val date: String, val punchIn: String, val punchOut: String,
                              val workFrom: String, val reason: String, val lati: String, val longi: String)
    data class Task(val task: String, val task_date: String, val created_by: String, val empid: String, val imei: String)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private fun load(name: String) = JsonParser.parseString(File(dataDir, name).readText()) // lenient: skips the // header
    val users: List<JsonObject> = load("users.json").asJsonArray.map { it.asJsonObject }
    val locations: MutableList<JsonObject> = load("locations.json").asJsonArray.map { it.asJsonObject }.toMutableList()
    /** Each building row completed to every field of BuildingdataItem from the file's "defaults". */
    val buildings: List<JsonObject> = load("buildings.json").asJsonObject.let { f ->
        f.getAsJsonArray("rows").map { row ->
            f.getAsJsonObject("defaults").deepCopy().apply { row.asJsonObject.entrySet().forEach { add(it.key, it.value) } }
        }
    }
    val appVersion: JsonObject = load("app_version.json").asJsonObject

    /** Where "now" and "today" come from. */
    var clock: Clock = Clock.systemDefaultZone()

    // What earlier calls recorded.
    val devices = mutableMapOf<String, String>()          // username -> device id bound at first login
    val punches = mutableListOf<Punch>()
    val regularisations = mutableListOf<Regularisation>()
    val tasks = mutableListOf<Task>()
    val appVersions = mutableMapOf<String, String>()      // sap id -> version reported by update-app-ver
    val offlineReports = mutableMapOf<String, Map<String, Any>>() // user_id -> last offline-data report
    val surveys = mutableListOf<JsonObject>()             // accepted datasave rows, datastring parsed, failing members left out

    private var server: HttpServer? = null
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** Serves on 127.0.0.1; port 0 takes a free one (read it from [baseUrl]). */
    fun start(port: Int = 0): StubServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Req(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path = ex.requestURI.rawPath.trim('/').split('/').map { decode(it.replace("+", "%2B")) }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = parse(ex.requestURI.rawQuery) +
            if (ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("x-www-form-urlencoded")) parse(body) else emptyMap()
        operator fun get(key: String) = params[key]?.trim().orEmpty()

        companion object {
            fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
            fun parse(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        }
    }

    private fun handle(ex: HttpExchange) {
        val (code, answer) = try {
            route(Req(ex))
        } catch (e: Exception) {
            500 to mapOf("message" to "Server error: $e")
        }
        val bytes = gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Req): Pair<Int, Any> {
        val p = r.path
        if (r.method == "GET" && p.size == 2 && p[0] == "getgpsbyblock") return gps(p[1])
        if (r.method == "GET" && p.size == 3 && p[0] == "getvillagesbyblock") return villages(gp = p[1], block = p[2])
        return when ("${r.method} ${p.joinToString("/")}") {
            "POST dologin" -> login(r)
            "GET download/locations" -> 200 to mapOf("locations" to locationsOf(r["id"]))
            "POST update-app-ver" -> updateAppVersion(r)
            "POST profile" -> profile(r)
            "GET getattendance" -> punch(r)
            "POST new-hcl/api/attendance" -> history(r)
            "GET api/tasks" -> getTasks(r)
            "POST api/tasks" -> addTask(r)
            "POST add-attendance" -> regularise(r)
            "POST datasave" -> datasave(r)
            "GET getblocks" -> 200 to mapOf("blocks" to locationsOf(r["id"]).map { it.s("blockname") }.distinct().map { mapOf("block_name" to it) })
            "POST getbuildingdata-with-buildingtype" -> buildingData(r)
            "GET clearuuid" -> clearUuid(r)
            "GET check_update" -> checkUpdate(r)
            "POST offline-data" -> offlineData(r)
            else -> 404 to mapOf("message" to "No endpoint ${r.method} /${p.joinToString("/")}")
        }
    }

    // ---------- helpers ----------

    private fun JsonObject.s(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
    private fun same(a: String, b: String) = a.trim().equals(b.trim(), ignoreCase = true)
    /** A user by username or e-mail. */
    private fun user(name: String) = users.firstOrNull { name.isNotEmpty() && (same(it.s("username"), name) || same(it.s("email"), name)) }
    private fun userBySapid(id: String) = users.firstOrNull { id.isNotEmpty() && it.s("sapid") == id }
    private fun today() = LocalDate.now(clock).toString()
    private fun date(s: String) = runCatching { LocalDate.parse(s) }.getOrNull()
    private fun time(s: String) = runCatching { LocalTime.parse(s, DateTimeFormatter.ofPattern("HH:mm")) }.getOrNull()
    /** IN or OUT after the user's last punch today, NOT_IN before the first. */
    private fun todayStatus(sapid: String) = punches.lastOrNull { it.empid == sapid && it.date == today() }?.status ?: "NOT_IN"
    /** Rows of one district (its code is the id the app sends); all rows when no id is given. */
    private fun locationsOf(id: String) = locations.filter { id.isEmpty() || it.s("districtcode") == id }

    // ---------- login, device binding, profile, versions ----------

    private fun login(r: Req): Pair<Int, Any> {
        val u = user(r["username"])
        fun refuse(code: Int, message: String) = 200 to mapOf("status_code" to code, "message" to message)
        return when {
            r["username"].isEmpty() || r["password"].isEmpty() -> refuse(400, "Username and password are required")
            u == null || u.s("password") != r["password"] -> refuse(401, "Invalid username or password")
            u.s("status") != "active" -> refuse(403, "Your account is inactive")
            r["imei"].isEmpty() -> refuse(400, "Device id is required")
            devices[u.s("username")].let { it != null && it != r["imei"] } ->
                refuse(403, "${u.s("username")} is registered on another device. Ask for its device id to be cleared.")
            else -> {
                devices[u.s("username")] = r["imei"]
                200 to mapOf("message" to "Login successful", "status_code" to 200, "name" to u.s("name"),
                    "username" to u.s("username"), "sapid" to u.s("sapid"), "usertype" to u.s("usertype"),
                    "role_name" to u.s("role_name"), "status" to u.s("status"), "work_from" to u.s("work_from"),
                    "attendance_status" to todayStatus(u.s("sapid")))
            }
        }
    }

    private fun clearUuid(r: Req): Pair<Int, Any> {
        val u = user(r["username"])
        val (code, message) = when {
            r["username"].isEmpty() -> 400 to "Username is required"
            u == null -> 404 to "No user ${r["username"]}"
            devices.remove(u.s("username")) == null -> 200 to "No device id was registered for ${u.s("username")}"
            else -> 200 to "Device id cleared for ${u.s("username")}"
        }
        return 200 to mapOf("statusCode" to code, "count" to 0, "message" to message, "attendance_status" to "")
    }

    private fun profile(r: Req): Pair<Int, Any> {
        val u = userBySapid(r["empid"]) ?: user(r["username"])
            ?: return 200 to mapOf("status_code" to 404, "message" to "User not found")
        return 200 to mapOf("status_code" to 200, "message" to "Profile of ${u.s("name")}",
            "attendance_status" to todayStatus(u.s("sapid")), "work_from" to u.s("work_from"),
            "data" to mapOf("name" to u.s("name"), "mailid" to u.s("email"),
                "imeino" to devices[u.s("username")].orEmpty(), "usertype" to u.s("usertype")))
    }

    private fun updateAppVersion(r: Req): Pair<Int, Any> = when {
        userBySapid(r["sap_id"]) == null -> 200 to mapOf("status" to false, "message" to "Unknown SAP id ${r["sap_id"]}")
        r["bmms_app_ver"].isEmpty() -> 200 to mapOf("status" to false, "message" to "bmms_app_ver is required")
        else -> {
            appVersions[r["sap_id"]] = r["bmms_app_ver"]
            200 to mapOf("status" to true, "message" to "App version ${r["bmms_app_ver"]} recorded")
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); missing parts count as 0. */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { (x.getOrNull(it) ?: 0).compareTo(y.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
    }

    private fun checkUpdate(r: Req): Pair<Int, Any> {
        val version = r["version"]
        val latest = appVersion.s("latest_version")
        val available = version.isNotEmpty() && compareVersions(version, latest) < 0
        val force = available && compareVersions(version, appVersion.s("min_version")) < 0
        return 200 to mapOf("status" to version.isNotEmpty(), "app" to r["app"].ifEmpty { appVersion.s("app") },
            "current_version" to version, "latest_version" to latest, "force_update" to force,
            "update_available" to available, "apk_url" to appVersion.s("apk_url"), "icon" to appVersion.s("icon"),
            "message" to when {
                version.isEmpty() -> "version is required"
                force -> "Version $version is no longer supported. Please update to $latest."
                available -> "Version $latest is available: ${appVersion.s("notes")}"
                else -> "You have the latest version"
            })
    }

    private fun offlineData(r: Req): Pair<Int, Any> {
        val members = r["members"].toIntOrNull()
        val buildings = r["buildings"].toIntOrNull()
        if (r["user_id"].isEmpty() || members == null || buildings == null || members < 0 || buildings < 0)
            return 400 to mapOf("status" to false, "message" to "user_id, members and buildings (counts) are required")
        val report = mapOf("user_id" to r["user_id"], "members" to members, "buildings" to buildings,
            "reported_at" to LocalDateTime.now(clock).withNano(0).toString())
        offlineReports[r["user_id"]] = report
        return 200 to mapOf("status" to true, "data" to report,
            "message" to "Recorded $buildings buildings and $members members pending for ${r["user_id"]}")
    }

    // ---------- attendance, history, regularisation, tasks ----------

    private fun punch(r: Req): Pair<Int, Any> {
        val u = userBySapid(r["empid"])
        val place = r["work_from"]
        val allowed = u?.s("work_from")
        val refusal = when {
            u == null -> "Unknown employee id ${r["empid"]}"
            r["lati"].isEmpty() || r["longi"].isEmpty() -> "Location is required"
            place != "office" && place != "home" -> "work_from must be office or home"
            allowed != "both" && allowed != place -> "You are not allowed to punch from $place"
            else -> null
        }
        if (refusal != null) return 200 to mapOf("statusCode" to 400, "count" to 0, "message" to refusal, "attendance_status" to "FAILED")
        val status = if (todayStatus(r["empid"]) == "IN") "OUT" else "IN"
        val now = LocalTime.now(clock).format(DateTimeFormatter.ofPattern("HH:mm"))
        punches += Punch(r["empid"], today(), now, status, place, r["lati"], r["longi"], r["imei"])
        return 200 to mapOf("statusCode" to 200, "count" to punches.count { it.empid == r["empid"] && it.date == today() },
            "message" to "Punched ${status.lowercase()} at $now ($place)", "attendance_status" to status)
    }

    /** Per day of fromdate..todate: "P" with a punch, "P(R)" with an accepted regularisation, "A" for a
     *  day before today with neither; today and later days without either are left out. */
    private fun history(r: Req): Pair<Int, Any> {
        val u = userBySapid(r["empid"]) ?: user(r["username"])
            ?: return 200 to mapOf("status_code" to 404, "message" to "Unknown employee", "data" to emptyList<Any>())
        val sapid = u.s("sapid")
        val from = date(r["fromdate"])
        val to = date(r["todate"])
        if (from == null || to == null || to < from || to > from.plusDays(366))
            return 200 to mapOf("status_code" to 400, "data" to emptyList<Any>(),
                "message" to "fromdate and todate must be yyyy-MM-dd, at most a year apart, fromdate first")
        val today = LocalDate.now(clock)
        val data = generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.mapNotNull { d ->
            when {
                punches.any { it.empid == sapid && it.date == d.toString() } -> "P"
                regularisations.any { it.empid == sapid && it.date == d.toString() } -> "P(R)"
                d < today -> "A"
                else -> null
            }?.let { mapOf("date" to d.toString(), "value" to it) }
        }.toList()
        val present = data.count { it["value"]!!.startsWith("P") }
        return 200 to mapOf("status_code" to 200, "message" to "$present present, ${data.size - present} absent", "data" to data)
    }

    private fun regularise(r: Req): Pair<Int, Any> {
        val u = userBySapid(r["empid"])
        val day = date(r["att_date"])
        val punchIn = time(r["punch_in_time"])
        val punchOut = time(r["punch_out_time"])
        val place = r["work_from"]
        val refusal = when {
            listOf("empid", "att_date", "punch_in_time", "punch_out_time", "work_from", "reason").any { r[it].isEmpty() } ->
                "empid, att_date, punch_in_time, punch_out_time, work_from and reason are required"
            u == null -> "Unknown employee id ${r["empid"]}"
            day == null -> "att_date must be yyyy-MM-dd"
            day > LocalDate.now(clock) -> "Future dates not allowed"
            punchIn == null || punchOut == null -> "Punch times must be HH:mm"
            punchOut < punchIn -> "Punch Out cannot be before Punch In"
            place !in listOf("office", "home", "onfield") -> "work_from must be office, home or onfield"
            place == "onfield" && (r["lati"].isEmpty() || r["longi"].isEmpty()) -> "Location is required for onfield"
            punches.any { it.empid == r["empid"] && it.date == r["att_date"] } ||
                regularisations.any { it.empid == r["empid"] && it.date == r["att_date"] } -> "Attendance already marked for ${r["att_date"]}"
            else -> null
        }
        if (refusal != null) return 200 to mapOf("status_code" to 400, "message" to refusal, "attendance_status" to "A")
        regularisations += Regularisation(r["empid"], r["att_date"], r["punch_in_time"], r["punch_out_time"], place, r["reason"], r["lati"], r["longi"])
        return 200 to mapOf("status_code" to 200, "message" to "Attendance regularised for ${r["att_date"]}", "attendance_status" to "P")
    }

    /** Tasks of one user and day, newest first. */
    private fun tasksOf(createdBy: String, day: String) = tasks.filter { same(it.created_by, createdBy) && it.task_date == day }.reversed()

    private fun getTasks(r: Req): Pair<Int, Any> {
        if (r["task_date"].isEmpty() || r["created_by"].isEmpty())
            return 200 to mapOf("success" to false, "message" to "task_date and created_by are required", "data" to emptyList<Any>())
        val found = tasksOf(r["created_by"], r["task_date"])
        return 200 to mapOf("success" to true, "message" to if (found.isEmpty()) "No task found" else "${found.size} task(s)", "data" to found)
    }

    private fun addTask(r: Req): Pair<Int, Any> {
        if (r["task"].isEmpty() || r["created_by"].isEmpty() || date(r["task_date"]) == null)
            return 200 to mapOf("success" to false, "data" to emptyList<Any>(),
                "message" to "task, task_date (yyyy-MM-dd) and created_by are required")
        tasks += Task(r["task"], r["task_date"], r["created_by"], r["empid"], r["imei"])
        return 200 to mapOf("success" to true, "message" to "Task added successfully", "data" to tasksOf(r["created_by"], r["task_date"]))
    }

    // ---------- locations and buildings ----------

    private fun gps(block: String) = 200 to mapOf("gps" to locations
        .filter { same(it.s("blockname"), block) || same(it.s("blockcode"), block) }
        .map { it.s("grampanchayatname") }.distinct().map { mapOf("panchayat_name" to it) })

    private fun villages(gp: String, block: String) = 200 to mapOf("villages" to locations
        .filter { (same(it.s("blockname"), block) || same(it.s("blockcode"), block)) &&
            (same(it.s("grampanchayatname"), gp) || same(it.s("gpcode"), gp)) }
        .map { it.s("villagename") }.distinct().map { mapOf("village_name" to it) })

    /** Body shaped like request/BuildingRequest; buildings of that village whose type is one of buildingtypes. */
    private fun buildingData(r: Req): Pair<Int, Any> {
        val q = runCatching { JsonParser.parseString(r.body.trim().removePrefix(")]}'")).asJsonObject }.getOrNull()
        val types = q?.get("buildingtypes")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        if (q == null || q.s("block").isEmpty() || q.s("gp").isEmpty() || q.s("village").isEmpty() || types.isEmpty())
            return 400 to mapOf("message" to "block, gp, village and buildingtypes are required", "buildingdata" to emptyList<Any>())
        return 200 to mapOf("buildingdata" to buildings.filter { b ->
            same(b.s("blockname"), q.s("block")) && same(b.s("gpname"), q.s("gp")) && same(b.s("villagename"), q.s("village")) &&
                types.any { same(it, b.s("buildtype")) }
        })
    }

    // ---------- survey upload ----------

    // A survey row must name its building type and its place.
    private val surveyFields = listOf("buildtype" to "building type", "blockcode" to "block", "gpcode" to "GP", "villagecode" to "village")
    // A member (PersonData) must have a name, a gender, a relation to the head of the household and
    // a date of birth: what any household roster needs to tell its people apart; the app asks them first.
    private val memberFields = listOf("beneficiaryname" to "name", "gender" to "gender",
        "relationwithhoh" to "relationship", "dateofbirth" to "date of birth")

    /** Checks one SurveySaveToLocalTable row and stores what passes. A row without members (a building
     *  that is not a home) passes on its own fields. */
    private fun saveRow(element: JsonElement): Map<String, Any?> {
        val row = element as? JsonObject ?: JsonObject()
        val sno = runCatching { row.get("sno").asInt }.getOrNull()
        fun answer(status: String, reason: String?, members: List<Map<String, Any?>>) =
            mapOf("status" to status, "index" to mapOf("sno" to sno), "reason" to reason, "members" to members)
        val survey = runCatching { JsonParser.parseString(row.s("datastring")).asJsonObject }.getOrNull()
            ?: return answer("failed", "Survey ${sno ?: "?"}: datastring is not a survey", emptyList())
        val missing = surveyFields.filter { survey.s(it.first).isEmpty() }.map { it.second }
        if (missing.isNotEmpty()) return answer("failed", "Survey ${sno ?: "?"}: missing ${missing.joinToString()}", emptyList())
        val persons = survey.get("persondata")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
        val members = persons.mapIndexed { i, p ->
            val person = p as? JsonObject ?: JsonObject()
            val lacks = memberFields.filter { person.s(it.first).isEmpty() }.map { it.second }
            mapOf("member_index" to mapOf("beneficiaryname" to person.s("beneficiaryname")),
                "status" to if (lacks.isEmpty()) "success" else "failed",
                "reason" to if (lacks.isEmpty()) null else "Member ${i + 1}: missing ${lacks.joinToString()}")
        }
        val passed = members.count { it["status"] == "success" }
        val status = when (passed) { members.size -> "success"; 0 -> "failed"; else -> "partial" }
        if (status != "failed") {
            val kept = JsonArray().apply { persons.filterIndexed { i, _ -> members[i]["status"] == "success" }.forEach { add(it) } }
            surveys += row.deepCopy().apply { add("datastring", survey.deepCopy().apply { add("persondata", kept) }) }
        }
        val reasons = members.mapNotNull { it["reason"] as String? }
        return answer(status, if (reasons.isEmpty()) null else "Survey ${sno ?: "?"}: ${reasons.joinToString("; ")}", members)
    }

    /** HTTP 207 when some row fails, 200 when none does; a row counts as saved when it is success or partial. */
    private fun datasave(r: Req): Pair<Int, Any> {
        val rows = runCatching { JsonParser.parseString(r["surveydata"]).asJsonArray }.getOrNull()
            ?: return 400 to mapOf("statusCode" to 400, "count" to 0, "message" to "surveydata must be a JSON array of surveys",
                "attendance_status" to "", "summary" to mapOf("total" to 0, "success" to 0, "failed" to 0), "results" to emptyList<Any>())
        val results = rows.map { saveRow(it) }
        val saved = results.count { it["status"] != "failed" }
        val code = if (saved == results.size) 200 else 207
        return code to mapOf("statusCode" to code, "count" to saved, "message" to "$saved of ${results.size} surveys saved",
            "attendance_status" to "", "summary" to mapOf("total" to results.size, "success" to saved, "failed" to results.size - saved),
            "results" to results)
    }
}

/** Manual run: `StubServerKt [port] [data dir]`; stops with the process. */
fun main(args: Array<String>) {
    val server = StubServer(File(args.getOrElse(1) { "stubs/data" })).start(args.getOrNull(0)?.toInt() ?: 8080)
    println("Stand-in server for the app at ${server.baseUrl}")
}
