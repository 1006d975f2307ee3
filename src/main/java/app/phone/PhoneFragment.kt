/*
 * Base for phone sign-in steps; each subclass decides what submitting its form does.
 */
package app.phone

import androidx.fragment.app.Fragment

/**
 * A phone sign-in step whose form is submitted on request.
 */
abstract class PhoneFragment : Fragment() {
    abstract fun submit()
}
