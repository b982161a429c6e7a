/*
 * Builds shared request metadata and three Retrofit instances: one for the main service, one for
 * config with a bare client, and one for connectivity tests. In the main client the second
 * interceptor adds channel, platform, common-parameter, app-version and bearer headers. It unwraps
 * the business envelope of JSON responses into their data field, and on code 40001 refreshes the
 * token and throws EmoRetryException. The first interceptor wraps it and repeats the request once
 * for that case. All fields are set when the object is first used, so the services fetched through
 * ServiceManager must be registered by then.
 */
package app.network

import android.os.Build
import android.provider.Settings
import app.converter.DelegatingConverterFactory
import app.exception.EmoRequestException
import app.logging.NetworkLogger
import app.service.AppVersionProvider
import app.service2.AppEnvConfig
import app.service2.TokenInvalidProvider
import app.service2.UserService
import com.hh.emo.base.network.EmoNetworkException
import com.hh.emo.base.network.EmoRetryException
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.g_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.w_2
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Emo 网络请求的公共配置以及各个 Retrofit 实例
 */
object EmoNetworkClient {

    @JvmField
    val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Computed once at object initialisation, so device id and version values stay fixed for the
     * process and are sent as one JSON object string in every main-service request header.
     */
    @JvmField
    val JSON_COMMON_PARAMS: String = Gson().toJson(
        mapOf(
            "device_id" to Settings.Secure.getString(
                n_2.c().contentResolver, Settings.Secure.ANDROID_ID
            ),
            "platform" to "Android",
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "system" to "Android ${Build.VERSION.RELEASE}",
            "version" to Build.VERSION.RELEASE,
            "app_version" to ServiceManager.requiredGet(AppVersionProvider::class.java).appVersionName,
        )
    )

