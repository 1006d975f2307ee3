package app.base

/**
 * Setup hooks of the dialog base (CoreDialog): the first four run once when the dialog is built,
 * [setUpViews] on every show, [onDismiss] on dismiss.
 */
interface DialogSetupListener {
    fun initDialogs() {}
    fun setupMapView() {}
    fun setupClickListeners() {}
    fun initViewModelObserver() {}
    fun setUpViews() {}
}
