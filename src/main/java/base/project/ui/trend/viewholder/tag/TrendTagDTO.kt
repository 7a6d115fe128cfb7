/*
 * Holds one trending tag, made of a type and two optional texts, that is mapped from JSON by the
 * Gson names. It is parcelable, so it can be passed between Android components, and it reports the
 * trend-tag model type as an F1BaseModel.
 */
package base.project.ui.trend.viewholder.tag

import android.os.Parcel
import android.os.Parcelable

import base.project.data.recyclerview.F1BaseModel

import com.google.gson.annotations.SerializedName

data class TrendTagDTO constructor(

    @SerializedName("type")
    var type: Int,

    @SerializedName("title")
    var title: String?,

    @SerializedName("subTitle")
    var subTitle: String?,

    ) : Parcelable,
    F1BaseModel {

    override val modelType: Int
        get() = F1BaseModel.TYPE_TREND_TAG

    /**
     * The write order must match the reads in createFromParcel; a null title or subTitle is
     * written as null and is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendTagDTO> {
        override fun createFromParcel(parcel: Parcel): TrendTagDTO {
            return TrendTagDTO(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TrendTagDTO?> {
            return arrayOfNulls(size)
        }
    }
}
