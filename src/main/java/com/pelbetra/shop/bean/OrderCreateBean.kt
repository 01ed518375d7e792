package com.pelbetra.shop.bean

import h3.c_2

/**
 * Request body for creating an order. Each property's JSON key comes from its c_2 annotation, not
 * the Kotlin name. type defaults to "phone" and payMethod is empty until set.
 */
data class OrderCreateBean(
    @c_2("product_id")
    var productId: Long = 0,
    @c_2("pay_method")
    var payMethod: String = "",
    @c_2("money_coupon")
    var moneyCoupon: ArrayList<Int> = arrayListOf(),
    @c_2("phone")
    var phone: String = "",
    @c_2("type")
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
