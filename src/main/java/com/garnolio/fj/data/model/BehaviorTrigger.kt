/*
 * Codes for the user actions that screens report. value is the code that is sent, and desc is a
 * short readable label kept with it.
 */
package com.garnolio.fj.data.model

/**
 * The behaviour reports the screens send, each with its code and description.
 */
enum class BehaviorTrigger(val value: String, val desc: String) {
    TIME_RECEIVE("time_receive", "领取时长"),
    GAME_APP_EXIT("game_app_exit", "退出应用"),
    VIP_PAY_SUCCESS("vip_pay_success", "会员支付成功"),
    VIP_PAY_FAIL("vip_pay_fail", "会员支付失败"),
    VIP_OPEN_CLICK("vip_open_click", "点击开通会员"),
    GAME_SHOW_HOME("game_show_home", "进入首页"),
    HOME_SEARCH_CLICK("home_search_click", "点击首页搜索"),
    HOME_SIGN_CLICK("home_sign_click", "点击首页签到"),
    GAME_HOME_BANNER_CLICK("game_home_banner_click", "点击首页轮播图"),
    HOME_GAME_CLICK("home_game_click", "点击首页游戏")
}
