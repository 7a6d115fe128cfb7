/*
 * Holds optional extra card fields parsed by Gson; any key absent from the JSON stays null.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class Extra(
    @SerializedName("verified") var verified: Boolean?,
    @SerializedName("fans") var fans: String?,
    @SerializedName("musicId") var musicId: String?,
    @SerializedName("playUrl") var playUrl: String?,
)
