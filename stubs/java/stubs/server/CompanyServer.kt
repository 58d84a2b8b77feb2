// Stand-in for the MapMe company server (Retrieve.ashx / Save.ashx, JSON over POST) for tests and runs; not the real server.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random

/**
 * Answers the app's calls from the data files in /stubserver/ (employees, NBFCs, states with districts, verticals,
 * versions) and from what the app sent before (registrations, OTPs, login tokens, saved branches), all in memory.
 */
class CompanyServer(private val requestedPort: Int = 0) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val employees = load("employees").asJsonObject // company id -> employee rows
    private val nbfcs = load("nbfcs").asJsonArray.map { it.asJsonObject }
    private val states = load("states").asJsonObject // country code -> states, each with its DISTRICTS
    private val verticals = load("verticals").asJsonArray.map { it.asJsonObject }
    private val versions = load("versions").asJsonObject

    /** Current and oldest supported app version; system properties override the data file, and a run may set them. */
    @Volatile var version: String = System.getProperty("mapme.stub.version") ?: versions.str("VERSION")!!
    @Volatile var supportVersion: String =
        System.getProperty("mapme.stub.supportVersion") ?: versions.str("SUPPORT_VERSION")!!

    /** Every JSON body received, in order. */
    val requests: MutableList<JsonObject> = Collections.synchronizedList(mutableListOf())

    private class User(val id: Int, val companyId: String, val employee: JsonObject, val mobile: String,
                       val password: String, val otp: String, var verified: Boolean = false)
    private class Branch(val id: Int, val companyId: String, var row: JsonObject)
    private class Injected(val httpStatus: Int, val code: String, val message: String)

    private val users = linkedMapOf<Int, User>()
    private val tokens = mutableMapOf<String, Int>() // token -> mobile user id
    private val branches = linkedMapOf<Int, Branch>() // NBFC_DET_ID -> branch
    private val injected = ConcurrentLinkedQueue<Injected>()
    private var nextUserId = 1001
    private var nextBranchId = 1
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: error("CompanyServer not started")
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): CompanyServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Test hook: the next request is not served but answered with this ERROR_CODE, or a bare HTTP [httpStatus]. */
    fun failNext(code: String, message: String = "", httpStatus: Int = 200) {
        injected.add(Injected(httpStatus, code, message))
    }

    /** Test hook: forgets every issued token, so the next call carrying one is refused with 505. */
    @Synchronized fun expireSessions() = tokens.clear()

    /** The OTP that the SMS to the phone of the latest registration of this employee carried, or null. */
    @Synchronized fun pendingOtp(companyId: String, employeeCode: String): String? =
        users.values.lastOrNull {
            it.companyId == companyId && it.employee.str("EMPCODE").equals(employeeCode, true)
        }?.otp

    /** A copy of the stored branch details row for that branch code, or null. */
    @Synchronized fun savedBranch(companyId: String, branchCode: String): JsonObject? =
        findBranch(companyId, branchCode)?.row?.deepCopy()

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            if (path !in setOf("/Retrieve.ashx/ProcessRequest", "/Save.ashx/ProcessRequest")) return send(exchange, 404, "")
            if (exchange.requestMethod != "POST") return send(exchange, 405, "")
            val body = try {
                JsonParser().parse(InputStreamReader(exchange.requestBody, Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                null
            }
            body?.let { requests.add(it) }
            val failure = injected.poll()
            when {
                failure != null && failure.httpStatus != 200 -> send(exchange, failure.httpStatus, "")
                failure != null -> send(exchange, 200, gson.toJson(reply(emptyList(), failure.code, failure.message)))
                body == null -> send(exchange, 200, gson.toJson(refuse("Invalid request")))
                else -> send(exchange, 200, gson.toJson(answer(body)))
            }
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun answer(req: JsonObject): JsonObject {
        if (req.has("Token") && req.str("Token") !in tokens) {
            return reply(code = "505", message = "Session expired, please login again")
        }
        val company = req.str("CompanyId").orEmpty()
        return when (req.str("MethodName")?.lowercase()) {
            "getappversion" -> reply(listOf(obj("VERSION" to version, "SUPPORT_VERSION" to supportVersion)))
            "mapmegetuserdetails" -> employee(company, req.str("EmployeeCode"))?.let { reply(listOf(it)) } ?: notFound()
            "mapmeregistration" -> register(req, company)
            "mapmeresendregotp" -> resendOtp(req)
            "mapmeverifyotp" -> verifyOtp(req)
            "mapmelogin" -> login(req, company)
            "mapmegetbranchdetails" ->
                findBranch(company, req.str("BranchCode"))?.let { reply(listOf(it.row)) } ?: notFound()
            "mapmegetnbfcdetails" -> rowsOrNotFound(nbfcs)
            "mapmegetstatelist" -> rowsOrNotFound(statesOf(req.str("CountryCode")).map { withoutKey(it, "DISTRICTS") })
            "mapmegetdistrictlist" -> rowsOrNotFound(
                allStates().firstOrNull { it.str("STATEID") == req.str("StateCode") }
                    ?.getAsJsonArray("DISTRICTS")?.map { it.asJsonObject }.orEmpty()
            )
            "mapmegetverticallist" -> rowsOrNotFound(verticals)
            "mapmesavebranchdetails", "mapmesavebranch", "savebranch" -> saveBranch(req, company)
            "mapmeupdatebranchdetails" -> updateBranch(req, company)
            else -> refuse("Invalid method name")
        }
    }

    private fun register(req: JsonObject, company: String): JsonObject {
        val employee = employee(company, req.str("LoginId")) ?: return refuse("Invalid employee code")
        val mobile = req.str("MobileNo").orEmpty()
        val password = req.str("Password").orEmpty()
        if (!mobile.matches(Regex("\\d{10}"))) return refuse("Invalid mobile number")
        if (password.isEmpty()) return refuse("Invalid password")
        val code = employee.str("EMPCODE")
        if (users.values.any { it.verified && it.companyId == company && it.employee.str("EMPCODE") == code }) {
            return nameValue("MobileUserId", "0", sms = "")
        }
        if (users.values.any { it.verified && it.companyId == company && it.mobile == mobile }) {
            return refuse("Mobile number already registered with another employee")
        }
        // A pending (unverified) registration of the same employee is replaced by this one
        users.values.removeIf { !it.verified && it.companyId == company && it.employee.str("EMPCODE") == code }
        val user = User(nextUserId++, company, employee, mobile, password, Random.nextInt(1000, 10000).toString())
        users[user.id] = user
        return nameValue("MobileUserId", user.id.toString(), sms = "") // the code goes to the phone, not to the app
    }

    private fun resendOtp(req: JsonObject): JsonObject {
        val user = users[req.str("MobileUserId")?.toIntOrNull()]
        val mobile = req.str("MobileNo")
        if (user == null || user.verified || (!mobile.isNullOrEmpty() && mobile != user.mobile)) {
            return nameValue("MobileUserId", "0", sms = "")
        }
        return nameValue("MobileUserId", user.id.toString(), sms = "") // the code goes to the phone, not to the app
    }

    private fun verifyOtp(req: JsonObject): JsonObject {
        val user = users[req.str("MobileUserId")?.toIntOrNull()]
        if (user == null || user.otp != req.str("OTP")?.trim()) return nameValue("Verified", "0")
        user.verified = true
        return nameValue("Verified", "1")
    }

    private fun login(req: JsonObject, company: String): JsonObject {
        val matching = users.values.filter {
            it.companyId == company && it.mobile == req.str("MobileNo") && it.password == req.str("Password")
        }
        val user = matching.lastOrNull { it.verified }
            ?: return refuse(
                if (matching.isEmpty()) "Invalid mobile number or password"
                else "Mobile number not verified, please register again"
            )
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        val employee = user.employee
        val branch = findBranch(company, employee.str("UNIT_CODE"))?.row
        return reply(listOf(obj(
            "EMPCODE" to employee.str("EMPCODE"), "EMP_NAME" to employee.str("EMP_NAME"),
            "LATITUDE_DET" to branch?.get("LATITUDE_DET"), "LONGITUDE_DET" to branch?.get("LONGITUDE_DET"),
            "MOBILE_NO" to user.mobile, "MOB_USERID" to user.id.toString(), "ORG_UNITID" to employee.get("ORG_UNITID"),
            "STATUS" to 1, "Token" to token,
            "UNIT_CODE" to employee.str("UNIT_CODE"), "UNIT_NAME" to employee.str("UNIT_NAME"),
            "VERTICAL_ID" to verticals.firstOrNull { it.str("VERTICAL_ID") == company }?.str("VERTICAL_ID")?.toInt()
        )))
    }

    private fun saveBranch(req: JsonObject, company: String): JsonObject {
        val code = req.str("BranchCode")?.trim()
        if (code.isNullOrEmpty()) return refuse("Invalid branch code")
        if (findBranch(company, code) != null) return nameValue("NBFCDetId", "0")
        val nbfcId = req.str("NBFCId")
        if (nbfcId != null && nbfcs.none { it.str("NBFC_ID") == nbfcId }) return refuse("Invalid NBFC")
        val row = obj("BRANCH_CODE" to code)
        fill(row, req)?.let { return refuse(it) }
        val id = nextBranchId++
        row.addProperty("NBFC_DET_ID", id)
        branches[id] = Branch(id, company, row)
        return nameValue("NBFCDetId", id.toString())
    }

    private fun updateBranch(req: JsonObject, company: String): JsonObject {
        val branch = branches[req.str("NBFCDetId")?.toIntOrNull()]
        if (branch == null || (company.isNotEmpty() && branch.companyId != company)) return nameValue("NBFCDetId", "0")
        val row = branch.row.deepCopy()
        fill(row, req)?.let { return refuse(it) }
        branch.row = row
        return nameValue("NBFCDetId", branch.id.toString())
    }

    /** Copies the sent branch fields into [row], state and district names from their ids; returns an error or null. */
    private fun fill(row: JsonObject, req: JsonObject): String? {
        val state = allStates().firstOrNull { it.str("STATEID") == req.str("StateId") } ?: return "Invalid state"
        val district = state.getAsJsonArray("DISTRICTS").map { it.asJsonObject }
            .firstOrNull { it.str("DISTRICTID") == req.str("DistrictId") } ?: return "Invalid district"
        row.addProperty("STATE", state.str("STATE"))
        row.addProperty("DISTRICT", district.str("DISTRICT"))
        for ((from, to) in BRANCH_FIELDS) {
            val value = req.str(from)?.trim() ?: continue
            when (to) {
                "LATITUDE_DET", "LONGITUDE_DET" ->
                    row.addProperty(to, value.toDoubleOrNull() ?: return "Invalid location")
                "PIN_CODE" -> row.addProperty(to, value.toIntOrNull() ?: return "Invalid pin code")
                else -> row.addProperty(to, value)
            }
        }
        return null
    }

    private fun findBranch(company: String, code: String?): Branch? =
        branches.values.firstOrNull { it.companyId == company && it.row.str("BRANCH_CODE").equals(code?.trim(), true) }

    private fun employee(company: String, code: String?): JsonObject? = employees.getAsJsonArray(company)
        ?.map { it.asJsonObject }?.firstOrNull { it.str("EMPCODE").equals(code?.trim(), true) }

    private fun statesOf(country: String?) = states.getAsJsonArray(country ?: "")?.map { it.asJsonObject }.orEmpty()

    private fun allStates() = states.entrySet().flatMap { (_, list) -> list.asJsonArray.map { it.asJsonObject } }

    private fun withoutKey(source: JsonObject, key: String) = source.deepCopy().apply { remove(key) }

    private fun rowsOrNotFound(rows: List<JsonObject>) = if (rows.isEmpty()) notFound() else reply(rows)

    private fun notFound() = reply(code = "801", message = "No records found")

    private fun refuse(message: String) = reply(code = "999", message = message)

    private fun nameValue(name: String, value: String, sms: String? = null) =
        reply(listOf(obj(*listOfNotNull("Name" to name, sms?.let { "SMS" to it }, "Value" to value).toTypedArray())))

    private fun reply(rows: List<JsonObject> = emptyList(), code: String = "0", message: String = "") =
        JsonObject().apply {
            add("ResultSet", JsonArray().apply { rows.forEach { add(it) } })
            add("Response", JsonArray().apply { add(obj("ERROR_CODE" to code, "ERROR_MSG" to message)) })
        }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((key, value) in pairs) when (value) {
            is JsonElement -> add(key, value)
            is Number -> addProperty(key, value)
            else -> addProperty(key, value?.toString())
        }
    }

    companion object {
        /** Request field of the save/update calls -> field of the branch details row. */
        private val BRANCH_FIELDS = listOf(
            "BranchName" to "BRANCH_NAME", "BuildingName" to "BUILDING_NAME", "Landmark" to "LAND_MARK",
            "LandPhone" to "LAND_PHONE", "Latitude" to "LATITUDE_DET", "Longitude" to "LONGITUDE_DET",
            "Mobile" to "MOBILE_PHONE", "Pincode" to "PIN_CODE", "Road" to "ROAD"
        )

        private fun load(name: String): JsonElement {
            val stream = CompanyServer::class.java.getResourceAsStream("/stubserver/$name.json")
                ?: error("/stubserver/$name.json is not on the classpath")
            return InputStreamReader(stream, Charsets.UTF_8).use { JsonParser().parse(it) }
        }

        private fun JsonObject.str(key: String): String? =
            get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("mapme.stub.port")?.toIntOrNull() ?: 8080
    val server = CompanyServer(port).start()
    println("MapMe stand-in company server at ${server.baseUrl}")
}
