/*
 * Each hook's default forwards to an empty alias, so an implementer may override either name.
 * Overriding the hook itself bypasses its alias.
 */
package app.base

/**
 * Setup hooks of the dialog base (CoreDialog): the first four run once when the dialog is built,
 * [setUpViews] on every show, [onDismiss] on dismiss.
 */
interface DialogSetupListener {
    fun initDialogs() { lockDismiss() }
    fun setupDialogViews() { updateViews() }
    fun setupClickListeners() { bindClickListeners() }
    fun initViewModelObserver() { observeViewModel() }
    fun setUpViews() { refreshViews() }

    // The loading and common dialogs' names for the five hooks above, run by their defaults
    fun lockDismiss() {}
    fun updateViews() {}
    fun bindClickListeners() {}
    fun observeViewModel() {}
    fun refreshViews() {}
}
