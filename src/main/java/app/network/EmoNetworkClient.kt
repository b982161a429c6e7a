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
import gr.e_2
import java.io.IOException
import jd.i_2
import jq.m
import org.json.JSONObject
import tq.c0_2
import tq.e0_2
import tq.u_2
import tq.v_2
import tq.x_2
import tq.z_2

/**
 * Emo 网络请求的公共配置以及各个 Retrofit 实例
 */
object EmoNetworkClient {

    @JvmField
    val JSON_MEDIA_TYPE: v_2 = v_2.a_2.a("application/json; charset=utf-8")

    @JvmField
    val JSON_COMMON_PARAMS: String = i_2().h(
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
    val emoRetrofit: jr.z_2 = run {
        val clientBuilder = x_2.a_2()
        // 添加拦截器的时候要注意先后顺序，他们执行拦截逻辑的顺序
        // 依次从第一个拦截器走到最后一个拦截器，然后再依次从最后一个拦截器再走回第一个拦截器，思考一下我们拦截器自身的递归性
        // 就不难理解为什么，我第一个拦截器中可以捕获到第二个拦截器中的异常了，因为第二个拦截器的异常是在第一个拦截器的先前抛出来的

        clientBuilder.c.add(object : u_2 {
            override fun intercept(chain: u_2.a_2): c0_2 {
                w_2.a("经过第一个拦截器", "EmoNetwork")

                val realChain = chain as yq.f_2
                val request = realChain.f
                try {
                    return realChain.a(request)
                } catch (ex: Exception) {
                    if (g_2.a(ex) is EmoRetryException) {
                        w_2.a("需要进行重试哦!!!", "EmoNetwork")
                    } else {
                        w_2.a("不需要重试的异常", "EmoNetwork")
                        throw ex
                    }
                }
                // 走到这一步说明上述为空,需要重试
                val retryResponse = realChain.a(request)
                w_2.a("重试成功!!!", "EmoNetwork")
                return retryResponse
            }
        })

        clientBuilder.c.add(object : u_2 {
            override fun intercept(chain: u_2.a_2): c0_2 {
                w_2.a("经过第二个拦截器", "EmoNetwork")
                try {
                    val realChain = chain as yq.f_2
                    val originRequest = realChain.f
                    val requestBuilder = z_2.a_2(originRequest)
                    requestBuilder.a("Channel", ServiceManager.requiredGet(AppEnvConfig::class.java).channel)
                    requestBuilder.a("Platform", "Android")
                    requestBuilder.a("Common-Parameter", JSON_COMMON_PARAMS)
                    requestBuilder.a(
                        "App-Version",
                        ServiceManager.requiredGet(AppVersionProvider::class.java).appVersionName
                    )
                    val token = ServiceManager.requiredGet(UserService::class.java).userTokenObservableDto.value
                    if (token != null) {
                        requestBuilder.h("Authorization")
                        requestBuilder.a("Authorization", "Bearer $token")
                    }
                    val request = requestBuilder.b()
                    NetworkLogger.logRequest("request url: ${request.b}")
                    NetworkLogger.logRequest("request method: ${request.c}")
                    request.e_4?.d()
                    NetworkLogger.logRequest("request body contentType: ${request.e_4?.d()}")
                    // 日志中不输出 Authorization
                    val logRequestBuilder = z_2.a_2(request)
                    logRequestBuilder.h("Authorization")
                    NetworkLogger.logRequest("request headers: \n${logRequestBuilder.b().d}")

                    var hasRefreshToken: Boolean = false
                    val originRequestBiz = originRequest.d.b("emo_token_refresh")
                    if (originRequestBiz != null) {
                        // 说明希望使用 Refresh Token 进行接口访问
                        hasRefreshToken = true
                    }
                    // 执行接口访问
                    val response = realChain.a(request)

                    if (response.f == 405) {
                        throw EmoRequestException(message = "请求方式不支持")
                    }

                    val contentType = response.i?.d()
                    if (contentType != null && contentType.b == JSON_MEDIA_TYPE.b && contentType.c == JSON_MEDIA_TYPE.c) {
                        // 走到这里说明响应的是 Json 格式的数据
                        // 进行响应结果解析
                        val bodyString = response.i?.f() ?: n_2.f()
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
                                val buffer = e_2()
                                buffer.l0(bytes)
                                e0_2(buffer, JSON_MEDIA_TYPE, bytes.size.toLong())
                            }
                            val newBuilder = c0_2.a_2(response)
                            newBuilder.g = newResponseBody
                            return newBuilder.a()
                        } else {
                            if (hasRefreshToken) {
                                // 如果走到了这里，说明 refresh_token 还是失效了
                                throw EmoRequestException()
                            } else {
                                if (code == 40001) {
                                    // 如果走到这里，说明真的token失效了，应该去刷新token，然后重新访问
                                    try {
                                        w_2.a("Token 不行了, 准备刷新 Token", "EmoNetwork")
                                        m {
                                            ServiceManager.requiredGet(UserService::class.java).refreshUserToken()
                                        }
                                        w_2.a("Token 刷新成功", "EmoNetwork")
                                        throw EmoRetryException()
                                    } catch (retryException: EmoRetryException) {
                                        w_2.a("Token 刷新失败, 准备去重试", "EmoNetwork")
                                        // 走到这一步说明是要去重试
                                        throw retryException
                                    } catch (refreshException: Exception) {
                                        w_2.a("Token 刷新失败", "EmoNetwork")
                                        ServiceManager.requiredGet(TokenInvalidProvider::class.java).tokenInvalidObservableDTO.g(
                                            Unit
                                        )
                                        throw refreshException
                                    }
                                } else {
                                    // 走到这里说明是其它业务异常
                                    throw EmoNetworkException(
                                        businessCode = code,
                                        businessSubCode = jsonObject.getString("sub_code"),
                                        businessSubMsg = jsonObject.getString("sub_msg")
                                    )
                                }
                            }
                        }
                    } else {
                        // 说明响应结果的数据不是json格式
                        throw IOException("response body is not json")
                    }
                } catch (throwable: Exception) {
                    when (throwable) {
                        is IOException -> throw throwable
                        else -> throw IOException(throwable)
                    }
                }
            }
        })

