/*
 * Lets Retrofit return org.json JSONObject responses by reading the whole body as text and parsing
 * it.
 */
package pelnofen.fm.wear.framwork.net.converter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Retrofit

class JSONObjectConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, JSONObject>? {
        // Null for every other raw type, so Retrofit moves on to the next registered factory.
        return when (Converter.Factory.getRawType(type)) {
            JSONObject::class.java -> Converter<ResponseBody, JSONObject> { body ->
                JSONObject(body.string())
            }
            else -> null
        }
    }
}
