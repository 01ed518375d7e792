/*
 * RecyclerView adapter for IntegralFragment's list that fills each score-history row with the
 * goods name, the pay time and the points gained.
 */
package com.pelbetra.shop.ui.fragment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelbetra.shop.R
import com.pelbetra.shop.bean.ScoreHistory

class IntegralAdapter(data: MutableList<ScoreHistory>, layoutResId: Int = R.layout.item_score_history) : BaseQuickAdapter<ScoreHistory, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ScoreHistory) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTitle).text=item.goods_name
            findViewById<TextView>(R.id.tvDate).text=item.order_pay_time
            // Points always show a leading plus and a fixed suffix, so a value of 5 reads "+5"
            // followed by the suffix.
            findViewById<TextView>(R.id.tvIntegralChange).text="+"+item.wushang_point+"积分"
        }
    }
}
