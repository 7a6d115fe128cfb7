/*
 * Gson maps each JSON card object onto these fields by their @SerializedName keys; type is an Int,
 * and extraInfo nests an Extra object.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class CardItem(
    @SerializedName("type") var type: Int,
    @SerializedName("cover") var cover: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("subTitle") var subTitle: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("link") var link: String?,
    @SerializedName("extraInfo") var extraInfo: Extra?,
)
