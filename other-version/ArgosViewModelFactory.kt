/*
 * Supplies an ArgosViewModel built from the given api and session, whatever model class is asked
 * for.
 */
package io.cytadex.argos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds [ArgosViewModel] with the [ArgosApi] and [SessionStore]. */
class ArgosViewModelFactory(
    private val api: ArgosApi,
    private val session: SessionStore,
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast goes unchecked and the warning is silenced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArgosViewModel(api, session) as T
}
