/*
 * Backend error body with one optional message field, read by Gson.
 */
package trp.kpl.a8.data.remote.errors

import com.google.gson.annotations.SerializedName

data class StandardError(
    @SerializedName("message")
    val message: String?
) : BackendTypedError
