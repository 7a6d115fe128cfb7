/*
 * Each body entry of Trend carries its own exploreList array of ExploreItem values.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class TrendBody(
    @SerializedName("exploreList")
    var exploreList: MutableList<ExploreItem>,
)
