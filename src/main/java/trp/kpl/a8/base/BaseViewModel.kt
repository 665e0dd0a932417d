package trp.kpl.a8.base

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import trp.kpl.a8.data.remote.errors.ViewError

/**
 * gson and appPreManager are field-injected by BaseViewModel_MembersInjector after construction.
 * progressFlow drives the loading dialog of the hosting screen; errorsFlow its error dialog.
 */
abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appPreManager: Storage

    private val _progressFlow = MutableStateFlow(false)
    val progressFlow: StateFlow<Boolean> = _progressFlow

    private val _errorsFlow = MutableSharedFlow<ViewError>(extraBufferCapacity = 1)
    val errorsFlow: SharedFlow<ViewError> = _errorsFlow

    fun emitLoadingState(isLoading: Boolean) {
        _progressFlow.value = isLoading
    }
}
