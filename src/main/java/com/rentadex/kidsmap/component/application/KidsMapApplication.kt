package com.rentadex.kidsmap.component.application

import android.app.Application
import app.core2.BaseApplication
import app.core.extension.ConnectionState

class KidsMapApplication : BaseApplication() {

    companion object {
        /**
         * application is set in the instance initializer, so reading app before the Application
         * instance exists throws.
         */
        val app: Application get() = application
        private lateinit var application: Application
    }

    init {
        application = this
    }

    override fun onInternetStatusChanged(internetStatus: ConnectionState) {
    }
}
