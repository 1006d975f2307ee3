/*
 * Callback for a tap on a picture book card.
 */
package app.preschool.list

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData

/**
 * Row click of one picture book.
 */
interface DalteNixListener {
    fun onDalteNixClick(dalteNixData: DalteNixData)
}
