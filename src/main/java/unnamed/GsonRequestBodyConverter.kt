/*
 * Retrofit request converter that turns a value into JSON with Gson, encrypts that string with
 * AesCbcEncryptor, and sends the encrypted text as the body under the JSON media type.
 */
package unnamed

import retrofit2.Converter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.teltalor.sdk.utils.AesCbcEncryptor
import okhttp3.RequestBody

/**
 * @desc: AES
 */
class GsonRequestBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any?>
) :
    Converter<Any, RequestBody> {

    override fun convert(value: Any): RequestBody {
        val json = gson.toJson(value)
        val mediaType = JsonMediaTypes.JSON_MEDIA_TYPE
        val encryptor = AesCbcEncryptor.getInstance()
        return RequestBody.create(mediaType, encryptor.encrypt(json!!))
    }
}
