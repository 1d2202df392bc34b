/*
 * One bottom tab as the app config lists it: the tab id (54, 55, 56) and its title. Gson reads
 * it through the no-arg constructor.
 */
package com.garrilix.common.bean

class TabBean {
    var id: Int = 0
    var name: String? = null
}
