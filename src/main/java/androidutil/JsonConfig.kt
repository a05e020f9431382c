package androidutil

import app.serialization.a_2
import app.serialization.t_2
import hi.b_2
import hi.d0_2
import hi.e_2
import hi.v_2
import kotlin.reflect.typeOf

val json: b_2 = v_2.b(null, { it.configure() }, 1, null)

private fun e_2.configure() {
    // Settings are applied once, when the shared instance is built.
    h(true)
    d(true)
    c(true)
    f(true)
    e(true)
    g(true)
}

/**
 * 手动解析Json字符串
 */
fun String.decode(): d0_2 {
    // The lookup uses typeOf<d0_2>(), so the cast result matches the requested type.
    @Suppress("UNCHECKED_CAST")
    return json.a(t_2.b(json.d(), typeOf<d0_2>()) as a_2<d0_2>, this)
}
