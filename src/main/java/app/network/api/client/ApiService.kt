/*
 * Retrofit endpoints of the app's server, relative to ApiClient's base URL; both suspend and
 * return Gson-parsed BaseResponse envelopes.
 */
package app.network.api.client

import com.base.lib.model.BaseResponse
import com.base.lib.model.FeedbackBean
import com.base.lib.model.ProtocolBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    /**
     * The bean goes out as a JSON body, e.g. {"content":"more steps"}.
     */
    @POST("api/feedback")
    suspend fun feedback(@Body bean: FeedbackBean): BaseResponse<String>

    @GET("api/protocol/list")
    suspend fun getProtocolList(): BaseResponse<List<ProtocolBean?>?>
}
