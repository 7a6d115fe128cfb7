/*
 * Gson-mapped data for one video, holding its media URLs, text details and size, with every field
 * nullable so any of them may be absent.
 */
package base.project.data.dto

import com.google.gson.annotations.SerializedName

class VideoItemF1 (
    @SerializedName("videoUrl") var videoUrl: String?,
    @SerializedName("musicUrl") var musicUrl: String?,
    @SerializedName("musicTitle") var musicTitle: String?,
    @SerializedName("desc") var desc: String?,
    @SerializedName("coverImage") var coverImage: String?,
    @SerializedName("authorName") var authorName: String?,
    @SerializedName("size") var size: Long?,
)
