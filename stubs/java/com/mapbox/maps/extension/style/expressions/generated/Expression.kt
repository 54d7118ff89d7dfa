// Stand-in for the Mapbox Maps SDK's style extension (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.style.expressions.generated

/** A style expression: an operator and its arguments, written as the style spec's JSON array. */
class Expression(private val operator: String, private val arguments: List<Any>) {

    fun toJson(): String = (listOf<Any>(operator) + arguments).joinToString(",", "[", "]") { json(it) }

    private fun json(value: Any): String = when (value) {
        is Expression -> value.toJson()
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
        else -> value.toString()
    }

    open class ExpressionBuilder(private val operator: String) {
        protected val arguments = mutableListOf<Any>()

        fun literal(value: Double) {
            arguments.add(value)
        }

        fun literal(value: String) {
            arguments.add(value)
        }

        fun zoom() {
            arguments.add(Expression("zoom", emptyList()))
        }

        fun build(): Expression = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() {
            arguments.add(Expression("linear", emptyList()))
        }

        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("").apply(block).build().arguments)
        }
    }
}
