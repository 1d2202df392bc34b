/*
 * The panorama screen runs the key check after privacy consent; the check always refuses,
 * so the screen toasts the refusal code, adds no panorama view and its lifecycle goes on without one.
 */
package com.gallalor.nav.ui.activity

import android.os.Looper
import android.view.ViewGroup
import com.baidu.lbsapi.BMapManager
import com.gallalor.bd.nav.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PanoramaDemoActivityMainTest {
    @Test
    fun refusedKeyShowsErrorAndNoPanorama() {
        val controller = Robolectric.buildActivity(PanoramaDemoActivityMain::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " +
                BMapManager.PERMISSION_KEY_REFUSED,
            ShadowToast.getTextOfLatestToast()
        )
        val container = controller.get().findViewById<ViewGroup>(R.id.container)
        assertEquals(0, container.childCount)
        controller.pause().resume().pause().stop().destroy()
        assertEquals(0, container.childCount)
    }
}
