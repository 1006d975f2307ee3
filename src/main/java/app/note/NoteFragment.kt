/*
 * Hosts two note tabs, preschool and childcare, in a ViewPager2 and starts the loading of both.
 * When the view is ready it builds the child fragments and pager binder, wires both map buttons to
 * one callback, and registers or signs in the current Firebase user with the note server. The
 * registration result is observed through a CallbackDispatcher, and onRequestCompleted then runs
 * refreshNotes, which launches both fetches. A refresh request made while the fragment is stopped
 * is held in a flag and carried out on the next onStart.
 */
package app.note

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.tabs.TabPagerBinder
import app.childcare.ChildcareSimpleData
import app.data.mapper.PreschoolSimple
import app.event.GeneralFlowBus
import app.listener.NoteTabListener
import app.ui.base.ViewBindingPage
import app.core.extension.simpleNameOf
import app.viewmodel.NoteViewModel
import app.phone.CallbackDispatcher
import com.google.firebase.auth.FirebaseAuth
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.FragmentNoteBinding
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment representing the list of all my notes.
 */
class NoteFragment : ViewBindingPage<FragmentNoteBinding>(), NoteTabListener {

    val viewModel: NoteViewModel by sharedViewModel()
    /**
     * Set by onRefreshRequested and cleared in onStart, so a requested reload waits until the
     * fragment starts again.
     */
    private var pendingRefresh = false
    lateinit var tabPagerBinder: TabPagerBinder
    var onGoMap: (() -> Unit)? = null
    lateinit var preschoolNoteItemFragment: PreschoolNoteItemFragment
    lateinit var childcareNoteItemFragment: ChildcareNoteItemFragment

    override fun setupViews() {
        // add tabs and fragments
        tabPagerBinder.addFragment(preschoolNoteItemFragment, getString(R.string.name_preschool))
        tabPagerBinder.addFragment(childcareNoteItemFragment, getString(R.string.name_childcare))
        // attach runs after both addFragment calls, so the tabs appear in order: preschool first,
        // then childcare.
        tabPagerBinder.attach()
    }

    override fun onRefreshData() {}
    override fun setupListeners() {
        // Both tabs' map buttons call the same onGoMap callback, which may be null.
        preschoolNoteItemFragment.onGoMapClick = {
            onGoMap?.invoke()
        }
        childcareNoteItemFragment.onGoMapClick = {
            onGoMap?.invoke()
        }
    }

    override fun initComponents() {
        // The child fragments and binder are created here, so this must run before setupViews and
        // setupListeners use them; onViewReady keeps that order.
        preschoolNoteItemFragment = PreschoolNoteItemFragment()
        childcareNoteItemFragment = ChildcareNoteItemFragment()
        tabPagerBinder = TabPagerBinder(
            this,
            binding.viewPager2,
            binding.tabLayout
        )
    }

    override fun observeData() {
        viewModel.selectedPreschool.observe(viewLifecycleOwner, ::onPreschoolSelected)
        // Once the note server has registered or signed in the user, load the notes
        viewModel.registerOrLoginResult.observe(viewLifecycleOwner, CallbackDispatcher(this, 7))
    }

    override fun onViewReady(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        initComponents()
        setupViews()
        setupListeners()
        observeData()
        // Sets up the internet-status listening that the base page provides for shouldRegister
        // screens, plus the GeneralFlowBus listener.
        registerInternetStatus()

        val firebaseAuth = FirebaseAuth.getInstance()

        // With no signed-in user, no registration is sent, so the notes are not loaded from this
        // path.
        firebaseAuth.currentUser?.let {
            val accountId = it.uid
            // Falls back to an empty name when the user has no email.
            val displayName = it.email ?: ""
            // The device id is the uid reversed; for example, a uid of "abc" gives "cba".
            val deviceId = it.uid.reversed()
            val body = StrapiRegisterReqBody(accountId, displayName, true, deviceId)
            viewModel.viewModelScope.launch {
                viewModel.registerOrLogin(body)
            }
        }
    }

    override fun onStart() {
        Log.i(simpleNameOf(this), "onStart")
        super.onStart()
        if (pendingRefresh) {
            // The flag is cleared before refreshing, so a later onStart does not fetch again
            // unless a new request arrives.
            pendingRefresh = false
            refreshNotes()
        }
    }

    fun refreshNotes() {
        // Each fetch gets its own launch, so both run in the view model's scope, and a failure in
        // one does not cancel the other under viewModelScope's supervisor job.
        viewModel.viewModelScope.launch {
            viewModel.getMyPreschoolNotes()
        }
        viewModel.viewModelScope.launch {
            viewModel.getMyChildcareNotes()
        }
    }

    override fun registerInternetStatus() {
        super.registerInternetStatus()
        GeneralFlowBus.initListener(this, viewLifecycleOwner)
    }

    override fun onChildcareSelected(childcare: ChildcareSimpleData) {}
    override fun onPreschoolSelected(preschool: PreschoolSimple) {}
    override fun onRefreshRequested() {
        pendingRefresh = true
    }

    override fun shouldRegister(): Boolean {
        return true
    }

    // The main screen's names for the map-button callback and the note reload
    var onShowMap: (() -> Unit)?
        get() = onGoMap
        set(value) { onGoMap = value }
    /**
     * Another name for refreshNotes, used by the main screen.
     */
    fun onCallRemote() = refreshNotes()

    /** The note server answered the registration (success or error): load the notes. */
    fun onRequestCompleted() = refreshNotes()
}
