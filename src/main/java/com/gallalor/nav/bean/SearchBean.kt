/*
 * One row of the place-search list: the suggestion's name as title, its address as content, the
 * typed search text as key (coloured inside the title), and the suggestion itself, whose point is
 * the route's end.
 */
package com.gallalor.nav.bean

import com.baidu.mapapi.search.sug.SuggestionResult

class SearchBean {
    var title: String? = null
    var content: String? = null
    var key: String? = null
    var locationBean: SuggestionResult.SuggestionInfo? = null
}
