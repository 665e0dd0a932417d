/*
 * An IOException for a missing connection, which eitherNetwork maps to
 * DomainError.NetworkException.
 */
package trp.kpl.a8.base

import java.io.IOException

class NoNetworkException(
    message: String = "No internet connection"
) : IOException(message)
