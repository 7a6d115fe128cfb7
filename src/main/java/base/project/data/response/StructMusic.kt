/*
 * Holds a title and play_url, both nullable, read by Gson.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class StructMusic(
    @SerializedName("title") var title: String?,
    @SerializedName("play_url") var play_url: String?,
)
