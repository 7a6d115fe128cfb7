/*
 * Wraps one CardItem, read by Gson from the JSON key cardItem.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class ExploreItem(
    @SerializedName("cardItem") var cardItem: CardItem
)
