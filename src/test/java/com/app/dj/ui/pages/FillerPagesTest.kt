/*
 * The 30 filler pages: each registered page opens with its own layout, and each helper family
 * behaves as its comments say; GreetingEightActivity.main prints Hello.
 */
package com.app.dj.ui.pages

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.common.app.JlApp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FillerPagesTest {
    private val pages = JlApp.mApp.packageManager
        .getPackageInfo(JlApp.mApp.packageName, PackageManager.GET_ACTIVITIES).activities!!
        .map { it.name }.filter { it.startsWith("com.app.dj.ui.pages.") }
        .map { Class.forName(it) }

    /** Calls [name] on a new instance of every page that has it. */
    private fun callOnEach(name: String, count: Int): List<Any?> {
        val owners = pages.filter { c -> c.declaredMethods.any { it.name == name } }
        assertEquals(count, owners.size)
        return owners.map { c ->
            val m = c.getDeclaredMethod(name).apply { isAccessible = true }
            try { m.invoke(c.getDeclaredConstructor().newInstance()) } catch (e: InvocationTargetException) { e.targetException }
        }
    }

    private fun printed(block: () -> Unit): String {
        val old = System.out
        val out = ByteArrayOutputStream()
        System.setOut(PrintStream(out, true))
        try { block() } finally { System.setOut(old) }
        return out.toString()
    }

    @Test
    fun everyPageOpensWithItsOwnLayout() {
        assertEquals(30, pages.size)
        for (c in pages) {
            val a = Robolectric.buildActivity(c as Class<Activity>).setup().get()
            val root = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            assertEquals(c.simpleName, (root.getChildAt(0) as TextView).text)
        }
    }

    @Test
    fun countToTenRunsToTheEnd() {
        assertEquals(List(8) { null }, callOnEach("countToTen", 8))
    }

    @Test
    fun currentDateIsTheMomentOfTheCall() {
        val before = System.currentTimeMillis()
        val dates = callOnEach("currentDate", 4).map { it as Date }
        val after = System.currentTimeMillis()
        dates.forEach { assertTrue(it.time in before..after) }
    }

    @Test
    fun throwFailureThrowsARuntimeExceptionCausedByFailed() {
        callOnEach("throwFailure", 5).forEach {
            assertEquals(RuntimeException::class.java, it!!.javaClass)
            assertEquals("Failed", (it as Throwable).cause!!.message)
        }
    }

    @Test
    fun checkClockPrintsOneOfItsThreeLines() {
        val lines = setOf("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward")
        val out = printed { callOnEach("checkClock", 12) }.lines().dropLast(1)
        assertEquals(12, out.size)
        assertTrue(out.toString(), lines.containsAll(out))
    }

    @Test
    fun greetingMainPrintsHello() {
        assertEquals("Hello" + System.lineSeparator(), printed { GreetingEightActivity.main(arrayOf()) })
    }
}
