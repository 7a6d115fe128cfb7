/*
 * Wraps a Struct parsed from the JSON key itemStruct, which may be null.
 */
package base.project.data.response

import com.google.gson.annotations.SerializedName

data class ItemStruct(
    @SerializedName("itemStruct") var itemStruct: Struct?,
)
