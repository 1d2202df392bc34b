// Stand-in for the search SDK's place-suggestion service (SuggestionSearch, SuggestionSearchOption,
// SuggestionResult, OnGetSuggestionResultListener). It filters the POI data file poi.json (beside this
// class, on the class path) by keyword contained in the place name; the option's city comes first
// (only that city with citylimit). The result reaches the listener later, on the main thread.
package com.baidu.mapapi.search.sug

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.model.LatLng
import org.json.JSONArray

fun interface OnGetSuggestionResultListener {
    fun onGetSuggestionResult(result: SuggestionResult?)
}

class SuggestionSearchOption {
    var city: String? = null; private set
    var citylimit = false; private set
    var keyword: String? = null; private set
    fun city(c: String?) = apply { city = c }
    fun citylimit(limit: Boolean) = apply { citylimit = limit }
    fun keyword(k: String?) = apply { keyword = k }
}

class SuggestionResult(val allSuggestions: List<SuggestionInfo>) {
    data class SuggestionInfo(val key: String?, val city: String?, val address: String?, val pt: LatLng?)
}

class SuggestionSearch private constructor() {
    private var listener: OnGetSuggestionResultListener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setOnGetSuggestionResultListener(l: OnGetSuggestionResultListener?) { listener = l }

    /** Returns false (and calls nothing) for a blank keyword. */
    fun requestSuggestion(option: SuggestionSearchOption): Boolean {
        val keyword = option.keyword?.trim()
        if (keyword.isNullOrEmpty()) return false
        val matches = POIS.filter { it.key?.contains(keyword, ignoreCase = true) == true }
            .filter { !option.citylimit || it.city == option.city }
            .sortedBy { if (it.city == option.city) 0 else 1 }
        handler.post { listener?.onGetSuggestionResult(SuggestionResult(matches)) }
        return true
    }

    companion object {
        @JvmStatic fun newInstance() = SuggestionSearch()

        private val POIS: List<SuggestionResult.SuggestionInfo> by lazy {
            val text = SuggestionSearch::class.java.getResourceAsStream("/com/baidu/mapapi/search/sug/poi.json")!!
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
            val array = JSONArray(text)
            (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                SuggestionResult.SuggestionInfo(o.optString("key"), o.optString("city"), o.optString("address"),
                    if (o.has("lat") && o.has("lng")) LatLng(o.getDouble("lat"), o.getDouble("lng")) else null)
            }
        }
    }
}
