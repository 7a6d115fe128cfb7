/*
 * Holds one language entry for the settings list: a display name and a language value, which Gson
 * maps from the "name" and "language" keys. It can travel in an Android Parcel, and as an
 * F1BaseModel it always reports TYPE_LANG.
 */
package base.project.ui.setting.viewholder

import android.os.Parcel
import android.os.Parcelable

import base.project.data.recyclerview.F1BaseModel

import com.google.gson.annotations.SerializedName

class LanguageDTOF1(

    @SerializedName("name")
    private val name: String,

    @SerializedName("language")
    private val language: String

) : Parcelable, F1BaseModel {

    companion object CREATOR : Parcelable.Creator<LanguageDTOF1> {
        override fun createFromParcel(parcel: Parcel): LanguageDTOF1 {
            // Fields are read back in the order writeToParcel wrote them, name then language; a
            // null string read here fails at the !! assertion.
            return LanguageDTOF1(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LanguageDTOF1?> {
            return arrayOfNulls(size)
        }
    }

    fun getName(): String {
        return name
    }

    fun getLanguage(): String {
        return language
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val modelType: Int get() {
        return F1BaseModel.TYPE_LANG
    }

    /**
     * Two entries are equal only when both name and language match, and hashCode mixes the same
     * two fields, so equal entries always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageDTOF1) return false

        if (name != other.name) return false
        if (language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanguageDTOF1(name=$name, language=$language)"
    }

}
