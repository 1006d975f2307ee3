package com.rentadex.kidsmap.mvvm.model.data.daltenix

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName

data class DalteNixData(
    @JsonName(name = "id") val id: String,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "author") val author: String,
    @JsonName(name = "painter") val painter: String,
    @JsonName(name = "translator") val translator: String,
    @JsonName(name = "publisher") val publisher: String,
    @JsonName(name = "publish_date") val publishDate: String,
    @JsonName(name = "description") val description: String,
    @JsonName(name = "intro") val intro: String,
    @JsonName(name = "thumbnail") val thumbnail: String,
    @JsonName(name = "question") val question: List<String>
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalteNixData> = DalteNixDataCreator()

        private class DalteNixDataCreator : Parcelable.Creator<DalteNixData> {
            // Reads must follow writeToParcel's order exactly. The ten strings are positional, so
            // swapping two lines swaps their values without failing.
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

            override fun newArray(size: Int): Array<DalteNixData?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 because no field holds a file descriptor.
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
        // The list is written last and must be read back with createStringArrayList.
        out.writeStringList(question)
    }

    // The detail screen's names for the book's title and author
    val title: String get() = name
    val bookTitle: String get() = name
    val bookAuthor: String get() = author

    // Counts and activity notes a detail response may carry beside the book; absent ones stay empty
    @JsonName(name = "views") var views: Int = 0
    @JsonName(name = "shares") var shares: String? = null
    @JsonName(name = "materials") var materials: String? = null
    @JsonName(name = "difficulty") var difficulty: String? = null
    @JsonName(name = "duration") var duration: String? = null
    @JsonName(name = "method") var method: String? = null
}
