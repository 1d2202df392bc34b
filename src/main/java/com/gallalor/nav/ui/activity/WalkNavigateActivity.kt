/*
 * Hosts full-screen walking navigation driven by the WalkNavigateHelper singleton. onCreate
 * configures the helper in a fixed order: TTS player, display options, guidance listener, mode
 * switch and status listener. It then inflates the layout, lets the helper create its view, adds
 * that view to dhLayout and starts navigation. Spoken prompts go to the speech engine from
 * BdNaviSdkHelper. Lifecycle callbacks pass resume, pause and quit to the helper, and the helper's
 * exit event finishes the activity.
 */
package com.gallalor.nav.ui.activity

import android.os.Bundle
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener
import com.gallalor.bd.nav.R
import com.gallalor.nav.bd.BdNaviSdkHelper
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

class WalkNavigateActivity : AppCompatActivity() {
    /**
     * Lazy, but first touched in onCreate, so the singleton is fetched as soon as the activity is
     * created.
     */
    private val walkNavigateHelper: WalkNavigateHelper by lazy { WalkNavigateHelper.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val iwTTSPlayer = object : IWTTSPlayer {
            // Every prompt is logged, null or empty speech is skipped, and 0 is always returned to
            // the SDK.
            override fun playTTSText(speech: String?, bPreempt: Boolean): Int {
                Log.e("WalkTtsTest", "$speech $bPreempt")
                if (!TextUtils.isEmpty(speech)) {
                    //填充text字段
                    BdNaviSdkHelper.getTtsSpeechEngine()?.setOptionString("tts_text", speech ?: "")
                    // The text is always stored as an option first. The directive is sent only
                    // when getState returns nonzero, so with state 0 the text is stored but
                    // nothing is sent.
                    val state = BdNaviSdkHelper.getState()
                    if (state != 0) {
                        BdNaviSdkHelper.getTtsSpeechEngine()?.sendDirective(1400, "")
                    }
                }
                return 0
            }
        }

        walkNavigateHelper.setTTsPlayer(iwTTSPlayer)
        // AR image display and automatic mode switching are both turned off.
        val walkNaviDisplayOption = WalkNaviDisplayOption()
            .showImageToAr_2(false)
            .setAutoChangeNaviMode(false)
        walkNavigateHelper.setWalkNaviDisplayOption(walkNaviDisplayOption)
        // All guidance callbacks are empty, so arrival, rerouting and remaining-distance updates
        // cause no change in this activity.
        walkNavigateHelper.setRouteGuidanceListener(this,object :IWRouteGuidanceListener{
            override fun onArriveDest() {

            }

            override fun onFinalEnd(p0: Message?) {

            }

            override fun onGpsStatusChange(p0: CharSequence?, p1: Drawable?) {

            }

            override fun onIndoorEnd(p0: Message?) {

            }

            override fun onNaviLocationUpdate() {

            }

            override fun onReRouteComplete() {

            }

            override fun onRemainDistanceUpdate(p0: Int) {

            }

            override fun onRemainDistanceUpdate(p0: CharSequence?) {

            }

            override fun onRemainTimeUpdate(p0: Int) {

            }

            override fun onRemainTimeUpdate(p0: CharSequence?) {

            }

            override fun onRoadGuideTextUpdate(p0: CharSequence?, p1: CharSequence?) {

            }

            override fun onRouteFarAway(p0: CharSequence?, p1: Drawable?) {

            }

            override fun onRouteGuideIconInfoUpdate(p0: IWRouteIconInfo?) {

            }

            override fun onRouteGuideIconUpdate(p0: Drawable?) {

            }

            override fun onRouteGuideKind(p0: RouteGuideKind?) {

            }

            override fun onRoutePlanYawing(p0: CharSequence?, p1: Drawable?) {

            }

            override fun onSimpleMapInfoUpdate(p0: WalkSimpleMapInfo?) {

            }

            override fun onVibrate() {

            }

        })
        // Requests mode 1 and only logs whether the switch succeeded.
        walkNavigateHelper.switchWalkNaviMode(this, 1, object : WalkNaviModeSwitchListener{
            override fun onSuccess() {
                Log.e("Test", "switchWalkNaviMode onSuccess")
            }

            override fun onFailed() {
                Log.e("Test", "switchWalkNaviMode onFailed")
            }

        })
        walkNavigateHelper.setWalkNaviStatusListener(object : IWNaviStatusListener{
            // Every mode change is acknowledged as successful at once, whatever mode p0 carries.
            override fun onWalkNaviModeChange(p0: Int, p1: WalkNaviModeSwitchListener?) {
                p1?.onSuccess()
            }

            override fun onNaviExit() {
                finish()
            }

        })
        // The content view must exist before initStatusBar and the dhLayout lookup, which both
        // call findViewById.
        setContentView(R.layout.fragment_feed_walk_nav)
        initStatusBar()
        val naviView = walkNavigateHelper.onCreate(this)
        // A null view from onCreate is skipped, yet startWalkNavi still runs.
        if (naviView != null) {
            findViewById<ViewGroup>(R.id.dhLayout).addView(naviView)
        }
        walkNavigateHelper.startWalkNavi(this)
    }

    /**
     * Makes the status bar translucent and sets flTranslucent to exactly the status bar's height.
     */
    private fun initStatusBar() {
        QMUIStatusBarHelper.translucent(this)
        val flTranslucent = findViewById<View>(R.id.flTranslucent)
        ViewLayoutUtils.setHeight(
            flTranslucent,
            QMUIStatusBarHelper.getStatusbarHeight(this)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onResume() {
        super.onResume()
        // In resume, pause and destroy alike, the helper call comes after the activity's super
        // call.
        walkNavigateHelper.resume()
    }

    override fun onPause() {
        super.onPause()
        walkNavigateHelper.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        walkNavigateHelper.quit()
    }
}
