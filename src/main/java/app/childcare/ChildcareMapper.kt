/*
 * Turns flat childcare attributes into the nested ChildcareData shape, grouping address, location,
 * building areas, evaluation, safety and staff counts into their own objects. The extension
 * function forwards to this same mapping.
 */
package app.childcare

import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareAttributes
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareData
import com.rentadex.kidsmap.mvvm.model.data.info.Address
import com.rentadex.kidsmap.mvvm.model.data.info.Building
import com.rentadex.kidsmap.mvvm.model.data.info.Location

object ChildcareMapper {

    /**
     * Maps raw childcare attributes into ChildcareData; the slip is set later by the caller.
     */
    @JvmStatic
    fun toChildcareData(attributes: ChildcareAttributes): ChildcareData = ChildcareData(
        attributes.id,
        attributes.name,
        attributes.type,
        attributes.quasiPublic,
        attributes.principle,
        Address(attributes.city, attributes.township, attributes.street),
        Location(attributes.latitude, attributes.longitude),
        Building(attributes.totalArea, attributes.indoorArea, attributes.outdoorArea),
        attributes.phone,
        attributes.students,
        ChildcareData.ExtraInfo(
            ChildcareData.ExtraInfo.Evaluation(attributes.rating, attributes.year),
            attributes.publicSafety,
            attributes.fireSafety,
            ChildcareData.ExtraInfo.Staff(
                attributes.supervisor, attributes.caregiver, attributes.doctor, attributes.nurse,
                attributes.administrationStaff, attributes.chef, attributes.otherStaff
            )
        )
    )
}

/**
 * Lets Kotlin code write attributes.toChildcareData(). Both routes run the one mapping, so a field
 * change is made only once.
 */
fun ChildcareAttributes.toChildcareData(): ChildcareData = ChildcareMapper.toChildcareData(this)
