/*
 * Shows a personal center screen with a header (avatar, name, ID) above a two-column grid of
 * entries. initView makes the status bar translucent, routes item clicks to fragments or a web
 * page, and sets a grid where entries of itemType 0 take one column and all others take a full
 * row, with spacing between paired cells. initData asks the view model for data, and
 * createObserver turns the result's about_list into adapter items, deriving each itemType from its
 * type string, then fills the header. The span lookup and the spacing decoration both read the
 * adapter's current list, so they follow whatever the observer last set.
 */
package com.gallalor.nav.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.bd.nav.databinding.FragmentFeedUsercenterLayoutBinding
import com.gallalor.nav.bean.PersonalCenter
import com.gallalor.nav.ui.adapter.UserCenterAdapter
import com.gallalor.nav.viewmodel.UserCenterViewModel
import com.garrilix.common.ext.dpToPx
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.GlideUtils
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

class FeedUserCenterFragment :
    BaseDbFragment<UserCenterViewModel, FragmentFeedUsercenterLayoutBinding>() {

    /**
     * Created lazily on first use in initView; the click listener, span lookup and observer all
     * share this one instance and its data list.
     */
    val userCenterAdapter: UserCenterAdapter by lazy { UserCenterAdapter() }
    /**
     * Total gap between two side-by-side cells, of which each neighbour takes half; for example,
     * 42 px would give 21 px on each side.
     */
    val spacingInItem = 14.dpToPx
    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(mActivity)
        // Sizes the placeholder view to the status bar height, so content starts below the
        // now-transparent bar.
        ViewLayoutUtils.setHeight(mDatabind.flTranslucent, QMUIStatusBarHelper.getStatusbarHeight(mActivity))
        userCenterAdapter.setOnItemClickListener { adapter, view, position ->
            val about = adapter.data[position]
            // Any item that is not an About entry is ignored.
            if (about !is PersonalCenter.About) {
                return@setOnItemClickListener
            }

            // Routing is by the displayed label: the about label and the two distance-measuring
            // labels open fragments, and any other label opens its url in a web page titled with
            // that label.
            when (about.text) {
                "关于我们" -> replaceFragment(FeedAboutFragment())

                "测量距离", "距离测量" -> replaceFragment(FeedCjFragment())

                else -> {
                    WebViewActivity.start(this.activity, about.url, about.text, true)
                }
            }
        }
        mDatabind.rvData.adapter = userCenterAdapter
        mDatabind.rvData.run {
            layoutManager = GridLayoutManager(mActivity, 2).apply {
                // An itemType of 0 takes one of the two spans, so two such cells share a row; any
                // other type spans both. The cast assumes every item is an About.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 类型为 0 的条目占一列，其余占满整行
                        val item = userCenterAdapter.data[position] as PersonalCenter.About
                        return if (item.itemType == 0) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        }

        mDatabind.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = mDatabind.rvData.layoutManager as GridLayoutManager
                val spanSize =
                    (view.layoutParams as GridLayoutManager.LayoutParams).spanSize
                val column =
                    (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                // Full-width items keep zero offsets.
                if (spanSize == layoutManager.spanCount) {
                    return
                }
                // The left column gets a right inset and the right column a left inset, so the
                // pair is separated by spacingInItem while the outer edges stay flush.
                when (column) {
                    0 -> {
                        outRect.right = spacingInItem / 2
                    }

                    1 -> {
                        outRect.left = spacingInItem / 2
                    }

                    else -> {}
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dark status bar mode is restored after returning from
        // another screen.
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
    }

    override fun initData() {
        super.initData()
        // The result arrives through personalCenterValue, which createObserver observes.
        mViewModel.requestPersonalCenter()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.personalCenterValue.observe(this) {


            // Skips results that arrive after the fragment is destroyed, so it does not touch
            // views that are gone.
            if (isFragmentDestroy()) {
                return@observe
            }
            // Null entries are dropped and each itemType is parsed from type: "0" gives a
            // half-width cell, while a missing or non-numeric type gives 1, a full row. A null
            // about_list passes null to setList.
            val list = it.about_list?.filterNotNull()?.map { about ->
                about.copy(
                    itemType = about.type?.toIntOrNull() ?: 1
                )
            }
            userCenterAdapter.setList(list)

            val avatar = it?.avatar ?: ""
            GlideUtils.loadCircleImage(mActivity, avatar, mDatabind.userAvatar)
            mDatabind.userName.text =
                if (it?.name.isNullOrBlank()) "游客" else (it?.name.toString())
            // A missing id is printed as "null" by the string template.
            mDatabind.userId.text = "ID：${it?.id}"

        }
    }


}
