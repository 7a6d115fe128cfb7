/*
 * Gson parses one item: desc and createTime as strings, plus nested author, music and video
 * objects, each nullable.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class Struct(
    @SerializedName("desc") var desc: String?,
    @SerializedName("createTime") var createTime: String?,
    @SerializedName("author") var author: StructAuthor?,
    @SerializedName("music") var music: StructMusic?,
    @SerializedName("video") var video: StructVideo?,
)
