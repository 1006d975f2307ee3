/*
 * Room database that exposes the preschool and childcare DAOs through abstract accessors that Room
 * implements.
 */
package com.rentadex.kidsmap.mvvm.model.room.database

import dao.ChildcareDao
import dao.PreschoolDao
import androidx.room.RoomDatabase

abstract class KidsMapDatabase : RoomDatabase() {

    abstract fun preschoolDao(): PreschoolDao

    abstract fun childcareDao(): ChildcareDao

}
