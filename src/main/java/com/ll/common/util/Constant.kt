/*
 * Key strings for stored preferences. The stored key is the value, not the name, so SP_ROLE is
 * saved under "isBoss".
 */
package com.ll.common.util

const val SP_FIRST_LAUNCH = "SP_FIRST_LAUNCH"

//隐身提示
const val SP_STEALTH_HINT = "SP_STEALTH_HINT"

//离线提示
const val SP_ONLINE_HINT = "SP_OFFLINE_HINT"

//用户身份
const val SP_ROLE = "isBoss"

//隐私设置
const val SP_PRIVACY_SETTING = "SP_PRIVACY_SETTING"

//老板职位筛选
const val SP_BOSS_FILTER = "SP_BOSS_FILTER"

//老板资料
const val SP_BOSS_PROFILE = "SP_BOSS_PROFILE"

//工人筛选
const val SP_WORKER_FILTER = "SP_WORKER_FILTER"

//工人资料
const val SP_WORKER_PROFILE = "WORKER_PROFILE"

//im用户id
const val SP_IM_USER_ID = "SP_IM_USER_ID"
//imUserSig
const val SP_USER_SIG = "SP_USER_SIG"
