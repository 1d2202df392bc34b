/*
 * A bare activity that shows one fragment, the one BaseDbFragment.replaceFragment was given. The
 * fragment instance is handed over in-process: start keeps it in a pending slot and starts this
 * activity, whose onCreate takes it out (emptying the slot) and adds it to a FrameLayout made in
 * code with a generated id. The fragment closes the screen with mActivity.finish(). When the
 * activity is re-created from saved state, the fragment manager restores the fragment itself, so
 * the container keeps its id through the saved state. Started with an empty slot and no saved
 * state, it finishes at once.
 */
package com.garrilix.mvvm.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class FragmentHostActivity : AppCompatActivity() {
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID) ?: View.generateViewId()
        setContentView(FrameLayout(this).apply { id = containerId })
        if (savedInstanceState == null) {
            val fragment = pendingFragment
            pendingFragment = null
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    companion object {
        private const val KEY_CONTAINER_ID = "fragment_host_container_id"

        /** The fragment handed to the next FragmentHostActivity to be created. */
        private var pendingFragment: Fragment? = null

        fun start(activity: Activity, fragment: Fragment) {
            pendingFragment = fragment
            activity.startActivity(Intent(activity, FragmentHostActivity::class.java))
        }
    }
}
