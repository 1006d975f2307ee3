/*
 * Describes one childcare facility as decoded from JSON with Moshi, where each @Json annotation
 * binds a Kotlin property to its snake_case key. The nested ExtraInfo groups an Evaluation and a
 * Staff head count per role. Only principle, publicSafety, fireSafety and the evaluation year are
 * nullable, so the other keys must carry values. Every constructor property is a val, so a decoded
 * facility keeps those values fixed, and slipData is the only state that can be set afterwards.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import com.rentadex.kidsmap.mvvm.model.data.info.Address
import com.rentadex.kidsmap.mvvm.model.data.info.Building
import com.rentadex.kidsmap.mvvm.model.data.info.Location
import com.squareup.moshi.Json
import childcare.types.Ownership

/**
 * 保育施設データ
 *
 * @param id 保育施設ID
 * @param name 保育施設名
 * @param type 保育施設種類
 * @param quasiPublic 公設民営か
 * @param principle 関理者名
 * @param address 住所
 * @param location 位置
 * @param building 建物情報
 * @param phone 電話番号
 * @param students 入所園児数
 * @param extra 追加情報
 */
data class ChildcareData(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: Ownership,
    @Json(name = "quasi_public") val quasiPublic: Boolean,
    @Json(name = "principle") val principle: String?,
    @Json(name = "address") val address: Address,
    @Json(name = "location") val location: Location,
    @Json(name = "building") val building: Building,
    @Json(name = "phone") val phone: String,
    @Json(name = "students") val students: Int,
    @Json(name = "extra") val extra: ExtraInfo
) {
    /**
     * Starts null and is assigned after construction. Being declared in the class body rather than
     * the constructor, it is left out of the data class equals, hashCode, toString and componentN
     * functions, and copy() resets it to null, so two facilities with the same JSON fields compare
     * equal whatever their slipData holds.
     */
    var slipData: ChildcareSlipDetail? = null

    /**
     * 追加情報
     *
     * @param evaluation 評価
     * @param publicSafety 公災害情報
     * @param fireSafety 火災情報
     * @param staff 職員
     */
    data class ExtraInfo(
        @Json(name = "evaluation") val evaluation: Evaluation,
        @Json(name = "public_safety") val publicSafety: String?,
        @Json(name = "fire_safety") val fireSafety: String?,
        @Json(name = "staff") val staff: Staff
    ) {
        /**
         * 評価
         *
         * @param rating 点数
         * @param year 評価年度
         */
        data class Evaluation(
            @Json(name = "rating") val rating: String,
            @Json(name = "year") val year: Int?
        )

        /**
         * 職員
         *
         * @param supervisor 管理者
         * @param caregiver 保育士
         * @param doctor 医師
         * @param nurse 看護師・保健師・准看護師
         * @param administrationStaff 事務員
         * @param chef 調理師
         * @param otherStaff その他
         */
        data class Staff(
            @Json(name = "supervisor") val supervisor: Int,
            @Json(name = "caregiver") val caregiver: Int,
            @Json(name = "doctor") val doctor: Int,
            @Json(name = "nurse") val nurse: Int,
            @Json(name = "administration_staff") val administrationStaff: Int,
            @Json(name = "chef") val chef: Int,
            @Json(name = "other_staff") val otherStaff: Int
        )
    }
}
