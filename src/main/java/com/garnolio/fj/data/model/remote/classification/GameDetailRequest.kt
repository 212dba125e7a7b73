/*
 * Request body holding the game id, which may be null.
 */
package com.garnolio.fj.data.model.remote.classification

data class GameDetailRequest(
    val gameId: Long?, // 游戏id
)
