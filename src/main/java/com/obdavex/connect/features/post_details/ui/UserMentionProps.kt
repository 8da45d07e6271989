/*
 * Adapts a mentionable user to spyglass's Mentionable and to Parcelable; the parcel constructor
 * must read id, avatar and name in the same order that writeToParcel writes them.
 */
package com.obdavex.connect.features.post_details.ui

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

class UserMentionProps(
    val id: String,
    val avatar: String?,
    val name: String
) : Mentionable {
    override fun getSuggestiblePrimaryText() = name

    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode) = name

    /**
     * Uses hashCode(), which this class does not override, so two instances for the same user
     * usually get different suggestible ids.
     */
    override fun getSuggestibleId() = hashCode()

    override fun getDeleteStyle() = Mentionable.MentionDeleteStyle.FULL_DELETE

    /**
     * id and name are asserted non-null with !!, so a parcel holding null in either slot throws
     * NullPointerException, while avatar may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(id)
        dest?.writeString(avatar)
        dest?.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMentionProps> {
        override fun createFromParcel(parcel: Parcel): UserMentionProps {
            return UserMentionProps(parcel)
        }

        override fun newArray(size: Int): Array<UserMentionProps?> {
            return arrayOfNulls(size)
        }
    }
}
