/*
 * Runs a suspending request on the IO dispatcher and turns any thrown Exception into
 * RequestResult.Error, so callers receive a result instead of an exception.
 */
package app.common.util.coroutine

import com.base.lib.model.result.RequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the IO dispatcher; a thrown exception becomes RequestResult.Error. */
suspend fun <T> executeRequest(block: suspend () -> RequestResult<T>): RequestResult<T> =
    withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
    }
