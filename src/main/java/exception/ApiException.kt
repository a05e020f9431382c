package exception

/** A failed request or call as the screens show it: a readable message (the server's, if any). */
class ApiException(override val message: String, cause: Throwable? = null) : Exception(message, cause)
