package trp.kpl.a8.data.remote.errors

/**
 * An error body the backend sends, parsed from JSON.
 */
interface BackendTypedError
