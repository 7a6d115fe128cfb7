/*
 * Wraps the itemInfo object of a response, which stays null when that key is absent.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class TTVideoApiResponseLastest(
    @SerializedName("itemInfo")
    var itemInfo: ItemStruct?,
)
