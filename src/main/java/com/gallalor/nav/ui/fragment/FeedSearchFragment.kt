/*
 * Runs a search screen where a bound text field feeds the view model's search and the view model's
 * suggestion list fills a RecyclerView. Tapping a suggestion plans a route from the current
 * location to that item's point. It opens walking navigation or a multi-route screen, depending on
 * the flag given at creation. Every map action passes through requestMapPermission, whose callback
 * gets true only when location permission is held and GPS is on. An interstitial ad may be shown
 * once the fragment is resumed, chosen by a value from the app config.
 */
package com.gallalor.nav.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.gallalor.bd.nav.databinding.FragmentSearchLayoutBinding
import com.gallalor.nav.bd.BDLocationSdkHelper
import com.gallalor.nav.bd.BdMapSdkHelper
import com.gallalor.nav.bd.BdWalkNavigateHelper
import com.gallalor.nav.bean.SearchBean
import com.gallalor.nav.ui.activity.MultiRouteActivity
import com.gallalor.nav.ui.activity.WalkNavigateActivity
import com.gallalor.nav.ui.adapter.SearchListAdapter
import com.gallalor.nav.viewmodel.SearchViewModel
import com.garrilix.ad.msdk.presenter.IBestAdCallback
import com.garrilix.ad.msdk.presenter.InterFullAdPresenter
import com.garrilix.ad.util.AdTimesUtils
import com.garrilix.common.app.appViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedSearchFragment : BaseDbFragment<SearchViewModel, FragmentSearchLayoutBinding>() {

    /**
     * Start point for route planning. When null, a fixed coordinate is used instead. It is
     * replaced by the fix fetched after a first permission grant.
     */
    var currentLocation: BDLocation? = null
    private var isWalk: Boolean = false
    private val mAdapter: SearchListAdapter by lazy { SearchListAdapter() }
    internal val proxyClick: ProxyClick by lazy { ProxyClick() }
    /**
     * True while the one-shot location request started by requestMapPermission is pending. Until
     * that result arrives, every map action is refused.
     */
    internal var isObtainLocation: Boolean = false

    companion object {
        /**
         * The values are set directly on the new instance's fields; onSaveInstanceState keeps them
         * for a fragment the system re-creates.
         */
        fun newInstance(currentLocation: BDLocation?, isWalk: Boolean): FeedSearchFragment {
            return FeedSearchFragment().apply {
                this.currentLocation = currentLocation
                this.isWalk = isWalk
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A fragment the system re-creates gets neither value from newInstance, so both come back
        // from the state saved in onSaveInstanceState.
        savedInstanceState?.let {
            currentLocation = it.getParcelable("currentLocation")
            isWalk = it.getBoolean("isWalk")
        }
        //沉浸式状态栏
        QMUIStatusBarHelper.translucent(mActivity)
        val height = QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, height)
        mDatabind.click = proxyClick
        mDatabind.vm = mViewModel
        // While the input has focus, the window keeps the soft keyboard shown. Once focus leaves,
        // the window keeps it hidden.
        mDatabind.searchInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            } else {
                mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
        // Posted so that focus is requested after the view is attached, which then triggers the
        // focus listener above.
        mDatabind.searchInput.post {
            //请求编辑焦点并且弹出键盘
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mDatabind.searchInput.focusable = View.FOCUSABLE_AUTO
            }
            mDatabind.searchInput.requestFocus()
        }
        initRv()
        // The ad check waits until the fragment is resumed. Config "3" shows the ad with value "1"
        // only if this scene has not shown today. Any other value is passed on unchanged.
        lifecycleScope.launchWhenResumed {
            val adConfig: String = AppConfigModel.mAppConfigBean.appConf.dh_page_search_cqp_ad
            if(adConfig == "3"){
                if(!AdTimesUtils.checkAdSceneTodayHasShow("进入搜索页面")){
                    playInterAd("1","进入搜索页面")
                }
            }else{
                playInterAd(adConfig,"进入搜索页面")
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.suggestionResultList.observe(this){
            // Results can arrive after the view is gone, so they are dropped then.
            if (isFragmentDestroy()) return@observe
            mAdapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("currentLocation", currentLocation)
        outState.putBoolean("isWalk", isWalk)
    }

    /**
     * A config of "0" shows nothing. A non-numeric config reaches showMixAd as 0. The success
     * callback is ignored.
     */
    private fun playInterAd(config:String,mt:String){
        if (isFragmentDestroy()) return
        if(config=="0"){//不弹广告
            return
        }
        InterFullAdPresenter.showMixAd(mt,config.toIntOrNull() ?: 0,mActivity, object :
            IBestAdCallback {
            override fun success(type: Int, ecpm: String) {

            }
        })
    }

    private fun initRv() {
        mDatabind.searchList.layoutManager = LinearLayoutManager(mDatabind.searchList.context).apply { orientation = RecyclerView.VERTICAL }
        mDatabind.searchList.adapter = mAdapter
        mAdapter.clickAction = object : SearchListAdapter.ClickAction {
            override fun onClick(position: Int, item: SearchBean, view: View) {
                // Item taps are debounced under their own key, and each navigation method then
                // applies its own 200 ms check as well.
                if(!ClickUtil.enableClick("setOnItemClickListener", 200)) return
                if (isWalk) realGotoWalkGuide(item.locationBean?.pt) else  realGotoGuide(item.locationBean?.pt)
            }
        }
    }

    /**
     * 真正执行步行导航
     */
    fun realGotoWalkGuide(endLatLng: LatLng?) {
        if (isFragmentDestroy()) return
        if(!ClickUtil.enableClick("realGotoWalkGuide", 200)) return
        // With no location yet, the route starts from a fixed coordinate.
        val startLatLng = currentLocation?.run {
            LatLng(latitude, longitude)
        } ?: LatLng(23.135618, 113.270766)
        // A suggestion without a point does nothing. This check comes only after the start point
        // is computed.
        if (endLatLng == null) return

        // The walking route is planned only after permission and GPS are confirmed.
        // WalkNavigateActivity opens only if planning reports success; otherwise a toast is shown.
        requestMapPermission { ready -> if(ready){
            BdWalkNavigateHelper.routePlanWithRouteNode(mActivity, startLatLng, endLatLng) { planned ->
                if (isFragmentDestroy()) return@routePlanWithRouteNode
                if(planned) {
                    val intent = Intent(mActivity, WalkNavigateActivity::class.java)
                    mActivity.startActivity(intent)
                }else{
                    ToastHelper.show("导航失败, 请稍后重试")
                }
            }
        }
        }
    }

    /**
     * 真正执行导航
     */
    fun realGotoGuide(endLatLng: LatLng?) {
        if (isFragmentDestroy()) return
        if(!ClickUtil.enableClick("gotoGuide", 200)) return
        val startLatLng = currentLocation?.run {
            LatLng(latitude, longitude)
        } ?: LatLng(23.135618, 113.270766)
        if (endLatLng == null) return

        // Builds both nodes with empty names and passes them under "start_node" and "end_node",
        // the keys MultiRouteActivity must read.
        val action = {
            val startNode: BNRoutePlanNode = BNRoutePlanNode.Builder()
                .latitude(startLatLng.latitude)
                .longitude(startLatLng.longitude)
                .name("")
                .description("")
                .build()
            val endNode: BNRoutePlanNode = BNRoutePlanNode.Builder()
                .latitude(endLatLng.latitude)
                .longitude(endLatLng.longitude)
                .name("")
                .description("")
                .build()

            val bundle = Bundle()
            bundle.putParcelable("start_node", startNode)
            bundle.putParcelable("end_node", endNode)
            val intent = Intent(mActivity, MultiRouteActivity::class.java)
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
            //延时后展示底部tab
            lifecycleScope.launch {
                // After 200 ms the shared isShowTab flag is set to true, unless the fragment was
                // destroyed meanwhile.
                delay(200)
                if (isFragmentDestroy()) return@launch
                appViewModel.isShowTab.value = true
            }
        }
        requestMapPermission { ready -> if(ready) action() }
    }

    /**
     * The callback receives false while a location request is pending. It receives true with both
     * permission and GPS. With permission but no GPS, it receives the result of the GPS request.
     * Without permission it always receives false, even when the user grants it.
     */
    private fun requestMapPermission(action: (Boolean) -> Unit) {
        if (isObtainLocation) {
            action(false) // 权限正在申请, 不能进行业务操作
            return
        }
        if (BdMapSdkHelper.checkLocationPermissions(mActivity) ) {
            if(BdMapSdkHelper.checkGPSIsOpen(mActivity)) {
                action(true) // gps 开启, 有权限, 进行操作
            } else {
                BdMapSdkHelper.requestGpsService(mActivity) {
                    action(it) // 按打开gps的结果决定是否操作
                }

            }
        } else {
            BdMapSdkHelper.requestPermissions(mActivity) {
                if(it) {
                    //用户定位权限通过
                    isObtainLocation = true
                    BDLocationSdkHelper.obtainPermissionAndLocationOnce(mActivity, object : BDLocationSdkHelper.LocationCallback {
                        override fun onLocationResult(bdLocation: BDLocation?) {
                            // Clearing the flag first lets the rerun search pass the pending
                            // check. The fix, which may be null, becomes the new start point.
                            isObtainLocation = false
                            currentLocation = bdLocation
                            // The search is rerun with the new location. It still needs GPS and is
                            // subject to the 200 ms debounce on clickSearch.
                            proxyClick.clickSearch()
                        }
                    })
                    // Reports false right after the grant, so a navigation tap that triggered it
                    // must be repeated; only the search is retried automatically.
                    action(false)
                } else {
                    action(false) // 定位权限被拒绝
                }
            }
        }
    }

    /**
     * Click handlers bound through the layout's click variable. Each one is debounced for 200 ms
     * under its own key.
     */
    inner class ProxyClick {
        fun clickBack() {
            if(!ClickUtil.enableClick("clickBack", 200)) return
            mActivity.finish()
        }

        fun clickClear() {
            if(!ClickUtil.enableClick("clickClear", 200)) return
            // Only the text is cleared; the suggestion list is left as it is here.
            mDatabind.searchInput.setText("")
        }

        fun clickSearch() {
            if(!ClickUtil.enableClick("clickSearch", 200)) return
            // Focus is cleared first, so the focus listener switches the window to keep the
            // keyboard hidden.
            mDatabind.searchInput.clearFocus()
            KeyboardUtils.hideSoftInput(mDatabind.searchInput)
            // The search runs only with permission and GPS. The location passed may still be null.
            requestMapPermission { ready -> if(ready) mViewModel.onSearch(currentLocation) }
        }
    }

}
