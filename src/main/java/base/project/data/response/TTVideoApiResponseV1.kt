package base.project.data.response

import base.project.data.response.sameresponse.AwemeF1
import com.google.gson.annotations.SerializedName

/**
 * Filled from the JSON key aweme_list, not aweme_detail, despite the property name.
 */
data class TTVideoApiResponseV1(
    @SerializedName("aweme_list")
    var aweme_detail: MutableList<AwemeF1>?,
)
