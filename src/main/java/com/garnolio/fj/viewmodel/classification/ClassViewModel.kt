/*
 * Both calls publish lists for the UI, and a null data field becomes an empty list.
 */
package com.garnolio.fj.viewmodel.classification

import androidx.lifecycle.MutableLiveData
import com.garnolio.fj.data.model.remote.classification.GameByCategoryData
import com.garnolio.fj.viewmodel.BaseViewModel

class ClassViewModel : BaseViewModel() {
    /** The page asked for, with its games. */
    val gamesResult = MutableLiveData<Pair<Int, List<GameByCategoryData>>>()
    val searchResult = MutableLiveData<List<GameByCategoryData>>()

    fun getGamesByCategory(categoryIds: String, page: Int) {
        // Every call asks for PAGE_SIZE games. The page is returned in gamesResult because the
        // fragment needs it to choose between replace and append.
        request(
            api.gamesByCategory(mapOf("categoryIds" to categoryIds, "page" to page.toString(), "size" to PAGE_SIZE.toString()))
        ) { gamesResult.value = page to it.data.orEmpty() }
    }

    fun searchGames(keyword: String) {
        request(api.searchGames(mapOf("keyword" to keyword))) { searchResult.value = it.data.orEmpty() }
    }

    companion object {
        /**
         * The fragment also uses this value as its end-of-list threshold and as the divisor for
         * the next page number.
         */
        const val PAGE_SIZE = 12
    }
}
