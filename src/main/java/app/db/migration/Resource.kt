package app.db.migration

/**
 * The result of a request as the screens collect it: its data on success, the message of an
 * error or failure, or the loading state before either arrives.
 */
// data is @Transient here: Success overrides it, and Gson (a screen logs a Success as JSON) rejects two fields named data.
sealed class Resource<T>(@Transient open val data: T? = null, val message: String? = null) {
    class Success<T>(override val data: T) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Failure<T>(val errorMessage: String?) : Resource<T>(null, errorMessage)
}
