/*
 * Room entity for the app_theme table that can also travel in a Parcel between Android components.
 * writeToParcel writes the 27 constructor fields in one fixed order, then id and colorInt, and the
 * Parcel constructor reads them back in that same order. A reorder, insert or removal on only one
 * side shifts every later read onto the wrong value. CREATOR rebuilds instances through that
 * constructor.
 */
package trp.kpl.a8.data.local.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_theme")
data class AppTheme(
    val title: String?,
    val speed: Int,
    val size: Int,
    val cornerTop: Int,
    val cornerBottom: Int,
    val colors: String?,
    val shape: String?,
    val checkBackground: Int,
    val colorBg: String?,
    val linkBg: String?,
    val notchTop: Int,
    val notchBottom: Int,
    val notchHeight: Int,
    val notchRadiusBottom: Int,
    val notchRadiusTop: Int,
    val notchCheck: Int,
    val holeX: Int,
    val holeY: Int,
    val holeRadiusX: Int,
    val holeRadiusY: Int,
    val holeCorner: Int,
    val holeShape: String?,
    val infinityWidth: Int,
    val infinityHeight: Int,
    val infinityRadiusTop: Int,
    val infinityRadiusBottom: Int,
    val infinityShape: String?
) : Parcelable {

    /**
     * Left null so Room assigns a generated key on insert, while a set id makes the REPLACE insert
     * in AppThemeDao overwrite that row.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    var colorInt: IntArray? = null

    /**
     * Called by CREATOR: the primary constructor takes the leading fields, then the body restores
     * the two extra properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
        // writeValue tags the value's type, so a null id survives the round trip, and the safe
        // cast yields null for anything but a Long.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        // Read after id to mirror the write order, and a null array written by writeIntArray reads
        // back as null.
        colorInt = parcel.createIntArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(speed)
        parcel.writeInt(size)
        parcel.writeInt(cornerTop)
        parcel.writeInt(cornerBottom)
        parcel.writeString(colors)
        parcel.writeString(shape)
        parcel.writeInt(checkBackground)
        parcel.writeString(colorBg)
        parcel.writeString(linkBg)
        parcel.writeInt(notchTop)
        parcel.writeInt(notchBottom)
        parcel.writeInt(notchHeight)
        parcel.writeInt(notchRadiusBottom)
        parcel.writeInt(notchRadiusTop)
        parcel.writeInt(notchCheck)
        parcel.writeInt(holeX)
        parcel.writeInt(holeY)
        parcel.writeInt(holeRadiusX)
        parcel.writeInt(holeRadiusY)
        parcel.writeInt(holeCorner)
        parcel.writeString(holeShape)
        parcel.writeInt(infinityWidth)
        parcel.writeInt(infinityHeight)
        parcel.writeInt(infinityRadiusTop)
        parcel.writeInt(infinityRadiusBottom)
        parcel.writeString(infinityShape)
        parcel.writeValue(id)
        parcel.writeIntArray(colorInt)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<AppTheme> {
        override fun createFromParcel(parcel: Parcel): AppTheme {
            return AppTheme(parcel)
        }

        override fun newArray(size: Int): Array<AppTheme?> {
            return arrayOfNulls(size)
        }
    }
}
