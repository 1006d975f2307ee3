package com.rentadex.kidsmap.mvvm.model.room.database

import dao.ChildcareDao
import dao.PreschoolDao
import app.task.f0_2

/**
 * Declares one DAO accessor per data kind: preschools and childcares.
 */
abstract class KidsMapDatabase : f0_2() {

    abstract fun preschoolDao(): PreschoolDao

    abstract fun childcareDao(): ChildcareDao

}
