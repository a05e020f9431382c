package viewmodel

/**
 * A mutable instance of [CreationExtras]. It allows you to create a [CreationExtras] manually by
 * putting values that you need for creating a view model
 */
internal class MutableCreationExtras : CreationExtras {

    /**
     * Creates a [MutableCreationExtras] object with the values copied from the [initialExtras] map.
     */
    constructor(initialExtras: Map<Key, Any?>) : super() {
        // Entries are copied, so later set() calls never change the source map.
        getExtras().putAll(initialExtras)
    }

    /**
     * Creates a [MutableCreationExtras] object with the copied values initialized from the
     * [initialExtras]; an empty one if none is given.
     */
    constructor(initialExtras: CreationExtras = CreationExtras.EmptyExtras) : this(initialExtras.getExtras())


    /**
     * Associates the specified [value] with the specified [key] in this map.
     * If the map previously contained a value associated with the [key],
     * the old value is replaced by the specified [value].
     *
     * @param [key] the [Key] with which the specified [value] is to be associated.
     * @param [value] the value to be associated with the specified [key]
     */
    operator fun set(key: Key, value: Any?) = getExtras().set(key, value)

    /**
     * Null means either no entry for the key or an entry whose value is null.
     */
    override fun get(key: Key): Any? = getExtras()[key]
}
