package app.sync

import android.app.Application
import viewmodel.OperableViewModel

/**
 * A view model with one sync operation whose state screens observe.
 */
abstract class SyncViewModel(application: Application) : OperableViewModel<Any?>(application)
