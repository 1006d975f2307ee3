package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2
import childcare.types.TermLength

data class SlipData(
    @q_2(name = "age")
    val age: Int,
    @q_2(name = "course")
    val course: Course

) {
    data class Course(
        @q_2(name = "first_semester")
        val firstSemester: Semester,
        @q_2(name = "second_semester")
        val secondSemester: Semester
    ) {
        /**
         * `class` needs backticks because it is a Kotlin keyword.
         */
        data class Semester(
            @q_2(name = "duration")
            val duration: Double,
            @q_2(name = "class")
            @get:JvmName("getClass_")
            val `class`: Class
        ) {
            /**
             * Either variant, or both, may be null, so a semester can offer only half-day or only
             * full-day classes.
             */
            data class Class(
                @q_2(name = "half_day")
                val halfDay: ClassDetail?,
                @q_2(name = "full_day")
                val fullDay: ClassDetail?
            ) {
                /**
                 * Only allInCost is required; each itemised fee may be null, and the code does not
                 * tie their sum to allInCost.
                 */
                data class ClassDetail(
                    @q_2(name = "tuition")
                    val tuition: PaymentDetail?,
                    @q_2(name = "miscellaneous")
                    val miscellaneous: PaymentDetail?,
                    @q_2(name = "material")
                    val material: PaymentDetail?,
                    @q_2(name = "activity")
                    val activity: PaymentDetail?,
                    @q_2(name = "lunch")
                    val lunch: PaymentDetail?,
                    @q_2(name = "snack")
                    val snack: PaymentDetail?,
                    @q_2(name = "all_in_cost")
                    val allInCost: PaymentDetail
                ) {
                    /**
                     * Each fee carries its own period, so fees in one ClassDetail may be quoted
                     * over different TermLengths.
                     */
                    data class PaymentDetail(
                        @q_2(name = "period")
                        val period: TermLength,
                        @q_2(name = "cost")
                        val cost: Int
                    )
                }
            }
        }
    }

}