        // 构建
        val client = x_2(clientBuilder)

        val retrofitBuilder = jr.z_2.b_2()
        retrofitBuilder.a(ServiceManager.requiredGet(AppEnvConfig::class.java).baseUrl)
        retrofitBuilder.d.add(DelegatingConverterFactory(kr.a_2.c()))
        retrofitBuilder.b = client
        retrofitBuilder.b()

    }

    /**
     * 用于直接访问远程服务的 retrofit
     */
    @JvmField
    val remoteRetrofit: jr.z_2 = run {
        val retrofitBuilder = jr.z_2.b_2()
        retrofitBuilder.a("http://dev-server.example:18082/emo/")
        retrofitBuilder.d.add(kr.a_2.c())
        // 构建
        retrofitBuilder.b = x_2(x_2.a_2())
        retrofitBuilder.b()

    }

    /**
     * 用于测试接口连通性的 retrofit
     */
    @JvmField
    val testRetrofit: jr.z_2 = run {
        val clientBuilder = x_2.a_2()
        clientBuilder.c.add(object : u_2 {
            override fun intercept(chain: u_2.a_2): c0_2 {
                try {
                    val realChain = chain as yq.f_2
                    val request = realChain.f
                    val response = realChain.a(request)
                    w_2.a("请求通了", "TEST_RETROFIT")
                    return response
                } catch (e: Exception) {
                    w_2.a("e = ${e.message}", "TEST_RETROFIT")
                    throw e
                }
            }
        })
        // 构建
        val client = x_2(clientBuilder)

        val retrofitBuilder = jr.z_2.b_2()
        retrofitBuilder.a(
            "http://dev-server.example:8888/"
        )
        retrofitBuilder.d.add(DelegatingConverterFactory(kr.a_2.c()))
        retrofitBuilder.b = client
        retrofitBuilder.b()
    }

}
