package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The main screen's profile state; the screen declares it and reads nothing from it.
 */
class ProfileViewModel : ViewModel()
