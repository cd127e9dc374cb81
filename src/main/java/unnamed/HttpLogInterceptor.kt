/*
 * Logs each HTTP exchange whose response body has a content type, decrypting the request body to
 * show its track id, ad type and behavior type next to the raw response text. Reading the response
 * body consumes it, so the interceptor rebuilds the response with a new body holding the same text
 * and media type. Responses without a content type pass through untouched.
 */
package unnamed

import android.util.Log
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class HttpLogInterceptor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.body?.contentType() != null) {
            val mediaType = response.body?.contentType()
            // A null body yields null here, and the rebuilt response then carries an empty body.
            val content = response.body?.string()
            val request = chain.request().body
            // Requests without a body are not logged, but their response is still rebuilt.
            request?.let {
                val requestBuffer = Buffer()
                it.writeTo(requestBuffer)
                val requestStr = requestBuffer.readUtf8()
                try {
                    val logContent = StringBuilder()
                    logContent.append("╔═══════════════════════════════════════════════════════════════════\n")
                    logContent.append("║ 请求地址：" + chain.request().url + "\n")
                    logContent.append("║ 请求方式：" + chain.request().method + "\n")
                    // 尝试解析请求JSON中的额外字段
                    val decrypted = AesCbcEncryptor.getInstance().decrypt(requestStr)
                    // The request body is expected to be AES-encrypted JSON. When decryption or
                    // parsing fails, the catch blocks print the stack trace and the log is
                    // skipped, but the response is still returned.
                    val jsonObj = JSONObject(decrypted)
                    if (jsonObj.has("trackId")) {
                        val trackId = jsonObj["trackId"]
                        logContent.append("║ 请求TrackId：$trackId\n")
                    }
                    if (jsonObj.has("adType")) {
                        val adType = jsonObj.optInt("adType", 0)
                        logContent.append("║ 请求广告类型：" + PostionEnum.get(adType)?.content + "\n")
                    }
                    if (jsonObj.has("requestBehaviorType")) {
                        val requestBehaviorType = jsonObj.optInt("requestBehaviorType", 0)
                        logContent.append("║ 行为类型：" + SDKRequestBehaviorTypeEnum.get(requestBehaviorType)?.content + "\n")
                    }
                    logContent.append("║ 请求结果：$content\n")
                    logContent.append("╚═══════════════════════════════════════════════════════════════════")

                    // The block is printed only while AppConfig.sdkEnabled is true, though
                    // decryption and parsing run regardless.
                    if (AppConfig.sdkEnabled) {
                        Log.i("Tosin_Ad_Request", logContent.toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            return response.newBuilder()
                .body(ResponseBody.create(mediaType, content ?: ""))
                .build()
        } else {
            response
        }
    }
}
