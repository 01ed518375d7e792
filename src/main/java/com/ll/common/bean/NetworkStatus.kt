/*
 * Holds a network request state in the same way as LoadStatus, but with no EMPTY state. Comparison
 * uses only the tag, so any error(msg) equals ERROR.
 */
package com.ll.common.bean

class NetworkStatus(val loadStatus: String, val msg: String = "") {

    companion object {
        val SUCCESS = NetworkStatus("SUCCESS")
        val LOADING = NetworkStatus("LOADING")
        val ERROR = NetworkStatus("ERROR")

        fun error(msg: String): NetworkStatus {
            return NetworkStatus("ERROR", msg)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != NetworkStatus::class.java) return false
        other as NetworkStatus
        if (other.loadStatus != loadStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = loadStatus.hashCode()
        return result
    }
}
