package trp.kpl.a8.data.repository

import javax.inject.Inject
import trp.kpl.a8.data.remote.service.ApiService
import trp.kpl.a8.models.Resource
import trp.kpl.a8.util.Constant

/**
 * Loads the catalog from Constant.RESOURCE_URL; a failed call throws to the caller.
 */
class ResourceRepository @Inject constructor(private val apiService: ApiService) {
    suspend fun getResource(): Resource = apiService.getResource(Constant.RESOURCE_URL)
}
