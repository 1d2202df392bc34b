/*
 * Shows a street-level panorama once the map SDK's key check succeeds. initView creates the SDK
 * manager, records privacy consent and starts initialization with MyGeneralListener. Only when
 * that listener reports error code 0 is the PanoramaView built, added to the container and pointed
 * at fixed coordinates. Until then mPanoView stays null, so the forwards in onPause, onResume and
 * onDestroy do nothing.
 */
package com.gallalor.nav.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import com.baidu.lbsapi.BMapManager
import com.baidu.lbsapi.MKGeneralListener
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.lbsapi.panoramaview.StatisticsCallback
import com.gallalor.bd.nav.R
import com.garrilix.mvvm.base.BaseNoDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PanoramaDemoActivityMain : BaseNoDbActivity<BaseViewModel>(){
    private var mPanoView: PanoramaView? = null
    override fun layoutId(): Int {
        return R.layout.activity_panor_demo
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 弹出框，提示要输入百度授权key
        val mMapManager = BMapManager(applicationContext)
        // Consent is recorded before init, so it is already in place when initialization starts.
        mMapManager.setAgreePrivacy(applicationContext, true)
        // The result arrives in MyGeneralListener.onGetPermissionState, where the view is built.
        mMapManager.init(MyGeneralListener())
    }



    override fun onPause() {
        super.onPause()
        mPanoView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPanoView?.onResume()
    }

    override fun onDestroy() {
        if (mPanoView != null) {
            // Releases the panorama view before the activity itself is torn down.
            mPanoView!!.destroy()
        }
        super.onDestroy()
    }

    // 实现 MKGeneralListener 接口，监听权限事件
    inner class MyGeneralListener : MKGeneralListener {
        override fun onGetPermissionState(iError: Int) {
            // Any nonzero code counts as failure: the code is appended to the toast, and no view
            // is created.
            if (iError != 0) {
                Toast.makeText(
                    this@PanoramaDemoActivityMain,
                    "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + iError,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this@PanoramaDemoActivityMain,
                    "key认证成功 " + BMapManager.isIllegalPanoSDKUser(),
                    Toast.LENGTH_LONG
                ).show()
                // The null check keeps a repeated success callback from adding a second view to
                // the container.
                if (mPanoView == null) {
                    mPanoView = PanoramaView(this@PanoramaDemoActivityMain)
                    // Every listener callback is empty, so load events, errors and marker clicks
                    // have no effect here.
                    mPanoView!!.setPanoramaViewListener(object: PanoramaViewListener{
                        override fun onCustomMarkerClick(p0: String?) {
                        }

                        override fun onDescriptionLoadEnd(p0: String?) {
                        }

                        override fun onLoadPanoramaBegin() {
                        }

                        override fun onLoadPanoramaEnd(p0: String?) {
                        }

                        override fun onLoadPanoramaError(p0: String?) {
                        }

                        override fun onMessage(p0: String?, p1: Int) {
                        }

                        override fun onMoveEnd() {
                        }

                        override fun onMoveStart() {
                        }

                    })
                    mPanoView!!.setStatisticsCallback(object : StatisticsCallback {
                        override fun onCallback(p0: String?) {
                        }
                    })
                    findViewById<ViewGroup>(R.id.container).addView(mPanoView)
                }
                // Image quality and location are applied on every success callback, even when the
                // view already existed.
                mPanoView?.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh)
                mPanoView?.setPanorama(116.351377, 39.837857)
            }
        }
    }
}
