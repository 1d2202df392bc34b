/*
 * Shows personal-center entries in two layouts, chosen by item type 0 or 1. Every row gets an
 * optional image and a text line. Only type 0 rows also fill a sub-text line.
 */
package com.gallalor.nav.ui.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.bd.nav.R
import com.gallalor.nav.bean.PersonalCenter
import com.garrilix.mvvm.utils.ui.GlideUtils

class UserCenterAdapter() :
    BaseMultiItemQuickAdapter<PersonalCenter.About, BaseViewHolder>() {

    init {
        //加载不同 布局
        addItemType(0, R.layout.item_mine_user_layout0)
        addItemType(1, R.layout.item_mine_user_layout)
    }

    override fun convert(holder: BaseViewHolder, item: PersonalCenter.About) {
        val itemIv = holder.getView<ImageView>(R.id.itemIv)
        // A null or blank image URL hides the icon. The load call still runs, with an empty string
        // in place of null.
        itemIv.visibility = if (item.img.isNullOrBlank()) View.GONE else View.VISIBLE
        GlideUtils.loadImage(context, item.img ?: "", itemIv)
        holder.setText(R.id.content, item.text)
        // Only the type 0 layout is given sub_text.
        if (item.itemType == 0) {
            holder.setText(R.id.subContent, item.sub_text)
        }
    }

}
