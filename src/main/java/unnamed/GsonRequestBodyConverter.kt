package unnamed

import cn.evvitra.ad.inland.support.vt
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
    vt {

    /**
     * The value is serialised to JSON by Gson, AES-encrypted, then sent with the JSON media type.
     */
    override fun convert(value: Any): RequestBody {
        val json = gson.toJson(value)
        val mediaType = JsonMediaTypes.jsonMediaType
        val encryptor = AesCbcEncryptor.getInstance()
        return RequestBody.create(mediaType, encryptor.encrypt(json!!))
    }
}
