/*
 * Forwards a feedback bean to the remote source's feedbackOnIo and hands back its result
 * unchanged, Success or Error alike.
 */
package repository

import com.base.lib.model.FeedbackBean
import com.base.lib.model.result.RequestResult
import remote.FeedbackRemoteDataSource

class FeedbackRepository(val feedbackRemoteDataSource: FeedbackRemoteDataSource) {
    suspend fun feedback(bean: FeedbackBean):RequestResult<String>{
        val feedbackResp=feedbackRemoteDataSource.feedbackOnIo(bean)
        if (feedbackResp is RequestResult.Success){

        }
        return feedbackResp
    }
}
