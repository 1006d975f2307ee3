/*
 * Forwards reads, creates, updates and deletes of childcare and preschool notes to one remote data
 * source, and sign-up or login and current-user lookups to an account data source. Each method
 * returns the data source's result unchanged, with no caching or mapping, so any errors and
 * loading states are whatever the data sources produce.
 */
package notes

import account.StrapiAccountRemoteDataSource
import app.di.bindings.NoteRemoteDataSource
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody

/**
 * Passes note and Strapi account calls to their remote data sources and returns their flows.
 */
class NoteRepository(
    private val remote: NoteRemoteDataSource,
    private val accountRemote: StrapiAccountRemoteDataSource
) {
    /**
     * index is passed through as given; what it identifies is up to NoteRemoteDataSource.
     */
    fun getChildcareNote(index: Int) = remote.getChildcareNote(index)

    fun getPreschoolNote(index: Int) = remote.getPreschoolNote(index)

    fun getMyChildcareNotes() = remote.getMyChildcareNotes()

    fun getMyPreschoolNotes() = remote.getMyPreschoolNotes()

    /**
     * Creating takes only the data, with no index, unlike update and delete.
     */
    fun createChildcareNote(data: UpdateChildcareNoteReqBody.Data) = remote.createChildcareNote(data)

    fun createPreschoolNote(data: UpdatePreschoolNoteReqBody.Data) = remote.createPreschoolNote(data)

    /**
     * Update and delete address a note by the same kind of index the get methods take.
     */
    fun updateChildcareNote(index: Int, data: UpdateChildcareNoteReqBody.Data) = remote.updateChildcareNote(index, data)

    fun updatePreschoolNote(index: Int, data: UpdatePreschoolNoteReqBody.Data) = remote.updatePreschoolNote(index, data)

    fun deleteChildcareNote(index: Int) = remote.deleteChildcareNote(index)

    fun deletePreschoolNote(index: Int) = remote.deletePreschoolNote(index)

    /**
     * These two go to accountRemote, not to the note data source.
     */
    fun registerOrLogin(body: StrapiRegisterReqBody) = accountRemote.registerOrLogin(body)

    fun getMe() = accountRemote.getMe()
}
