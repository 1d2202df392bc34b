/*
 * Drives a place-suggestion search screen: the typed text lives in searchKey, onSearch sends it to
 * the Baidu suggestion service, and the asynchronous callback publishes filtered results to
 * suggestionResultList and result/empty flags to searchPageState. onSearchTextChange clears those
 * flags and lowers isSearching, so a callback still pending for older text is dropped rather than
 * overwriting the screen.
 */
package com.gallalor.nav.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.gallalor.nav.bean.SearchBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SearchViewModel : BaseViewModel() {

    val suggestionResultList = MutableLiveData<List<SearchBean>>()
    val searchPageState = MutableLiveData(SearchPage())
    val searchKey = MutableLiveData<String>()

    /**
     * Raised by onSearch and lowered by onSearchTextChange; the result callback checks it before
     * publishing.
     */
    var isSearching = false

    fun onSearch(currentLocation: BDLocation?) {
        val key = searchKey.value ?: ""
        // Blank or unset text returns early, leaving page state and earlier results untouched.
        if (key.isBlank()) {
            return
        }
        isSearching = true
        SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener {
                Log.e("Test", "onGetSuggestionResult ${it?.allSuggestions?.size}")
                it?.allSuggestions?.forEach {
                    Log.e("Test", "onGetSuggestionResult $it")
                }
                // Only suggestions carrying a coordinate become results; a null response or list
                // gives an empty list, which shows the empty state.
                val list = it?.allSuggestions?.filter {
                    it.pt != null
                }?.map {
                    SearchBean().apply {
                        title = it.key
                        content = it.address
                        this.key = key
                        locationBean = it
                    }
                } ?: emptyList()
                // Results arriving after the search text changed are discarded, also when a newer
                // search for other text raised the flag again
                if (!isSearching || key != searchKey.value) {
                    return@setOnGetSuggestionResultListener
                }
                suggestionResultList.value = list
                searchPageState.value = searchPageState.value?.copy(
                    isShowResult = list.isNotEmpty(),
                    isShowResultEmpty = list.isEmpty()
                )
            }
            // Without a known location the query falls back to a fixed default city.
            val city = currentLocation?.city ?: "广州市"
            requestSuggestion(
                SuggestionSearchOption().apply {
                    city(city)
                        .citylimit(false)
                    keyword(key)
                }
            )
        }
    }

    fun onSearchTextChange() {
        isSearching = false
        // Hides both result views; the clear/search controls show only when searchKey is non-null
        // and not blank.
        searchPageState.value = searchPageState.value?.copy(
            isShowResult = false,
            isShowResultEmpty = false,
            isShowClearAndSearch = searchKey.value?.isBlank() == false
        )
    }

    data class SearchPage(
        val isShowResult: Boolean = false,
        val isShowResultEmpty: Boolean = false,
        val isShowClearAndSearch: Boolean = false
    )

}
