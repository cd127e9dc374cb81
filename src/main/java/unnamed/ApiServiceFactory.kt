/*
 * Builds an AdApi client with Retrofit for a given base URL. It uses 30-second connect, read and
 * write timeouts, retries on connection failure, and a Gson-backed JsonConverterFactory for
 * bodies.
 */
package unnamed

import retrofit2.Retrofit
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiServiceFactory {
    @JvmStatic
    fun createService(url: String): AdApi {
        // 创建 OkHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(RequestPassThroughInterceptor())
            .addInterceptor(HttpLogInterceptor())
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()

        // 创建 JsonConverterFactory 实例，注入 Gson
        val customConverterFactory = JsonConverterFactory.create(Gson())
        // 创建 Retrofit 实例
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(customConverterFactory) // 添加自定义转换器工厂
            .build()

        // 创建 API 服务
        return retrofit.create(AdApi::class.java)
    }
}
