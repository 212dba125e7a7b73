/*
 * Names each ad placement; value is the string that AdStateDelegate sends as the trigger with
 * every ad report.
 */
package com.garnolio.fj.ad

/**
 * Where an ad is shown, reported with each of its events.
 */
enum class AdTrigger(val value: String) {
    GAME_SIGN_IN_DIALOG_CLOSE("game_sign_in_dialog_close"),
    GAME_SIGN_IN_AD("game_sign_in_ad"),
    GAME_MJB_UNLOCK_AD("game_mjb_unlock_ad"),
    GAME_CLASS_LIST("game_class_list"),
    GAME_INTERS_TIMER("game_inters_timer"),
    SEARCH_UNLOCK_AD("search_unlock_ad"),
    SEARCH_NATIVE_AD("search_native_ad")
}
