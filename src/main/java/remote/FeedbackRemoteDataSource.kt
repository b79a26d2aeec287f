/*
 * Submits a feedback bean through the API service and turns the reply into a RequestResult, while
 * feedbackOnIo wraps that same call in executeRequest.
 */
package remote

import app.common.util.coroutine.executeRequest
import app.network.api.client.ApiClient
import com.base.lib.model.FeedbackBean
import com.base.lib.model.result.RequestResult
import java.io.IOException

class FeedbackRemoteDataSource() {
    suspend fun requestFeedback(bean: FeedbackBean): RequestResult<String> = ApiClient(1).getService().feedback(bean).run {
        // Only code 200 yields Success carrying the reply data; any other code gives an Error
        // whose IOException text ends with the reply message.
        if (code==200){
            RequestResult.Success(data)
        }else{
            RequestResult.Error(IOException("Failed to get feedback" + message))
        }
    }
    suspend fun feedbackOnIo(bean: FeedbackBean):RequestResult<String>{
        return executeRequest {
            requestFeedback(bean)
        }
    }
}
