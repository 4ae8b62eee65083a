package e6

import kotlinx.coroutines.CancellationException

/**
 * The outcome of one back-end call made through [apiCall]: its response, or the exception it
 * ended with.
 */
sealed class ApiResult<out T> {
    class Success<out T>(private val value: T) : ApiResult<T>() {
        fun data(): T = value
    }

    class Error(private val error: Exception) : ApiResult<Nothing>() {
        fun exception(): Exception = error
    }
}

/**
 * Runs [call] and wraps what it returns, or the exception it throws (cancellation aside), in an
 * [ApiResult].
 */
suspend fun <T> apiCall(call: suspend () -> T): ApiResult<T> =
    try {
        // The call runs once; its value is not checked for null.
        ApiResult.Success(call())
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of turning into an Error result.
        throw e
    } catch (e: Exception) {
        // Only Exception is caught; other Throwables still propagate.
        ApiResult.Error(e)
    }
