/*
 * An OkHttp interceptor that always sends the request on unchanged and only afterwards looks at
 * the request's QT-Cache-Stub header. When that header is non-empty, the returned response gets
 * its caching headers rewritten; otherwise the network response passes through as is.
 */
package pelnofen.fm.wear.framwork.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ToCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse;
        // The stub header is read from the request but not removed from it, so it still goes out
        // with the network call.
        String cacheStub = request.header("QT-Cache-Stub");
        originalResponse = chain.proceed(request);
        // Requests marked with the stub header get a response that may always be served from cache
        if (!TextUtils.isEmpty(cacheStub)) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=2147483647")
                    .removeHeader("Pragma").removeHeader("QT-Cache-Stub").build();
        } else
            return originalResponse;

    }
}
