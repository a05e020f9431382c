/*
 * Exposes serializers as inline extension properties on type companions and as top-level factory
 * functions, each typed as b_2. The fixed serializers return the a, b or c member of a support
 * type. The list, map, triple and contextual factories construct a new support instance around the
 * serializers passed in. nullableSerializer checks the receiver's descriptor through c() and
 * either returns the receiver or wraps it in s1_2. Because every member is inline, each call site
 * refers to the support types directly.
 */
package serialization

import app.serialization.b_2

import support.b0_2
import support.b1_2
import support.b3_2
import support.c0_2
import support.d0_2
import support.e3_2
import support.f3_2
import support.f_2
import support.g1_2
import support.h1_2
import support.h3_2
import support.h_2
import support.i3_2
import support.i_2
import support.j1_2
import support.k0_2
import support.k3_2
import support.k_2
import support.l0_2
import support.l3_2
import support.l_2
import support.n3_2
import support.o3_2
import support.p2_2
import support.p3_2
import support.q
import support.q3_2
import support.r1_2
import support.r_2
import support.s1_2
import support.t0_2
import support.u2_2
import support.v0_2
import support.v2_2
import support.w0_2
import support.w2_2
import support.x1_2

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The Byte.Companion receiver lets callers write Byte.byteSerializer, and the other primitive
 * properties follow the same pattern.
 */
public inline val Byte.Companion.byteSerializer: b_2
    inline get() = l_2.a

public inline val Char.Companion.charSerializer: b_2
    inline get() = r_2.a

public inline val Double.Companion.doubleSerializer: b_2
    inline get() = c0_2.a

public inline val Float.Companion.floatSerializer: b_2
    inline get() = l0_2.a

public inline val Int.Companion.intSerializer: b_2
    inline get() = w0_2.a

public inline val Long.Companion.longSerializer: b_2
    inline get() = h1_2.a

public inline val Short.Companion.shortSerializer: b_2
    inline get() = v2_2.a

public inline val String.Companion.stringSerializer: b_2
    inline get() = w2_2.a

/**
 * OptIn accepts the experimental kotlin.time API here without passing the opt-in requirement on to
 * callers.
 */
@OptIn(ExperimentalTime::class)
public inline val Duration.Companion.durationSerializer: b_2
    inline get() = d0_2.a

@OptIn(ExperimentalTime::class)
public inline val Instant.Companion.instantSerializer: b_2
    inline get() = t0_2.a

/**
 * Unlike the time properties, this one carries the experimental marker itself, so every caller
 * must opt in to the UUID API.
 */
@ExperimentalUuidApi
public inline val Uuid.Companion.uuidSerializer: b_2
    inline get() = q3_2.a

/**
 * Each call constructs a new p2_2 from the class and the element serializer.
 */
public inline fun contextualSerializer(kClass: KClass<*>, elementSerializer: b_2): b_2 =
    p2_2(kClass, elementSerializer)

/**
 * The primitive array serializers take no argument and return the c member of their support type.
 */
public inline fun booleanArraySerializer(): b_2 = h_2.c

public inline fun byteArraySerializer(): b_2 = k_2.c

public inline fun charArraySerializer(): b_2 = q.c

public inline fun doubleArraySerializer(): b_2 = b0_2.c

public inline fun floatArraySerializer(): b_2 = k0_2.c

public inline fun intArraySerializer(): b_2 = v0_2.c

/**
 * Each call wraps the element serializer in a fresh f_2, and nothing is cached.
 */
public inline fun listSerializer(elementSerializer: b_2): b_2 =
    f_2(elementSerializer)

public inline fun longArraySerializer(): b_2 = g1_2.c

/**
 * The key serializer comes first and the value serializer second, and the hash and linked map
 * variants below pass them in the same order.
 */
public inline fun mapSerializer(
    keySerializer: b_2,
    valueSerializer: b_2
): b_2 = j1_2(keySerializer, valueSerializer)

public inline fun hashMapSerializer(
    keySerializer: b_2,
    valueSerializer: b_2
): b_2 = b1_2(keySerializer, valueSerializer)

public inline fun nothingSerializer(): b_2 = r1_2.a

public inline fun linkedHashMapSerializer(
    keySerializer: b_2,
    valueSerializer: b_2
): b_2 = x1_2(keySerializer, valueSerializer)

public inline fun shortArraySerializer(): b_2 = u2_2.c

/**
 * The three serializers are passed to b3_2 in the order a, b, c.
 */
public inline fun tripleSerializer(
    aSerializer: b_2,
    bSerializer: b_2,
    cSerializer: b_2
): b_2 = b3_2(aSerializer, bSerializer, cSerializer)

public inline fun ubyteArraySerializer(): b_2 = e3_2.c

public inline fun uintArraySerializer(): b_2 = h3_2.c

public inline fun ulongArraySerializer(): b_2 = k3_2.c

public inline fun ushortArraySerializer(): b_2 = n3_2.c

// Returns this serializer as is when its descriptor already accepts null, otherwise wraps it
public inline val b_2.nullableSerializer: b_2
    inline get() = if (descriptor.c()) this else s1_2(this)

/**
 * Unsigned types get property serializers here, while their array serializers are the functions
 * above.
 */
public inline val UByte.Companion.ubyteSerializer: b_2
    inline get() = f3_2.a

public inline val UInt.Companion.uintSerializer: b_2
    inline get() = i3_2.a

public inline val ULong.Companion.ulongSerializer: b_2
    inline get() = l3_2.a

public inline val UShort.Companion.ushortSerializer: b_2
    inline get() = o3_2.a

/**
 * The receiver is Unit itself rather than a companion, because Unit is an object, and the member
 * read is b.
 */
public inline val Unit.unitSerializer: b_2
    inline get() = p3_2.b

public inline val Boolean.Companion.booleanSerializer: b_2
    inline get() = i_2.a
