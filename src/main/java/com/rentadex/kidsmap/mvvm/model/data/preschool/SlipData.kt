/*
 * Holds a preschool fee slip read from JSON with Moshi, nested as age, then a course with two
 * semesters, each with half-day and full-day class options and their itemized fees.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json
import childcare.types.TermLength

data class SlipData(
    @Json(name = "age")
    val age: Int,
    @Json(name = "course")
    val course: Course

) {
    data class Course(
        @Json(name = "first_semester")
        val firstSemester: Semester,
        @Json(name = "second_semester")
        val secondSemester: Semester
    ) {
        /**
         * The property is named with the escaped keyword `class`, and its getter is renamed to
         * getClass_ so it does not clash with the JVM's getClass().
         */
        data class Semester(
            @Json(name = "duration")
            val duration: Double,
            @Json(name = "class")
            @get:JvmName("getClass_")
            val `class`: Class
        ) {
            /**
             * Either option may be null when that schedule is not given.
             */
            data class Class(
                @Json(name = "half_day")
                val halfDay: ClassDetail?,
                @Json(name = "full_day")
                val fullDay: ClassDetail?
            ) {
                /**
                 * Each fee item is nullable, but allInCost is not, so every class detail carries a
                 * total.
                 */
                data class ClassDetail(
                    @Json(name = "tuition")
                    val tuition: PaymentDetail?,
                    @Json(name = "miscellaneous")
                    val miscellaneous: PaymentDetail?,
                    @Json(name = "material")
                    val material: PaymentDetail?,
                    @Json(name = "activity")
                    val activity: PaymentDetail?,
                    @Json(name = "lunch")
                    val lunch: PaymentDetail?,
                    @Json(name = "snack")
                    val snack: PaymentDetail?,
                    @Json(name = "all_in_cost")
                    val allInCost: PaymentDetail
                ) {
                    /**
                     * The cost is paired with the period it covers.
                     */
                    data class PaymentDetail(
                        @Json(name = "period")
                        val period: TermLength,
                        @Json(name = "cost")
                        val cost: Int
                    )
                }
            }
        }
    }

}
