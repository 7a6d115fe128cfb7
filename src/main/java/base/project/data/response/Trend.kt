/*
 * Trend is the top of a nested list: it holds body entries, and each entry holds exploreList
 * items.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class Trend(
    @SerializedName("body")
    var body: MutableList<TrendBody>,
)
