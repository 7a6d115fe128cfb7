/*
 * Pairs a data_size number with a url_list, and both the list and each of its entries may be null.
 */
package base.project.data.response.sameresponse

import com.google.gson.annotations.SerializedName

data class PlayAddrF1(
    @SerializedName("data_size")
    var data_size: Long?,
    @SerializedName("url_list")
    var url_list: MutableList<String?>?,
)
