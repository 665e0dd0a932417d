/*
 * Passes each outgoing OkHttp request through createRequest, which rebuilds it from its own
 * builder, then sends the result on down the chain.
 */
package trp.kpl.a8.data.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = createRequest(chain.request())
        return chain.proceed(request)
    }

    /**
     * Creates request for api
     */
    private fun createRequest(original: Request): Request {
        return original.newBuilder()
            .build()
    }

}
