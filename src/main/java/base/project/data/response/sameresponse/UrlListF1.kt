/*
 * Author avatars and music play_url use this list, and each entry in it may be null.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class UrlListF1(
    @SerializedName("url_list")
    var url_list: MutableList<String?>?,
)
