package trp.kpl.a8.base

import android.app.Application
import com.vuonxa.worldhistory.data.remote.erros.JsonConverter
import javax.inject.Inject

/**
 * Base of the remote services: jsonConverter and application are field-injected by
 * BaseService_MembersInjector.
 */
abstract class BaseService {
    @Inject
    lateinit var jsonConverter: JsonConverter

    @Inject
    lateinit var application: Application
}
