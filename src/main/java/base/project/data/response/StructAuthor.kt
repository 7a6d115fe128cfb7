/*
 * Holds the nickname Gson reads from an author JSON object.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class StructAuthor(
    @SerializedName("nickname") var nickname: String?
)
