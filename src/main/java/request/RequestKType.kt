package request

import kotlin.reflect.KType

/**
 * 用于请求结果的类型解析
 */
@JvmInline
value class RequestKType(val value: KType)
