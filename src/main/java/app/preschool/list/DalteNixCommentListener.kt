/*
 * Callback for a tap on one comment row of a picture book.
 */
package app.preschool.list

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment

/**
 * Row click of one picture book comment.
 */
interface DalteNixCommentListener {
    fun onCommentClick(comment: DalteNixComment)
}
