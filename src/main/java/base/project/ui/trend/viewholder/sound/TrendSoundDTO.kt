/*
 * Holds one trending sound entry that is filled from JSON through the Gson field names. It is
 * parcelable, so it can be passed between Android components, and as an F1BaseModel it reports the
 * trend-sound model type. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order and with the same encodings, or values land in the wrong properties.
 */
package base.project.ui.trend.viewholder.sound

import android.os.Parcel
import android.os.Parcelable

import base.project.data.recyclerview.F1BaseModel

import com.google.gson.annotations.SerializedName

data class TrendSoundDTO constructor(

    @SerializedName("type")
    var type: Int,

    @SerializedName("cover")
    var cover: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("subTitle")
    var subTitle: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("musicId")
    var musicId: String,

    @SerializedName("isDownloaded")
    var isDownloaded: Boolean,

    ) : Parcelable,
    F1BaseModel {

    override val modelType: Int
        get() = F1BaseModel.TYPE_TREND_SOUND

    /**
     * Writes the eight fields in constructor order; isDownloaded has no boolean slot here, so it
     * is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(cover)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(musicId)
        parcel.writeInt(if (isDownloaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrendSoundDTO> {
        override fun createFromParcel(parcel: Parcel): TrendSoundDTO {
            // Reads the fields back in write order; the !! throws a NullPointerException unless
            // musicId was written non-null, and any non-zero int becomes isDownloaded true.
            return TrendSoundDTO(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TrendSoundDTO?> {
            return arrayOfNulls(size)
        }
    }
}
