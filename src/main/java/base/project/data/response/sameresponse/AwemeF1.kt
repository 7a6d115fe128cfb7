/*
 * Both TTVideoApiResponseV1 and TTVideoApiResponseV2 use this class for one entry, holding author,
 * desc, create_time, video and music; every field is nullable, so a partial JSON object still
 * parses.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class AwemeF1(
    @SerializedName("author")
    var author: AuthorF1?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("create_time")
    var create_time: Long?,
    @SerializedName("video")
    var video: VideoF1?,
    @SerializedName("music")
    var music: MusicF1?,
)
