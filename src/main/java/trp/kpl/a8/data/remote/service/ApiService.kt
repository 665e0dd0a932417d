/*
 * Retrofit endpoint that fetches a Resource by GET from a caller-supplied URL.
 */
package trp.kpl.a8.data.remote.service

import retrofit2.http.GET
import retrofit2.http.Url

import trp.kpl.a8.models.Resource

interface ApiService {

    @GET
    suspend fun getResource(
        @Url url: String
    ): Resource
}
