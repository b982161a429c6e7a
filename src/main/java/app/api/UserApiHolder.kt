package app.api

import app.network.EMO_RETROFIT

/**
 *  Description: 服务端用户数据相关
 */
val userApi: UserApi = EMO_RETROFIT.create(UserApi::class.java)
