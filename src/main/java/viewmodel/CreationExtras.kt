package viewmodel

/**
 * A map of information that can be used to create a view model.
 * 能够为创建view model提供必要信息的类。
 *
 * As the name suggests, [values][Key] in this map aren't mutable.
 * To create a [CreationExtras] manually see [MutableCreationExtras]
 * 顾名思义，这个类中的[值][Key]是不可变更的；
 * 若想手动创建一个[CreationExtras]实例，那么可以参考[MutableCreationExtras]
 */
abstract class CreationExtras internal constructor() {

    /**
     * Backing map shared by every subclass; subclasses reach it only through getExtras().
     */
    private val extras: MutableMap<Key, Any?> = mutableMapOf()

    /**
     * Returns the value associated with the [key]
     *
     * @param [key] the [Key] that identifies the value
     *
     * @return the value mapped by [key], or `null` if no value is mapped by it.
     */
    abstract operator fun get(key: Key): Any?

    /**
     * A key for the map used by [CreationExtras].
     */
    public interface Key

    /**
     * Returns the live map, not a copy, so writes through it change this instance.
     */
    internal fun getExtras() = extras
    /**
     * Equality looks only at the map contents, so EmptyExtras equals a MutableCreationExtras that
     * holds nothing.
     */
    override fun equals(other: Any?) = other is CreationExtras && extras == other.extras

    override fun hashCode() = extras.hashCode()

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    /**
     * An empty instance of [CreationExtras] which doesn't contain any values.
     */
    object EmptyExtras : CreationExtras() {
        /**
         * Ignores the map and answers null for every key.
         */
        override fun get(key: Key): Any? = null
    }

    companion object
}
