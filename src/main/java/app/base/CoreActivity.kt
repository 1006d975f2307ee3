package app.base

import androidx.viewbinding.ViewBinding

/**
 * The activity base the Java screen base extends; every screen is thereby a [BaseActivity].
 */
open class CoreActivity<VB : ViewBinding> : BaseActivity<VB>()
