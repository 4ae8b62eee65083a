/*
 * Holds one alternate phone entry for a list, with a cell display state taken from CellType and
 * flags for local edits. Equality and hashing look only at phone type and number. Two entries with
 * the same type and number therefore match in sets, maps and equals checks even when their
 * contact, party or cell state differ.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.annotation.IntDef
import app.ui.ListItemType as ChangeItemType
import java.util.Objects

data class AlternateTn constructor(var listViewTypes: ChangeItemType? = null,
                                   @CellType var cellType:Int = CellType.DEFAULT,
                                   var phoneType:String="Mobile",
                                   var phoneNumber:String="",
                                   var contactId:String = "",
                                   var expirationDate:String = "",
                                   var partyId:String = "",
                                   var newDataAddedLocally:Boolean = false,
                                   var updateType:Int = -1) {

    /**
     * String values that phoneType is expected to hold; the constructor default for phoneType is
     * the same text as MOBILE.
     */
    companion object {
        const val MOBILE = "Mobile"
        const val HOME = "Home"
        const val WORK = "Work"
        const val OTHER = "Other"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other !is AlternateTn) {
            return false
        }
        return (phoneType.equals(other.phoneType)
                && phoneNumber.equals(other.phoneNumber))
    }


    override fun hashCode(): Int {
        return Objects.hash(phoneType, phoneNumber)
    }

    /**
     * Lint limits cellType to these four values, and RUNTIME retention keeps the annotation
     * readable by reflection; DEFAULT (1) is the constructor default.
     */
    @IntDef(CellType.DEFAULT, CellType.EDITING, CellType.DISABLED, CellType.FIRST_PHONE_NO)
    @Retention(AnnotationRetention.RUNTIME)
    @Target(
            AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class CellType{
        companion object {
            const val DEFAULT = 1
            const val EDITING = 2
            const val DISABLED = 3
            const val FIRST_PHONE_NO = 4
        }
    }
}
