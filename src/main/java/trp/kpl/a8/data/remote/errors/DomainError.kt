package trp.kpl.a8.data.remote.errors

/**
 * What a network call can fail with: an HTTP error answer, a connection failure, or anything else.
 */
sealed class DomainError {
    data class ApiError(
        val statusCode: Int,
        val message: String,
        val backendTypeError: BackendTypedError?
    ) : DomainError()

    data class NetworkException(val error: Throwable) : DomainError()

    data class SystemException(val error: Throwable) : DomainError()
}
