// Stand-in for the app's API server (not to be had here): a JDK HttpServer on 127.0.0.1 that keeps its data in memory, loaded from data.json beside it.
package apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Answers each request by its path with slashes trimmed, replying with HTTP status 200 and a JSON
 * object of code, message and data; contactCompany spends one viewTimes per call and gives code
 * 1001 once none remain.
 */
class ApiServer {
    val data: JsonObject = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
    val messages = JsonArray()
    val phoneLogs = JsonArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val body = JsonParser.parseString(exchange.requestBody.reader().readText().ifBlank { "{}" }).asJsonObject
            val reply = answer(exchange.requestURI.path.trim('/'), body).toString().toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(path: String, body: JsonObject): JsonObject {
        val orders = data["orders"].asJsonArray
        return when (path) {
            "contactCompany" -> {
                val times = data["viewTimes"].asInt
                if (times < 1) return reply(JsonParser.parseString("{\"data\":{\"v_mall_goods_id\":${data["mallGoodsId"]}}}"), 1001, "查看次数已用完")
                data.addProperty("viewTimes", times - 1)
                messages.add(body)
                reply(null)
            }
            "saveGetPhoneLog" -> reply(null).also { phoneLogs.add(body) }
            "companyContactList" -> list(data["companies"].asJsonArray.map { it.asJsonObject }.find { it["co_id"] == body["co_id"] }?.get("contacts") ?: JsonArray())
            "userInfo" -> reply(data["user"])
            "orderList" -> list(orders)
            "goCar" -> if (orders.asList().removeIf { it.asJsonObject["base_info"].asJsonObject["order_id"] == body["order_id"] }) reply(null) else reply(null, 404, "没有该订单")
            else -> reply(null, 404, "没有该接口")
        }
    }

    private fun list(items: JsonElement) = reply(JsonObject().apply { add("list", items) })

    private fun reply(data: JsonElement?, code: Int = 200, message: String = "ok") = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", data)
    }
}
