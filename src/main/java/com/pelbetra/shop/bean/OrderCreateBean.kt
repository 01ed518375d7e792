package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

/**
 * Request body for creating an order. Each property's JSON key comes from its SerializedName annotation, not
 * the Kotlin name. type defaults to "phone" and payMethod is empty until set.
 */
data class OrderCreateBean(
    @SerializedName("product_id")
    var productId: Long = 0,
    @SerializedName("pay_method")
    var payMethod: String = "",
    @SerializedName("money_coupon")
    var moneyCoupon: ArrayList<Int> = arrayListOf(),
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("type")
    var type: String = "phone"
){
    /**
     * Allowed payMethod values. The YL variants are the same wallets routed through the union-pay
     * channel.
     */
    companion object{
        //微信
        const val TYPE_WX_JSAPI = "wx_jsapi"
        //支付宝
        const val TYPE_ALIPAY_APP = "alipay_app"
        //支付宝
        const val TYPE_ALIPAY_MWEB = "alipay_mweb"
        //微信
        const val TYPE_WX_MWEB = "wx_mweb"
        //微信
        const val TYPE_WX_APP = "wx_app"
        //银联支付宝
        const val TYPE_YL_ALIPAY_APP = "yl_alipay_app"
        //银联微信
        const val TYPE_YL_WX_APP = "yl_wx_app"
    }
}
