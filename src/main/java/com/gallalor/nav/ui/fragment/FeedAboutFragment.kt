/*
 * Builds the about screen. The status bar is made translucent and dark, and a spacer is sized to
 * the status bar height. The back button finishes the host activity. The app name, icon, version
 * and record number are then read from the application and the app config model.
 */
package com.gallalor.nav.ui.fragment

import android.os.Bundle

import com.gallalor.bd.nav.databinding.FragmentAboutLayoutBinding
import com.garrilix.common.app.JlApp
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.utils.ApkUtils
import com.garrilix.common.utils.PhoneUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.utils.qmui.QMUIStatusBarHelper
import com.garrilix.mvvm.utils.ui.ViewLayoutUtils

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * des 关于界面
 */
class FeedAboutFragment : BaseDbFragment<BaseViewModel, FragmentAboutLayoutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(mActivity)
        QMUIStatusBarHelper.setStatusBarDarkMode(mActivity)
        //初始化沉浸式状态栏
        ViewLayoutUtils.setHeight(
            mDatabind.flTranslucent,
            QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        )
        mDatabind.ivBack.setOnClickListener {
            mActivity.finish()
        }

    }

    override fun initData() {
        super.initData()
        // Each lookup is wrapped on its own, so a failure while reading the name or the icon
        // leaves only that view unchanged and does not stop the rest of initData.
        runCatching {
            mDatabind.tvAppName.text = ApkUtils.obtainAppName(JlApp.mApp)
        }
        runCatching {
            mDatabind.ivLogo.setImageDrawable(ApkUtils.obtainAppIcon(JlApp.mApp))
        }
        // The version is shown with a "V" prefix, so version name 1.2.0 appears as V1.2.0.
        mDatabind.tvVersion.text = "V${PhoneUtil.getVersionName(JlApp.mApp)}"
        mDatabind.tvRecord.text = "备案号：${AppConfigModel.mAppConfigBean.app_record_number}"
    }
}
