/*
 * Reads the aweme_list array of a response into AwemeF1 entries, and the list itself may be null.
 */
package base.project.data.response

import base.project.data.response.sameresponse.AwemeF1
import com.google.gson.annotations.SerializedName

data class TTVideoApiResponseV1(
    @SerializedName("aweme_list")
    var aweme_list: MutableList<AwemeF1>?,
)
