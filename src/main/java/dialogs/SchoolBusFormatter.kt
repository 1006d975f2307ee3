/*
 * Formats a school bus as its number and date joined by one space, dropping whichever is empty;
 * both empty give an empty string.
 */
package dialogs

import app.base.CoreDialog
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData

/**
 * One school bus of the preschool detail (the dialog) as a line of text: its number, then its
 * date.
 */
class SchoolBusFormatter(private val dialog: CoreDialog<*>) :
    (PreschoolData.ExtraInfo.SchoolBusInfo) -> CharSequence {
    override fun invoke(bus: PreschoolData.ExtraInfo.SchoolBusInfo): CharSequence =
        listOf(bus.number, bus.date).filter { it.isNotEmpty() }.joinToString(" ")
}
