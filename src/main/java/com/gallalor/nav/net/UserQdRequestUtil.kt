/*
 * Builds the form fields sent with the personal-center request.
 */
package com.gallalor.nav.net

import com.garrilix.common.ConstantsApp
import com.garrilix.common.network.QdRequestUtil
import com.garrilix.common.uid.UidUtil
import java.util.TreeMap

object UserQdRequestUtil : QdRequestUtil() {


    fun makeUserCenter(): MutableMap<String, String> {
        // TreeMap keeps keys sorted, so makePostData sees tab_version before uid whatever the
        // insertion order.
        val map = TreeMap<String, String>()
        map["uid"] = UidUtil.getInstance().readUid()
        map["tab_version"] = ConstantsApp.USER_CENTER_VERSION
        return makePostData(map)
    }

}
