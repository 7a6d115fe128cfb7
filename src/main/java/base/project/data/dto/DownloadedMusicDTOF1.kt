/*
 * Holds one downloaded music file. Gson fills its url, name and extension fields from JSON, and it
 * travels between Android components as a Parcelable. Its modelType marks it as the
 * downloaded-music kind among F1BaseModel list items.
 */
package base.project.data.dto

import android.os.Parcel
import android.os.Parcelable

import base.project.data.recyclerview.F1BaseModel

import com.google.gson.annotations.SerializedName

data class DownloadedMusicDTOF1(
    @SerializedName("url") var url: String,
    @SerializedName("name") var name: String,
    @SerializedName("extension") var extension: String
) : Parcelable, F1BaseModel {
    override val modelType: Int get() {
        return F1BaseModel.TYPE_DOWNLOADED_MUSIC
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(url)
            writeString(name)
            writeString(extension)
        }
    }

    companion object CREATOR : Parcelable.Creator<DownloadedMusicDTOF1> {
        /**
         * Strings are read back in the order writeToParcel wrote them: url, name, extension. A
         * null string fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): DownloadedMusicDTOF1 {
            return DownloadedMusicDTOF1(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadedMusicDTOF1?> {
            return arrayOfNulls(size)
        }
    }
}
