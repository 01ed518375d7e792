/*
 * Points screen that reloads the score history from the API whenever it comes into view: in
 * onResume, and again when it is unhidden, because showing a hidden fragment does not resume it.
 * On success the response is stored in scoreInfo, and refreshViewData fills the list, the balance
 * and the summed points. On failure it only shows a toast.
 */
package com.pelbetra.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.pelbetra.shop.R
import com.pelbetra.shop.bean.ScoreInfoBean
import com.pelbetra.shop.ext.apiService
import com.pelbetra.shop.ext.launch
import com.pelbetra.shop.ext.to2HalfUpAndStripTrailingZeros
import com.ll.common.base.BaseFragment

class IntegralFragment : BaseFragment() {
    lateinit var integralAdapter:IntegralAdapter
    lateinit var  scoreInfo:ScoreInfoBean
    private val rvIntegral get() = requireView().findViewById<RecyclerView>(R.id.rvIntegral)
    private val tvIntegral get() = requireView().findViewById<TextView>(R.id.tvIntegral)
    private val tvGetScore get() = requireView().findViewById<TextView>(R.id.tvGetScore)
    override fun getLayoutResId(): Int = R.layout.fragment_integral
    override fun initView() {
        super.initView()
        // initView must run before any refresh, because refreshViewData uses this lateinit
        // adapter.
        integralAdapter=IntegralAdapter(mutableListOf())
        rvIntegral.adapter=integralAdapter
        rvIntegral.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            launch({
                scoreInfo=apiService().getScoreHistory().apiData()
                refreshViewData()
            },{
                // On failure scoreInfo keeps its previous value and the screen is not redrawn.
                ToastUtils.showShort(it.toString())
            })
        }
    }
    override fun onResume() {
        super.onResume()
        launch({
            scoreInfo=apiService().getScoreHistory().apiData()
            refreshViewData()
        },{
            ToastUtils.showShort(it.toString())
        })
    }
    fun refreshViewData(){
        integralAdapter.setNewInstance(scoreInfo.scoreList.toMutableList())
        // money is treated as hundredths: for example, 1250 / 100f gives 12.5 before formatting.
        tvIntegral.text=((scoreInfo.money / 100f).to2HalfUpAndStripTrailingZeros()).toPlainString()
        var sum=0
        // With an empty list the range 0..-1 is empty, so the header shows "+0".
        for (i in 0..scoreInfo.scoreList.lastIndex){
            sum+=scoreInfo.scoreList[i].wushang_point.toInt()
        }
        tvGetScore.text="+"+sum
    }
    companion object {
        @JvmStatic
        fun newInstance(): IntegralFragment {
            return IntegralFragment().apply {
                arguments = Bundle().apply { }
            }
        }
    }
}
