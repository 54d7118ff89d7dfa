/*
 * Bundles stateless static helpers with a class that answers four single-method callbacks. The
 * instance methods hand annotation checks and render-strategy lookups to other helpers, and create
 * an empty Rect on request. The companion helpers each stand alone, sharing no state and needing
 * no call order. Most follow one pattern: a Kotlin null check that names the failing value through
 * a message argument, then a small conversion, append or delegation. Others handle unsigned
 * arithmetic, reflection, JSON and logging.
 */
package com.mapbox.maps.extension.style.sources

import android.graphics.Rect
import android.util.Log
import classnames.getFullName
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.maps.extension.style.StyleInterface
import com.pspdfkit.annotations.c_2
import com.pspdfkit.internal.fj_2
import com.pspdfkit.internal.kl_2
import com.pspdfkit.internal.m2_2
import com.pspdfkit.internal.qa_2
import container.ContainerBuilderImpl
import dagger.internal.codegen.bindinggraphvalidation.s_2
import definitions.BeanDefinition
import filters.AnnotationFilter
import io.mockk.g0_2
import io.mockk.w0_2
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.stream.Stream
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.test.i_2
import model.BaseAnnotation
import modules.KoinModule
import overlay.OverlayStrategyProvider
import viewmodels.CreateLinkFileViewModel

/**
 * Shared small helpers together with single-method callbacks for annotations and rect creation.
 */
class a_2 : kl_2.a_2, AnnotationFilter, qa_2.a_2, OverlayStrategyProvider {

