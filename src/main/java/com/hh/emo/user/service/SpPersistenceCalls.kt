package com.hh.emo.user.service

import app.util2.TwoWayConverter
import com.xiaojinzi.support.ktx.a0_2

/**
 * The persistence calls that UserServiceImpl makes for the token, the IM info and the user info
 * (named as it calls them): each runs [SpConverterPersistence] over its holder, which loads the
 * stored text into the holder and stores every later value, null included.
 */
@Suppress("UNCHECKED_CAST")
suspend fun SpPersistence(key: String, stringObservableDto: a0_2<String?>) =
    SpConverterPersistence(
        key = key,
        default = null,
        holder = stringObservableDto as a0_2<Any?>,
        converter = SameText as TwoWayConverter<Any, String>,
    )()

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> SpConverterPersistence(
    key: String,
    objectObservableDto: a0_2<T?>,
    converter: TwoWayConverter<T, String>,
) = SpConverterPersistence(
    key = key,
    default = null,
    holder = objectObservableDto as a0_2<Any?>,
    converter = converter as TwoWayConverter<Any, String>,
)()

suspend fun <T : Any> SpConverterPersistence2(
    key: String,
    objectObservableDto: a0_2<T?>,
    converter: TwoWayConverter<T, String>,
) = SpConverterPersistence(key = key, objectObservableDto = objectObservableDto, converter = converter)

/** The token is stored as the text it is. */
private object SameText : TwoWayConverter<String, String> {
    override fun forward(value: String) = value
    override fun reverse(value: String) = value
}
