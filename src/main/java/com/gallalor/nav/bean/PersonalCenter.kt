/*
 * Holds a profile's avatar, id and name plus nullable About entries; each entry exposes an
 * itemType that a multi-type list adapter reads.
 */
package com.gallalor.nav.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PersonalCenter(
    var about_list: MutableList<About?>?,
    var avatar: String?,
    var id: String?,
    var name: String?
) {
    data class About(
        var id: Int?,
        var img: String?,
        var text: String?,
        var sub_text: String?,
        var url: String?,
        var type: String?,
        override var itemType: Int = 0,
    ): MultiItemEntity

}
