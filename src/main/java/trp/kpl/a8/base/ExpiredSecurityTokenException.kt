/*
 * An IOException for an expired token, which eitherNetwork reports as a network error.
 */
package trp.kpl.a8.base

import java.io.IOException

class ExpiredSecurityTokenException(
    message: String = "Security token has expired"
) : IOException(message)
