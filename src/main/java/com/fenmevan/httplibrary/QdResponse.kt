/*
 * The server's reply wrapper: a result code, a message and the data.
 */
package com.fenmevan.httplibrary

data class QdResponse<T>(
    var code: Int = -1,
    var msg: String? = null,
    var data: T? = null
)
