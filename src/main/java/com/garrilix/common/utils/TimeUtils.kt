/*
 * Formats a number of seconds as minutes and seconds, two digits each: 75 gives "01:15".
 * Minutes are not folded into hours, so 3700 gives "61:40".
 */
package com.garrilix.common.utils

import java.util.Locale

object TimeUtils {

    fun getMMSSFromSec(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
