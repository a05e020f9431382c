/*
 * Turns a preference name into a new f_2.a_2 on every call. The eight entry points are @JvmStatic,
 * so Java code calls them statically, without going through the object's instance.
 */
package datastore

/**
 * 根据名称创建键
 */
object PreferenceKeys {
    /**
     * All eight functions are identical: each wraps the given name in a new f_2.a_2.
     */
    @JvmStatic
    fun a(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun b(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun c(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun d(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun e(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun f(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun g(name: String): f_2.a_2 = f_2.a_2(name)

    @JvmStatic
    fun h(name: String): f_2.a_2 = f_2.a_2(name)
}
