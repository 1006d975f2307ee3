/*
 * Narrows the observed slip list to the slip for the fragment's age and submits that slip's two
 * semesters to the fragment's adapter.
 */
package app.task

import androidx.lifecycle.Observer
import app.ui.slip.SlipItemFragment
import com.rentadex.kidsmap.mvvm.model.data.preschool.SlipData

/**
 * Observer of a screen's shared state; kind 11 expects a SlipItemFragment and the preschool's fee
 * slips, and shows the two semesters of the slip for the fragment's age (nothing when there is none).
 */
class SlipDataObserver(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = owner as SlipItemFragment
        @Suppress("UNCHECKED_CAST")
        val slip = (value as List<SlipData>?)?.firstOrNull { it.age == fragment.age } ?: return
        fragment.slipAdapter.submitList(listOf(slip.course.firstSemester, slip.course.secondSemester))
    }
}
