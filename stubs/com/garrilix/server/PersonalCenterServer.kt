/*
 * Stands in for the app's personal-center server, on 127.0.0.1 with the JDK's HTTP server.
 * POST /DaoHang/personalCenter takes url-encoded form fields and answers, always with HTTP 200,
 * a QdResponse in JSON. With a uid the code is 200 and data is the personal center: the entries
 * of personal_center.json (beside this file, on the class path) as about_list, an empty avatar,
 * an empty name (the app then shows 游客) and an id of six digits worked out from the uid, the
 * same for the same uid. Without a uid the code is 1001 and data is null. Other methods get
 * HTTP 405.
 * start(port) starts a server (port 0 picks a free port); port tells the port, stop ends it.
 */
package com.garrilix.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class PersonalCenterServer private constructor(private val server: HttpServer) {

    companion object {
        const val PATH = "/DaoHang/personalCenter"
        const val SUCCESS_CODE = 200
        const val NO_UID_CODE = 1001

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): PersonalCenterServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val stand = PersonalCenterServer(server)
            server.createContext(PATH) { stand.handle(it) }
            server.start()
            return stand
        }
    }

    val port: Int
        get() = server.address.port

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            if (it.requestMethod != "POST") {
                it.sendResponseHeaders(405, -1)
                return
            }
            val form = parseForm(it.requestBody.readBytes().toString(Charsets.UTF_8))
            val uid = form["uid"]
            val reply = JsonObject()
            if (uid.isNullOrEmpty()) {
                reply.addProperty("code", NO_UID_CODE)
                reply.addProperty("msg", "缺少uid")
                reply.add("data", null)
            } else {
                reply.addProperty("code", SUCCESS_CODE)
                reply.addProperty("msg", "success")
                reply.add("data", personalCenter(uid))
            }
            val bytes = Gson().toJson(reply).toByteArray(Charsets.UTF_8)
            it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    private fun personalCenter(uid: String): JsonObject {
        val entries = javaClass.getResourceAsStream("/com/garrilix/server/personal_center.json")!!
            .reader(Charsets.UTF_8).use { Gson().fromJson(it, JsonArray::class.java) }
        return JsonObject().apply {
            add("about_list", entries)
            addProperty("avatar", "")
            addProperty("id", (100000 + Math.floorMod(uid.hashCode(), 900000)).toString())
            addProperty("name", "")
        }
    }

    private fun parseForm(body: String): Map<String, String> =
        body.split("&").filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore("=")
            val value = pair.substringAfter("=", "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
