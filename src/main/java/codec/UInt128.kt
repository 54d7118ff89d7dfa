/*
 * An unsigned 128-bit integer held as two 64-bit halves, converted to and from decimal text. parse
 * builds the value nine digits at a time by multiplying by 10^9 and adding. toString reverses this
 * by dividing by 10^9 repeatedly. Both helpers split the halves into four 32-bit limbs so every
 * intermediate result fits in a ULong.
 */
package codec

class UInt128 private constructor(val high: ULong, val low: ULong) :
    Comparable<UInt128> {
    /**
     * Each division peels off the lowest nine decimal digits, and every chunk except the topmost
     * is zero-padded to nine; e.g. 1000000005 first gives remainder 5 as "000000005", then
     * quotient 1 returns "1000000005".
     */
    override fun toString(): String {
        var result = ""
        var value = this
        while (true) {
            val divResult = divide(value, 1000000000)
            value = divResult.quotient
            val part = divResult.remainder.toString()
            if (value == ZERO) {
                return "$part$result"
            }
            result = "${"0".repeat(9 - part.length)}$part$result"
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UInt128) return false
        return this.high == other.high && this.low == other.low
    }
    /**
     * Compares the high halves first, which matches unsigned numeric order.
     */
    override fun compareTo(other: UInt128): Int {
        val x = this.high.compareTo(other.high)
        return if (x == 0) this.low.compareTo(other.low) else x
    }

    override fun hashCode(): Int {
        var result = high.hashCode()
        result = 31 * result + low.hashCode()
        return result
    }

    companion object {
        data class DivisionResult(val quotient: UInt128, val remainder: UInt)

        private val ZERO = UInt128(0u, 0u)
        /**
         * Expects decimal digits only; leading zeros are stripped, and a string of only zeros
         * gives ZERO.
         */
        fun parse(startString: String): UInt128 {
            var needle = startString
            require(needle.isNotEmpty())
            if (needle[0] == '0') {
                if (needle.length == 1) {
                    return ZERO
                } else {
                    needle = needle.replaceFirst(Regex("^0+"), "")
                    if (needle.isEmpty()) {
                        return ZERO
                    }
                }
            }
            var number = ZERO
            while (needle.isNotEmpty()) {
                // The first block takes length mod 9 digits so every later block is exactly nine;
                // e.g. 13 digits split as 4 then 9.
                val len = needle.length % 9
                val block = needle.substring(0, if (len == 0) 9 else len).toUInt()
                val next = add(multiply(number, 1000000000), UInt128(0u, block.toULong()))
                // A step that yields a smaller value than before is rejected as overflow.
                require(next >= number)
                number = next
                needle = needle.substring(if (len == 0) 9 else len)
            }
            return number
        }

        /**
         * Schoolbook long division over 32-bit limbs from the top, with the divisor read as
         * unsigned 32-bit; each remainder stays below 2^32, so remainder shl 32 plus a limb fits
         * in 64 bits.
         */
        private fun divide(value: UInt128, divisor: Int): DivisionResult {
            if (value.high == 0uL && value.low == 0uL) {
                return DivisionResult(ZERO, 0u)
            }
            val high1 = value.high shr 32
            val high0 = value.high and ((1uL shl 32) - 1uL)
            val low1 = value.low shr 32
            val low0 = value.low and ((1uL shl 32) - 1uL)

            val divisor64 = divisor.toUInt().toULong()

            val quotient3 = high1 / divisor64 and ((1uL shl 32) - 1uL)
            val remainder3 = high1 % divisor64

            val quotient2 = ((remainder3.shl(32) + high0) / divisor64) and ((1uL shl 32) - 1uL)
            val remainder2 = (remainder3.shl(32) + high0) % divisor64

            val quotient1 = ((remainder2.shl(32) + low1) / divisor64) and ((1uL shl 32) - 1uL)
            val remainder1 = (remainder2.shl(32) + low1) % divisor64

            val quotient0 = ((remainder1.shl(32) + low0) / divisor64) and ((1uL shl 32) - 1uL)
            val remainder0 = (remainder1.shl(32) + low0) % divisor64

            return DivisionResult(
                UInt128(
                    //high
                    quotient3.shl(32) + quotient2,
                    //low
                    quotient1.shl(32) + quotient0
                ),
                //remainder
                remainder0.toUInt()
            )
        }

        /**
         * Each limb product plus its incoming carry is at most 2^64 - 2^32, so no step overflows;
         * any carry out of product3 is dropped.
         */
        private fun multiply(value: UInt128, multiplicand: Int): UInt128 {
            val high1 = value.high shr 32
            val high0 = value.high and ((1uL shl 32) - 1uL)
            val low1 = value.low shr 32
            val low0 = value.low and ((1uL shl 32) - 1uL)

            val multiplicand64 = multiplicand.toUInt().toULong()

            // multiply each 32-bit limb, carrying the upper half into the next one
            val product0 = multiplicand64 * low0

            val product1 = product0.shr(32) + multiplicand64 * low1

            val product2 = product1.shr(32) + multiplicand64 * high0

            val product3 = product2.shr(32) + multiplicand64 * high1

            val high =
                (product0 and ((1uL shl 32) - 1uL)) + (product1 and ((1uL shl 32) - 1uL) shl 32)
            val low =
                (product2 and ((1uL shl 32) - 1uL)) + (product3 and ((1uL shl 32) - 1uL) shl 32)
            // The variable named high holds the lower two limbs, so passing the arguments swapped
            // puts product2 and product3 in the upper half.
            return UInt128(low, high)
        }

        private fun add(value: UInt128, addend: UInt128): UInt128 {
            val high = value.high + addend.high
            val low = addend.low + value.low

            // Unsigned wrap-around makes low smaller than value.low exactly when the low halves
            // overflowed, so one is carried into high.
            return UInt128(if (low < value.low) high + 1uL else high, low)
        }
    }
}
