/*
 * Gets the Database from Koin and calls initRealm on it at startup, so KoinInitializer must run
 * first.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import data.Database
import org.koin.core.context.GlobalContext

class RealmInitializer : Initializer<Any> {
    override fun create(context: Context) {
        val storage = GlobalContext.get().get<Database>()
        storage.initRealm()
    }
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
