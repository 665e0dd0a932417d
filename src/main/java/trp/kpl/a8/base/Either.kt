/*
 * Wraps a result or a domain error in Either, and runs a network call so its exceptions come back
 * as DomainError failures instead of being thrown. eitherNetwork sorts HTTP errors,
 * connection-level errors and everything else into separate DomainError kinds. map transforms a
 * Value and passes a Failure through unchanged.
 */
package trp.kpl.a8.base

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.vuonxa.worldhistory.data.remote.erros.JsonConverter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import retrofit2.HttpException
import trp.kpl.a8.data.remote.errors.BackendTypedError
import trp.kpl.a8.data.remote.errors.DomainError
import trp.kpl.a8.data.remote.errors.StandardError

/**
 * Either a Failure holding an error or a Value holding a result.
 */
sealed class Either<out E, out V> {
    /**
     * The unused side is Nothing, so with covariant parameters a Failure<E> fits any Either<E, V>,
     * and a Value<V> fits any Either<E, V>.
     */
    data class Failure<out E>(val error: E) : Either<E, Nothing>()
    data class Value<out V>(val value: V) : Either<Nothing, V>()
}

fun <V> value(value: V) = Either.Value(value)

/**
 * Bounded to DomainError, so failures built here always carry a DomainError subtype.
 */
fun <E : DomainError> error(value: E) = Either.Failure<E>(value)

/**
 * Runs action once and wraps its return in a Value. errorClass is the type an HTTP error body is
 * parsed into, StandardError by default.
 */
fun <V> eitherNetwork(
    context: Context,
    jsonConverter: JsonConverter,
    errorClass: KClass<out BackendTypedError> = StandardError::class,
    action: () -> V
): Either<DomainError, V> = try {
    value(action())
} catch (error: HttpException) {
    val statusCode = error.code()
    val message = error.message ?: ""
    // The body is null when the response has no error body, and then no parsing is tried.
    val errorBody = error.response()?.errorBody()?.string()
    try {
        if (errorBody == null) {
            DomainError.ApiError(
                statusCode = statusCode,
                message = message,
                backendTypeError = null,
            )
        } else {
            DomainError.ApiError(
                statusCode = statusCode,
                message = message,
                backendTypeError = jsonConverter.fromJson(
                    json = errorBody,
                    type = errorClass.java
                )
            )
        }.let {
            error(it)
        }
    } catch (error: Exception) {
        // A 5xx error whose body fails to parse still counts as an API error without a typed body.
        // For example, 503 with a non-JSON body gives ApiError(503, message, null) if the
        // converter throws JsonSyntaxException, but the same for a 400 gives SystemException.
        if (error is JsonSyntaxException && statusCode >= 500) {
            error(
                DomainError.ApiError(
                    statusCode = statusCode,
                    message = message,
                    backendTypeError = null
                )
            )
        } else {
            error(DomainError.SystemException(error))
        }
    }
} catch (error: Exception) {
    // SocketTimeoutException, for example, becomes NetworkException, and IllegalStateException
    // becomes SystemException.
    when (error) {
        is NoNetworkException,
        is ExpiredSecurityTokenException,
        is UnknownHostException,
        is ConnectException,
        is SocketTimeoutException,
        is SocketException,
        is SSLHandshakeException,
        is SSLPeerUnverifiedException -> DomainError.NetworkException(error)
        else -> DomainError.SystemException(error)
    }.let {
        error(it)
    }
}

/**
 * A Failure is rebuilt unchanged and block is not called, so only a Value is transformed.
 */
@Suppress("MoveLambdaOutsideParentheses")
inline fun <E : DomainError, V, R> Either<E, V>.map(
    block: (V) -> R
): Either<E, R> = when (this) {
    is Either.Failure -> error(error)
    is Either.Value -> value(value.let(block))
}
