package extensions

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of the group's context, for inflating row views into it.
 */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
