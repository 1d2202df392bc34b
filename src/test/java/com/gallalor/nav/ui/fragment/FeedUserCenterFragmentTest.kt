/*
 * The personal center, the about screen and the web page as a user meets them: the personal
 * center from MainActivity's tab 56 against the stand-in server, its rules and error paths
 * against a scripted loopback server, the about screen and the web page from their own hosts.
 */
package com.gallalor.nav.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gallalor.nav.bean.PersonalCenter
import com.gallalor.splash.activity.MainActivity
import com.garrilix.common.ext.dpToPx
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.FragmentHostActivity
import com.garrilix.server.PersonalCenterServer
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The network is real loopback HTTP on other threads, so these tests wait in real time as well as
 * idling the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class FeedUserCenterFragmentTest {
    /**
     * Nullable, so tearDown works in tests that start neither server.
     */
    private var stand: PersonalCenterServer? = null
    private var scripted: HttpServer? = null

    /**
     * Clears nav.server.url so each test points the app at its own server.
     */
    @After
    fun tearDown() {
        stand?.stop()
        scripted?.stop(0)
        System.clearProperty("nav.server.url")
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks up to 400 times, 25 ms apart, about ten seconds of real time. Each idle lets replies
     * that background threads posted reach the views. The test fails if the condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) { if (done()) return; Thread.sleep(25); idle() }
        fail("timed out")
    }

    /**
     * The app is expected to read its server base URL, with its trailing slash, from this system
     * property.
     */
    private fun useServer(port: Int) = System.setProperty("nav.server.url", "http://127.0.0.1:$port/")

    /** The screen a click or start call in [from] opened last. */
    private fun opened(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // The class is resolved from the intent's component and built with setup, so callers get a
        // running instance of whatever was started.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A WebViewActivity that is only created. It serves as the context other screens are started
     * from.
     */
    private fun launcher() = Robolectric.buildActivity(WebViewActivity::class.java).create().get()

    /**
     * Returns the first fragment of the host opened last. Its type is Any so callers test it with
     * is.
     */
    private fun hosted(from: Activity): Any = (opened(from) as FragmentHostActivity).supportFragmentManager.fragments.first()

    @Test
    fun personalCenterFromTab56() {
        stand = PersonalCenterServer.start().also { useServer(it.port) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mDatabind.bottomNavigation.selectedItemId = com.gallalor.splash.R.id.navigation_wd
        idle()
        val center = main.supportFragmentManager.fragments.filterIsInstance<FeedUserCenterFragment>().single()
        // Waits until the PersonalCenterServer's reply has filled the adapter, then idles once
        // more so the header is bound.
        waitFor { center.userCenterAdapter.data.isNotEmpty() }
        idle()
        val b = center.mDatabind
        assertEquals("游客", b.userName.text.toString())
        assertTrue(b.userId.text.toString(), b.userId.text.matches(Regex("ID：\\d+")))

        val rv = b.rvData
        val lm = rv.layoutManager as GridLayoutManager
        // The first three items are expected in the order about, measure and help.
        val (about, measure, help) = (0..2).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        val half = 14.dpToPx / 2
        // About and measure share a row, and help sits on a row below. Only the inner edges get a
        // half gap each, so help spans the full inner width. For example, with an inner width W,
        // about and measure together take W - 14dp.
        assertEquals(about.top, measure.top)
        assertTrue(help.top > about.top)
        assertEquals(listOf(0, half, half, 0, 0, 0), listOf(about, measure, help).flatMap {
            listOf(lm.getLeftDecorationWidth(it), lm.getRightDecorationWidth(it)) })
        assertEquals(rv.width - rv.paddingLeft - rv.paddingRight, help.width)
        assertEquals(help.width, about.width + measure.width + 2 * half)

        // Each click starts a new screen, and hosted or opened reads the intent that click
        // started.
        about.performClick()
        assertTrue(hosted(main) is FeedAboutFragment)
        measure.performClick()
        assertTrue(hosted(main) is FeedCjFragment)
        help.performClick()
        val web = opened(main) as WebViewActivity
        assertEquals("http://127.0.0.1/help.html", shadowOf(web.webView).lastLoadedUrl)
        assertEquals("使用帮助", web.titleView.text.toString())
    }

    @Test
    fun personalCenterRulesAndErrors() {
        val seen = CopyOnWriteArrayList<String>()
        // One reply is consumed in order for each request: a success holding a null entry and one
        // web item, then HTTP 500 with an empty body, then code 1001.
        val replies = ArrayDeque(listOf(
            200 to """{"code":200,"data":{"about_list":[null,{"text":"网页","url":"u"}],"id":"7","name":"张三"}}""",
            500 to "",
            200 to """{"code":1001,"msg":"缺少uid"}"""))
        // Port 0 on loopback lets the system pick a free port.
        scripted = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/DaoHang/personalCenter") { ex ->
                seen += "${ex.requestMethod} ${ex.requestHeaders.getFirst("HEADER")} " +
                    ex.requestBody.readBytes().decodeToString()
                val (code, body) = replies.removeFirst()
                val bytes = body.toByteArray()
                // A length of -1 sends no body for the empty reply.
                ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        useServer(scripted!!.address.port)
        val from = launcher()
        // Each call starts a new host from the same launcher and returns its
        // FeedUserCenterFragment.
        fun open(): FeedUserCenterFragment {
            FragmentHostActivity.start(from, FeedUserCenterFragment())
            return hosted(from) as FeedUserCenterFragment
        }
        // Failures are expected to be logged under the RequestManagerKT tag.
        fun failures() = ShadowLog.getLogsForTag("RequestManagerKT").map { it.msg }

        val named = open()
        waitFor { named.userCenterAdapter.data.isNotEmpty() }
        assertEquals("张三", named.mDatabind.userName.text.toString())
        assertEquals("ID：7", named.mDatabind.userId.text.toString())
        // The null entry must be dropped, leaving one About item of type 1. Its span size of 2
        // gives it a whole row.
        val item = named.userCenterAdapter.data.single() as PersonalCenter.About
        assertEquals("网页" to 1, item.text to item.itemType)
        assertEquals(2, (named.mDatabind.rvData.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))

        for (code in listOf("500", "1001", "-1")) {
            // For -1 the server is stopped, and the URL points at a port a ServerSocket just
            // released, so the connection fails. Each failure's log message must contain its code
            // with a space on each side.
            if (code == "-1") {
                scripted!!.stop(0)
                useServer(ServerSocket(0).use { it.localPort })
            }
            val center = open()
            waitFor { failures().lastOrNull()?.contains(" $code ") == true }
            // After each failure, the list stays empty, the name is blank, and the fragment stays
            // resumed and visible.
            assertTrue(center.userCenterAdapter.data.isEmpty())
            assertEquals("", center.mDatabind.userName.text.toString())
            assertTrue(center.isResumed && center.view!!.visibility == View.VISIBLE)
        }

        // Only three requests reach the server, since the last open could not connect.
        assertEquals(3, seen.size)
        // The uid is read from the first body. All three requests must be the same POST with the
        // same HEADER value, so the uid stays the same across opens.
        val uid = Regex("uid=([^&]+)").find(seen[0])!!.groupValues[1]
        seen.forEach { assertEquals("POST 1,0 tab_version=1&uid=$uid", it) }
    }

    @Test
    fun aboutScreen() {
        val from = launcher()
        FragmentHostActivity.start(from, FeedAboutFragment())
        val host = opened(from) as FragmentHostActivity
        val b = (host.supportFragmentManager.fragments.single() as FeedAboutFragment).mDatabind
        // The about screen shows the app name, the launcher icon, the version, and the record
        // number from the loaded config. Back finishes its host.
        assertEquals(from.getString(com.gallalor.bd.nav.R.string.app_name), b.tvAppName.text.toString())
        assertEquals(com.gallalor.bd.nav.R.mipmap.ic_launcher, shadowOf(b.ivLogo.drawable).createdFromResId)
        assertEquals("V1.0.0", b.tvVersion.text.toString())
        assertEquals("备案号：" + AppConfigModel.mAppConfigBean.app_record_number, b.tvRecord.text.toString())
        b.ivBack.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun webPage() {
        val from = launcher()
        // The page must load the given URL and show the given title, with the title visible when
        // the last argument is true.
        WebViewActivity.start(from, "http://127.0.0.1/page.html", "页面", true)
        val web = opened(from) as WebViewActivity
        assertEquals("http://127.0.0.1/page.html", shadowOf(web.webView).lastLoadedUrl)
        assertEquals("页面" to View.VISIBLE, web.titleView.text.toString() to web.titleView.visibility)
    }
}
