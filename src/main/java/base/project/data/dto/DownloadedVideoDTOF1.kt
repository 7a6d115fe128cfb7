/*
 * Video counterpart of the downloaded-music record, with the same three Gson-mapped fields and the
 * same Parcelable round trip. Its modelType reports the downloaded-video kind, so F1BaseModel
 * lists can tell the two kinds apart.
 */
package base.project.data.dto

import android.os.Parcel
import android.os.Parcelable

import base.project.data.recyclerview.F1BaseModel

import com.google.gson.annotations.SerializedName

data class DownloadedVideoDTOF1(
    @SerializedName("url") var url: String,
    @SerializedName("name") var name: String,
    @SerializedName("extension") var extension: String
) : Parcelable, F1BaseModel {
    override val modelType: Int get() {
        return F1BaseModel.TYPE_DOWNLOADED_VIDEO
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the reads in createFromParcel, or url, name and extension would
     * come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
        out.writeString(extension)
    }

    companion object CREATOR : Parcelable.Creator<DownloadedVideoDTOF1> {
        override fun createFromParcel(parcel: Parcel): DownloadedVideoDTOF1 {
            return DownloadedVideoDTOF1(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadedVideoDTOF1?> {
            return arrayOfNulls(size)
        }
    }
}
