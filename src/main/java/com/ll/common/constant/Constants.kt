/*
 * Holds shared-preference keys and the web addresses the app opens for its privacy policy, user
 * agreement and customer-service chat.
 */
package com.ll.common.constant

const val SP_TOKEN = "token"

const val SP_TP_UID = "sp_tp_uid"

const val SP_PRIVACY = "sp_privacy"

//平台相关url

/**
 * 隐私政策
 *
 */

const val URL_PRIVACY = "https://www.shop.example/privacy.html"

/**
 * 用户协议
 */
const val URL_USER_PROTOCOL = "https://www.shop.example/user-protocol"

/**
 * 客服联系方式
 */
const val URL_CUSTOMER_SERVICE = "https://YOUR_UDESK_ID.s4.udesk.cn/im_client/?web_plugin_id=YOUR_PLUGIN_ID"
