/*
 * Gson maps a video's watermark flag, play address and cover here; absent keys leave nulls.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class VideoF1(
    @SerializedName("has_watermark")
    var has_watermark: Boolean?,
    @SerializedName("play_addr")
    var play_addr: PlayAddrF1?,
    @SerializedName("cover")
    var cover: UrlListF1?
)
