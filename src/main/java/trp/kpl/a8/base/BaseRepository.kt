package trp.kpl.a8.base

import android.app.Application
import com.vuonxa.worldhistory.data.remote.erros.JsonConverter
import javax.inject.Inject

/**
 * Base of the network repositories: jsonConverter and application are field-injected by
 * BaseRepository_MembersInjector.
 */
abstract class BaseRepository {
    @Inject
    lateinit var jsonConverter: JsonConverter

    @Inject
    lateinit var application: Application
}
