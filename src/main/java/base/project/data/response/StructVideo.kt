/*
 * Gson maps the downloadAddr, cover and ratio JSON keys onto these fields, and any of them may be
 * null.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class StructVideo(
    @SerializedName("downloadAddr")
    var downloadAddr: String?,
    @SerializedName("cover")
    var cover: String?,
    @SerializedName("ratio")
    var ratio: String?,
)
