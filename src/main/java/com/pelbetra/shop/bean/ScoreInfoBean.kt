/*
 * Holds a money total and a score history list, read from the score_history key.
 */
package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

data class ScoreInfoBean(
    val money: Int,
    @SerializedName("score_history")
    val scoreList: List<ScoreHistory>
)
