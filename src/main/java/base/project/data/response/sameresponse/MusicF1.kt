/*
 * Music part of an AwemeF1, holding title, owner_nickname and play_url; the url_list of play_url
 * may carry several addresses.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class MusicF1(
    @SerializedName("title")
    var title: String?,
    @SerializedName("owner_nickname")
    var owner_nickname: String?,
    @SerializedName("play_url")
    var play_url: UrlListF1?,
)
