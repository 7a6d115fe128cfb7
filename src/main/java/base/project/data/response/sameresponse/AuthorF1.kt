/*
 * Author part of an AwemeF1, holding a nickname and an avatar whose addresses sit in a UrlListF1.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class AuthorF1(
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("avatar_300x300")
    var avatar_300x300: UrlListF1?,
)
