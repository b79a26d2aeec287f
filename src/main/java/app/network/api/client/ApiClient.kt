/*
 * Builds an ApiService whose base URL comes from a string resource, read through AppHost's
 * context, and whose JSON bodies Gson converts.
 */
package app.network.api.client

import com.host.app.core.AppHost
import com.yn.step.yunhe.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** [type] 1 is the app's API server, whose address is the api_base_url setting. */
class ApiClient(val type: Int) {
    /**
     * Each call builds a new Retrofit instance; Retrofit rejects a base URL that doesn't end in a
     * slash.
     */
    fun getService(): ApiService = Retrofit.Builder()
        .baseUrl(AppHost.currentContext().getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
