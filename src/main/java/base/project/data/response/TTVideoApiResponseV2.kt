/*
 * Reads the single aweme_detail object of a response into one AwemeF1, which may be null.
 */
package base.project.data.response

import base.project.data.response.sameresponse.AwemeF1
import com.google.gson.annotations.SerializedName

data class TTVideoApiResponseV2(
    @SerializedName("aweme_detail")
    var aweme_detail: AwemeF1?,
)
