/*
 * Shows search results as list rows with a title, a content line and a divider. When an item has a
 * key, that key is colored inside the title. Taps on a row are passed to clickAction along with
 * the position, the item and the tapped view.
 */
package com.gallalor.nav.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallalor.bd.nav.R
import com.gallalor.nav.bean.SearchBean
import com.gallalor.nav.utils.TextSpanUtils
import com.gallalor.nav.utils.TextViewUtils

import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class SearchListAdapter : BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_search_list_layout) {

    /**
     * The owner sets this. While it is null, tapping a row's click view does nothing.
     */
    var clickAction: ClickAction? = null

    override fun convert(holder: BaseViewHolder, item: SearchBean) {
        holder.setText(R.id.itemTv2, item.content)
        TextViewUtils.setMarqueeMode(holder.getView<TextView>(R.id.itemTv))
        TextViewUtils.setMarqueeMode(holder.getView<TextView>(R.id.itemTv2))
        // A null or empty key falls back to the plain title, so no span is built.
        if (TextUtils.isEmpty(item.key)) {
            holder.setText(R.id.itemTv, item.title)
        } else {
            TextSpanUtils.setSpanColorText(holder.getView<TextView>(R.id.itemTv), item.title, item.key to Color.parseColor("#00FFD2"))
        }
        holder.getView<View>(R.id.clickView).setOnClickListener {
            clickAction?.onClick(holder.absoluteAdapterPosition, item, it)
        }
        // Holders are recycled, so the divider must be hidden on the last position and shown again
        // on every other row.
        if (holder.absoluteAdapterPosition == itemCount - 1) {
            holder.getView<View>(R.id.lineView).invisible()
        } else {
            holder.getView<View>(R.id.lineView).visible()
        }
    }


    /**
     * The library's click-wiring hook is left empty, so row clicks are delivered only through
     * clickAction.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {

    }


    interface ClickAction {
        fun onClick(position: Int, item: SearchBean, view: View)
    }
}
