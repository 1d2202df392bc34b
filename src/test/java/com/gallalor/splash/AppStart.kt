/*
 * The start: does the host's part under Robolectric and no more. It starts the personal-center
 * stand-in server on a loopback port, points the app's server setting at it, launches the
 * launcher activity as the launcher intent would and prints what the screen shows.
 * Run with `mvn test -Dtest=AppStart` (it is not part of the default test run).
 */
package com.gallalor.splash

import android.content.Intent
import android.os.Looper
import com.gallalor.splash.activity.MainActivity
import com.garrilix.server.PersonalCenterServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = PersonalCenterServer.start()
        System.setProperty("nav.server.url", "http://127.0.0.1:${server.port}/")
        try {
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setClassName(context, MainActivity::class.java.name)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val bar = activity.mDatabind.bottomNavigation
            val menu = bar.menu
            println("Screen: ${activity.javaClass.simpleName}")
            println("Tabs: " + (0 until menu.size()).joinToString(" | ") { menu.getItem(it).title })
            println("Selected tab: ${menu.findItem(bar.selectedItemId)?.title}")
            val page = activity.supportFragmentManager.fragments.firstOrNull { it.isResumed }
            println("Visible page: ${page?.javaClass?.simpleName}")
        } finally {
            server.stop()
            System.clearProperty("nav.server.url")
        }
    }
}
