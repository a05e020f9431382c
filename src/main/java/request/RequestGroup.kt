package request

/**
 * 请求分组
 */
@JvmInline
value class RequestGroup(val value: Any)
