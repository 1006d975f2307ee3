package app.data.mapper

import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolAttributes
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData

/**
 * Kotlin form of [PreschoolMapper.toPreschoolData].
 */
fun PreschoolAttributes.toPreschoolData(): PreschoolData = PreschoolMapper.toPreschoolData(this)
