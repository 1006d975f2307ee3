/*
 * Every hook does nothing by default, so a page or sheet overrides only the steps it needs. The
 * two groups share one interface but are called by different bases.
 */
package app.base

/**
 * Setup hooks of the page and bottom-sheet bases. The page base (CoreFragment) calls the first
 * five while its view is created; the sheet base (BaseBottomSheetDialog) calls the next four once
 * its dialog is built, [setUpViews] on every show.
 */
interface PageSetupListener {
    fun setupAdapters() {}
    fun setupHeader() {}
    fun setupViews() {}
    fun setupObservers() {}
    fun setupListeners() {}

    fun initSheet() {}
    fun setupSheetViews() {}
    fun setupSheetListeners() {}
    fun observeSheetData() {}
    fun setUpViews() {}
}