    /**
     * 用于访问 emo 服务接口的retrofit
     */
    @JvmField
    val EMO_RETROFIT: Retrofit = run {
        val clientBuilder = OkHttpClient.Builder()
        // 添加拦截器的时候要注意先后顺序，他们执行拦截逻辑的顺序
        // 依次从第一个拦截器走到最后一个拦截器，然后再依次从最后一个拦截器再走回第一个拦截器，思考一下我们拦截器自身的递归性
        // 就不难理解为什么，我第一个拦截器中可以捕获到第二个拦截器中的异常了，因为第二个拦截器的异常是在第一个拦截器的先前抛出来的

        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                w_2.a("经过第一个拦截器", "EmoNetwork")

                val realChain = chain
                val request = realChain.request()
                // Only exceptions for which g_2.a yields an EmoRetryException fall through to the
                // retry; every other exception is rethrown unchanged.
                try {
                    return realChain.proceed(request)
                } catch (ex: Exception) {
                    if (g_2.a(ex) is EmoRetryException) {
                        w_2.a("需要进行重试哦!!!", "EmoNetwork")
                    } else {
                        w_2.a("不需要重试的异常", "EmoNetwork")
                        throw ex
                    }
                }
                // 走到这一步说明上述为空,需要重试
                val retryResponse = realChain.proceed(request)
                w_2.a("重试成功!!!", "EmoNetwork")
                return retryResponse
            }
        })

        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                w_2.a("经过第二个拦截器", "EmoNetwork")
                try {
                    val realChain = chain
                    val originRequest = realChain.request()
                    val requestBuilder = originRequest.newBuilder()
                    // The services are looked up on every request, so channel and version changes
                    // are picked up without rebuilding the client.
                    requestBuilder.addHeader("Channel", ServiceManager.requiredGet(AppEnvConfig::class.java).channel)
                    requestBuilder.addHeader("Platform", "Android")
                    requestBuilder.addHeader("Common-Parameter", JSON_COMMON_PARAMS)
                    requestBuilder.addHeader(
                        "App-Version",
                        ServiceManager.requiredGet(AppVersionProvider::class.java).appVersionName
                    )
                    // Authorization is replaced only when a token exists. Removing first keeps a
                    // header already set by the caller from being sent twice; with no token the
                    // caller's header passes through.
                    val token = ServiceManager.requiredGet(UserService::class.java).userTokenObservableDto.value
                    if (token != null) {
                        requestBuilder.removeHeader("Authorization")
                        requestBuilder.addHeader("Authorization", "Bearer $token")
                    }
                    val request = requestBuilder.build()
                    NetworkLogger.logRequest("request url: ${request.url}")
                    NetworkLogger.logRequest("request method: ${request.method}")
                    request.body?.contentType()
                    NetworkLogger.logRequest("request body contentType: ${request.body?.contentType()}")
                    // 日志中不输出 Authorization
                    val logRequestBuilder = request.newBuilder()
                    logRequestBuilder.removeHeader("Authorization")
                    NetworkLogger.logRequest("request headers: \n${logRequestBuilder.build().headers}")

                    var hasRefreshToken: Boolean = false
                    // Any value of this header marks the call as a refresh-token request. The
                    // header itself stays on the forwarded request, because the builder was made
                    // from the original.
                    val originRequestBiz = originRequest.headers["emo_token_refresh"]
                    if (originRequestBiz != null) {
                        // 说明希望使用 Refresh Token 进行接口访问
                        hasRefreshToken = true
                    }
                    // 执行接口访问
                    val response = realChain.proceed(request)

                    // The response is closed before throwing so its connection is released; the
                    // exception leaves as an IOException through the catch below.
                    if (response.code == 405) {
                        response.close()
                        throw EmoRequestException(message = "请求方式不支持")
                    }

                    val contentType = response.body?.contentType()
                    // Only type and subtype are compared, so application/json with or without a
                    // charset matches. Anything else, such as text/html, is closed and fails with
                    // an IOException.
                    if (contentType != null && contentType.type == JSON_MEDIA_TYPE.type && contentType.subtype == JSON_MEDIA_TYPE.subtype) {
                        // 走到这里说明响应的是 Json 格式的数据
                        // 进行响应结果解析
                        val bodyString = response.body?.string() ?: n_2.f()
                        // Reading the body consumes it, which is why a new response with a new
                        // body has to be built below; a missing code makes getInt throw.
                        val jsonObject = JSONObject(bodyString)
                        NetworkLogger.logResponse(bodyString)
                        val code = jsonObject.getInt("code")
                        if (code == 10000) {
                            // 说明执行接口返回了数据
                            val data = if (jsonObject.isNull("data")) {
                                ""
                            } else {
                                jsonObject.optString("data")
                            }
                            val newResponseBody = data?.let {
                                val bytes = it.toByteArray()
                                bytes.toResponseBody(JSON_MEDIA_TYPE)
                            }
                            // The rebuilt response keeps the original status and headers; only the
                            // body is swapped for the unwrapped data.
                            val newBuilder = response.newBuilder()
                            newBuilder.body(newResponseBody)
                            return newBuilder.build()
                        } else {
                            // A refresh-token request that fails is not refreshed again, so a bad
                            // refresh token cannot start an endless refresh loop.
                            if (hasRefreshToken) {
                                // 如果走到了这里，说明 refresh_token 还是失效了
                                throw EmoRequestException()
                            } else {
                                if (code == 40001) {
                                    // 如果走到这里，说明真的token失效了，应该去刷新token，然后重新访问
                                    try {
                                        w_2.a("Token 不行了, 准备刷新 Token", "EmoNetwork")
                                        // runBlocking holds the OkHttp call thread until the
                                        // refresh finishes, and the original response is not
                                        // returned.
                                        runBlocking {
                                            ServiceManager.requiredGet(UserService::class.java).refreshUserToken()
                                        }
                                        w_2.a("Token 刷新成功", "EmoNetwork")
                                        // Success is signalled by throwing. The EmoRetryException
                                        // is caught by the first matching catch and rethrown, so
                                        // the generic handler below only runs when the refresh
                                        // itself fails.
                                        throw EmoRetryException()
                                    } catch (retryException: EmoRetryException) {
                                        w_2.a("Token 刷新失败, 准备去重试", "EmoNetwork")
                                        // 走到这一步说明是要去重试
                                        throw retryException
                                    } catch (refreshException: Exception) {
                                        w_2.a("Token 刷新失败", "EmoNetwork")
                                        // A failed refresh notifies token-invalid observers before
                                        // the error is rethrown.
                                        ServiceManager.requiredGet(TokenInvalidProvider::class.java).tokenInvalidObservableDTO.tryEmit(
                                            Unit
                                        )
                                        throw refreshException
                                    }
                                } else {
                                    // 走到这里说明是其它业务异常
                                    throw EmoNetworkException(
                                        code = code,
                                        subCode = jsonObject.getString("sub_code"),
                                        message = jsonObject.getString("sub_msg")
                                    )
                                }
                            }
                        }
                    } else {
                        // 说明响应结果的数据不是json格式
                        response.close()
                        throw IOException("response body is not json")
                    }
                } catch (throwable: Exception) {
                    // Every failure leaves as an IOException. An EmoNetworkException with code
                    // 20001, for instance, becomes an IOException whose cause is that exception,
                    // which the first interceptor sees as its caught exception.
                    when (throwable) {
                        is IOException -> throw throwable
                        else -> throw IOException(throwable)
                    }
                }
            }
        })

        // 构建
        val client = clientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
        // The base URL is read once, when this field is initialised.
        retrofitBuilder.baseUrl(ServiceManager.requiredGet(AppEnvConfig::class.java).baseUrl)
        retrofitBuilder.addConverterFactory(DelegatingConverterFactory(GsonConverterFactory.create()))
        retrofitBuilder.client(client)
        retrofitBuilder.build()

    }

    /**
     * 用于直接访问远程服务的 retrofit
     */
    @JvmField
    val EMO_CONFIG_RETROFIT: Retrofit = run {
        val retrofitBuilder = Retrofit.Builder()
        // The system property emo.configBaseUrl overrides the built-in development address.
        retrofitBuilder.baseUrl(System.getProperty("emo.configBaseUrl") ?: "http://dev-server.example:18082/emo/")
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        // 构建
        retrofitBuilder.client(OkHttpClient.Builder().build())
        retrofitBuilder.build()

    }

    /**
     * 用于测试接口连通性的 retrofit
     */
    @JvmField
    val TEST_RETROFIT: Retrofit = run {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The response is passed on untouched, and any exception is rethrown as it is.
                try {
                    val realChain = chain
                    val request = realChain.request()
                    val response = realChain.proceed(request)
                    w_2.a("请求通了", "TEST_RETROFIT")
                    return response
                } catch (e: Exception) {
                    w_2.a("e = ${e.message}", "TEST_RETROFIT")
                    throw e
                }
            }
        })
        // 构建
        val client = clientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
        // The system property emo.testBaseUrl overrides the built-in development address.
        retrofitBuilder.baseUrl(
            System.getProperty("emo.testBaseUrl") ?: "http://dev-server.example:8888/"
        )
        retrofitBuilder.addConverterFactory(DelegatingConverterFactory(GsonConverterFactory.create()))
        retrofitBuilder.client(client)
        retrofitBuilder.build()
    }

}
