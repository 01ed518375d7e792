/*
 * Holds a load state as a string tag plus an optional message, with one shared instance per tag.
 * Equality and hash use only the tag, so error("timeout") equals ERROR whatever its message.
 */
package com.ll.common.bean

class LoadStatus(val loadStatus: String, val msg: String = "") {

    companion object {
        val SUCCESS = LoadStatus("SUCCESS")
        val LOADING = LoadStatus("LOADING")
        val ERROR = LoadStatus("ERROR")
        val EMPTY = LoadStatus("EMPTY")

        fun error(msg: String): LoadStatus {
            return LoadStatus("ERROR", msg)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only exact LoadStatus instances can be equal.
        if (other?.javaClass != LoadStatus::class.java) return false
        other as LoadStatus
        if (other.loadStatus != loadStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = loadStatus.hashCode()
        return result
    }
}
