/*
 * Rebuilds each outgoing request from a builder without changing it, passes it down the chain, and
 * returns the response as received.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestPassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Build new request
        val builder: Request.Builder = chain.request().newBuilder()
        val request: Request = builder.build()
        val response: Response = chain.proceed(request) //response containing the actual data
        return response
    }
}