    companion object {

        /**
         * Registers first before second, each bound to the type it provides.
         */
        @JvmStatic
        fun registerProviders(
            builder: ContainerBuilderImpl,
            first: Class<*>,
            firstProvided: Class<*>,
            second: Class<*>,
            secondProvided: Class<*>
        ) {
            builder.register(first).provides(firstProvided)
            builder.register(second).provides(secondProvided)
        }

        /**
         * A null value fails the non-null assertion before json is touched, so the object is left
         * unchanged.
         */
        @JvmStatic
        fun addDoubleProperty(value: Double?, json: JsonObject, key: String) {
            json.addProperty(key, value!!)
        }

        /**
         * Mutates messageBuilder in place: the prefix built from errorMessage comes first, then
         * caller.
         */
        @JvmStatic
        fun appendMessage(errorMessage: String, messageBuilder: StringBuilder, caller: String) {
            messageBuilder.append(i_2.messagePrefix(errorMessage))
            messageBuilder.append(caller)
        }

        /**
         * When flags.get returns null, the Intrinsics check throws with message in the error, so
         * the assertion below never fails.
         */
        @JvmStatic
        fun getFlag(flags: CreateLinkFileViewModel.Flags, index: Int, message: String): Boolean {
            val value = flags.get(index)
            Intrinsics.checkNotNullExpressionValue(value, message)
            return value!!
        }

        /** Returns `(value - offset) * factor + base`. */
        @JvmStatic
        fun mapValue(value: Float, offset: Float, factor: Float, base: Float): Float {
            return (value - offset) * factor + base
        }

        /**
         * matcher.group is null for a group that did not take part in the match, which the check
         * turns into an exception; non-numeric text makes toFloat throw NumberFormatException.
         */
        @JvmStatic
        fun parseFloatGroup(matcher: Matcher, group: Int, message: String): Float {
            val text = matcher.group(group)
            Intrinsics.checkNotNullExpressionValue(text, message)
            return text.toFloat()
        }

        /**
         * Both arguments are checked, with their names used in the errors, though only sequence is
         * read; "abc" yields 3.
         */
        @JvmStatic
        fun checkedLength(
            sequence: CharSequence?,
            sequenceName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Int {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.length
        }

        /**
         * Adds in signed Int and wraps back: 4294967295u plus 1 becomes -1 + 1 = 0, so 0u; 0u plus
         * -1 gives 4294967295u.
         */
        @JvmStatic
        @JvmName("plusUInt")
        fun plusUInt(value: UInt?, increment: Int): UInt {
            return (value!!.toInt() + increment).toUInt()
        }

        /**
         * Same wrapping on 64 bits: ULong.MAX_VALUE plus 1 returns 0uL.
         */
        @JvmStatic
        @JvmName("plusULong")
        fun plusULong(value: ULong, increment: Long): ULong {
            return (value.toLong() + increment).toULong()
        }

        @JvmStatic
        fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
            return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun parseDouble(element: JsonElement, message: String): Double? {
            val asString = element.asString
            Intrinsics.checkNotNullExpressionValue(asString, message)
            return asString.toDouble()
        }

        /**
         * scope.matcher receives the matcher and the Kotlin class of type, and its result is
         * returned unchanged.
         */
        @JvmStatic
        fun matcherFor(marker: Int, typeName: String, type: Class<*>, scope: w0_2.b_2, matcher: g0_2): Any? {
            Intrinsics.reifiedOperationMarker(marker, typeName)
            return scope.matcher(matcher, Reflection.getOrCreateKotlinClass(type))
        }

        /**
         * An index outside the sequence throws before function runs; the unsigned-array variants
         * below behave the same.
         */
        @JvmStatic
        fun invokeOnChar(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
            return function.invoke(sequence[index])
        }

        @JvmStatic
        @JvmName("invokeOnUByte")
        fun invokeOnUByte(values: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? {
            return function.invoke(values[index])
        }

        @JvmStatic
        @JvmName("invokeOnUInt")
        fun invokeOnUInt(values: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? {
            return function.invoke(values[index])
        }

        @JvmStatic
        @JvmName("invokeOnULong")
        fun invokeOnULong(values: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? {
            return function.invoke(values[index])
        }

        @JvmStatic
        @JvmName("invokeOnUShort")
        fun invokeOnUShort(values: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? {
            return function.invoke(values[index])
        }

        /**
         * Returns the builder's whole content, including any text it already held: "x" plus a name
         * and ';' gives "x" + name + ";".
         */
        @JvmStatic
        fun appendFullName(type: Class<*>, builder: StringBuilder, separator: Char): String {
            builder.append(getFullName(Reflection.getOrCreateKotlinClass(type)))
            builder.append(separator)
            return builder.toString()
        }

        /**
         * StringBuilder.append uses the exception's toString, so the class name and message follow
         * prefix.
         */
        @JvmStatic
        fun describeException(prefix: String, exception: IOException): String {
            return StringBuilder(prefix).append(exception).toString()
        }

        @JvmStatic
        fun builderWith(prefix: String, annotation: BaseAnnotation, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(annotation).append(suffix)
        }

        /**
         * put replaces any value already stored under key, and the same new empty list is returned
         * for the caller to fill.
         */
        @JvmStatic
        fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            map.put(key, list)
            return list
        }

        @JvmStatic
        fun checkedIterator(
            iterable: Iterable<*>?,
            iterableName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun checkedSequenceIterator(
            sequence: Sequence<*>?,
            sequenceName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Iterator<*> {
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.iterator()
        }

        /**
         * Stream.filter is lazy, so the predicate built from value runs only when a terminal
         * operation consumes the stream.
         */
        @JvmStatic
        fun filterBy(value: Int, stream: Stream<Any?>): Stream<Any?> {
            return stream.filter(s_2(value))
        }

        /**
         * The exception is returned rather than thrown, and is created only if noImpl returns
         * normally.
         */
        @JvmStatic
        fun flowNotImplemented(): KotlinNothingValueException {
            kotlinx.coroutines.flow.k_2.noImpl()
            return KotlinNothingValueException()
        }

        /**
         * As above, the exception is only returned, and only after the end-of-stream call for size
         * returns.
         */
        @JvmStatic
        fun prematureEnd(size: Int): KotlinNothingValueException {
            io.ktor.utils.io.core.g0_2.prematureEndOfStream(size)
            return KotlinNothingValueException()
        }

        /**
         * Name.identifier plus child appends one segment: parent a.b and name c give a.b.c.
         */
        @JvmStatic
        fun childName(name: String, parent: FqName, message: String): FqName {
            val child = parent.child(Name.identifier(name))
            Intrinsics.checkNotNullExpressionValue(child, message)
            return child
        }

        /**
         * The factory is indexed under its primary type in module before the same instance is
         * returned.
         */
        @JvmStatic
        fun indexedFactory(
            definition: BeanDefinition<Any?>,
            module: KoinModule
        ): org.koin.core.instance.a_2<Any?> {
            val factory = org.koin.core.instance.a_2<Any?>(definition)
            module.indexPrimaryType(factory)
            return factory
        }

        /**
         * Logs at error level, using caller as the tag and appending the property value read from
         * style for type and propertyName to errorMessage.
         */
        @JvmStatic
        fun logStyleError(
            style: StyleInterface,
            type: String,
            propertyName: String,
            errorMessage: String,
            caller: String
        ) {
            Log.e(
                caller,
                errorMessage + style.getStyleSourceProperty(type, propertyName)
            )
        }
    }

    override fun a(annotation: c_2): Boolean {
        return fj_2.i(annotation)
    }

    /**
     * Creates a new Rect on each call, with all four coordinates at 0.
     */
    override fun create(): Any {
        return Rect()
    }

    override fun getOverlayRenderStrategy(annotation: c_2): OverlayStrategyProvider.RenderStrategy {
        return m2_2.o(annotation)
    }

    /**
     * A null argument, or any object that is not a c_2, makes the cast throw before fj_2.h runs.
     */
    override fun test(o: Any?): Boolean {
        return fj_2.h(o as c_2)
    }
}
