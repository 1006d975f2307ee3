/*
 * Carries one book record that Moshi fills from JSON by its @Json keys and that Android can pass
 * between components as a Parcelable. writeToParcel writes the ten strings and then the question
 * list in constructor order, and the creator reads them back in the same order, so both sequences
 * must change together. Properties declared in the class body are not parceled, so a rebuilt copy
 * has them at their defaults.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DalteNixData(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "author") val author: String,
    @Json(name = "painter") val painter: String,
    @Json(name = "translator") val translator: String,
    @Json(name = "publisher") val publisher: String,
    @Json(name = "publish_date") val publishDate: String,
    @Json(name = "description") val description: String,
    @Json(name = "intro") val intro: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "question") val question: List<String>
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalteNixData> = DalteNixDataCreator()

        private class DalteNixDataCreator : Parcelable.Creator<DalteNixData> {
            // Each !! throws NullPointerException on a null slot, but parcels from writeToParcel
            // never hold one because every field it writes is non-null.
            override fun createFromParcel(parcel: Parcel): DalteNixData = DalteNixData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )

            // Returns a null-filled array of the requested size, as the Creator contract expects.
            override fun newArray(size: Int): Array<DalteNixData?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(author)
        out.writeString(painter)
        out.writeString(translator)
        out.writeString(publisher)
        out.writeString(publishDate)
        out.writeString(description)
        out.writeString(intro)
        out.writeString(thumbnail)
        out.writeStringList(question)
    }

    // Counts and activity notes a detail response may carry beside the book; absent ones stay empty
    @Json(name = "views") var views: Int = 0
    /**
     * Like views, these body properties are left out of the data class's equals, hashCode, copy
     * and toString.
     */
    @Json(name = "shares") var shares: String? = null
    @Json(name = "materials") var materials: String? = null
    @Json(name = "difficulty") var difficulty: String? = null
    @Json(name = "duration") var duration: String? = null
    @Json(name = "method") var method: String? = null
}
