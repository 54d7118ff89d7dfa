/*
 * Guesses the next name in a series from the last entries of a list, so "Report 007" then "Report
 * 009" gives "Report 011". Matcher functions are tried in order. Each one finds its pattern at the
 * same offset in two strings whose other text is equal, reads both hits as dates or integers, and
 * applies their difference once more. handleCase then writes the new value into the later string
 * in the letter case of the text it replaces.
 */
package com.welsafen.folder.name

import kotlin.text.RegexOption.IGNORE_CASE
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import util.fromEnd

object SequenceNamePredictor : NamePredictor {

    /**
     * Order matters because predictNext stops at the first matcher with a result. The repeated
     * dd-dd-dd pattern means yy-MM-dd runs only when MM-dd-yy fails, as for 20-12-31, whose 20 is
     * no month.
     */
    private val matchers = arrayOf(

            dateMatch("\\d{2}/\\d{2}/\\d{4}", "dd/MM/yyyy"),
            dateMatch("\\d{2}\\d{2}\\d{4}", "ddMMyyyy"),

            dateMatch("\\d{4}-\\d{2}-\\d{2}", "yyyy-MM-dd"),
            dateMatch("\\d{2}-\\d{2}-\\d{2}", "MM-dd-yy"),
            dateMatch("\\d{2}-\\d{2}-\\d{2}", "yy-MM-dd"),
            dateMatch("\\d{2}-\\d{2}-\\d{4}", "dd-MM-yyyy"),

            dateMatch("\\d{4}_\\d{2}", "yyyy_MM"),
            dateMatch("\\d{4}-\\d{2}", "yyyy-MM"),

            dateMatch("January|February|March|April|May|June|July|August|September|October|November|December", "MMMM"),
            dateMatch("\\d{2} - (Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)", "MM - MMM"),
            dateMatch("\\d{2} - (Mon|Tue|Wed|Thu|Fri|Sat|Sun)", "dd - EEE"),
            dateMatch("Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec", "MMM"),
            dateMatch("Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday", "EEEE"),
            dateMatch("Mon|Tue|Wed|Thu|Fri|Sat|Sun", "EEE"),
            numberMatch("\\d+")
    )

    /**
     * Returns the next date in the sequence based on the difference between the two dates
     *
     * When [patternFormat] contains a weekday and either a day of year or a day of month without a year,
     * the default year of the formatter is found by moving the month and day parsed from the left value
     * forward one year at a time, starting at the current year, until the weekday matches the parsed weekday.
     */
    private fun dateMatch(pattern: String, patternFormat: String): (left: String, right: String) -> Pair<MatchResult, String>? =
            fun(left, right): Pair<MatchResult, String>? {
                val matches = regexp(pattern, left, right) ?: return null
                val patternFormatter = DateTimeFormat.forPattern(patternFormat)

                // This branch runs for a weekday together with a day of year, or with a day of
                // month but no year, because && binds tighter than ||; dd - EEE is such a case.
                val formatter = if ((patternFormat.contains("E") || patternFormat.contains("e")) &&
                        (patternFormat.contains("D") || patternFormat.contains("d") && !patternFormat.contains("y"))) {
                    // Get ranges of weekday letters and day letters
                    val dOfWrange = Regex("e+", IGNORE_CASE).find(patternFormat)?.range
                    val dZeroPos = Regex("d+", IGNORE_CASE).find(patternFormat)?.range

                    // Ranges found in the format are reused on the matched text, so letters must
                    // line up with characters. For dd - EEE against 05 - Mon, removing 5..7 leaves
                    // "05 - " for the day, and removing 0..1 leaves " - Mon" for the weekday.
                    val dOfWNoDate = patternFormat.removeRange(dOfWrange!!).toString()
                    val dateNoDofW = patternFormat.removeRange(dZeroPos!!).toString()

                    val leftNoDateRep = matches.first.value.removeRange(dOfWrange).toString()
                    val leftNoDofWRep = matches.first.value.removeRange(dZeroPos).toString()

                    val dOfWLDT: DateTime
                    val leftLDT: DateTime
                    val nowLDT: DateTime
                    try {
                        leftLDT = DateTimeFormat.forPattern(dOfWNoDate).parseDateTime(leftNoDateRep)
                        dOfWLDT = DateTimeFormat.forPattern(dateNoDofW).parseDateTime(leftNoDofWRep)
                        // Builds the current year's date from the day and month read from the left
                        // match; any parse error makes the matcher return null.
                        nowLDT = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime("${DateTime.now().year}-${leftLDT.monthOfYear}-${leftLDT.dayOfMonth}")
                    } catch (ex: Exception) {
                        return null
                    }

                    var newNowLDT = nowLDT

                    // Shift date to the future until its weekday matches the left-hand weekday
                    while (newNowLDT.dayOfWeek != dOfWLDT.dayOfWeek) {
                        newNowLDT = newNowLDT.plusYears(1)
                    }

                    patternFormatter.withDefaultYear(newNowLDT.year)
                } else {
                    patternFormatter
                }

                val leftLD: LocalDate
                val rightLD: LocalDate
                try {
                    leftLD = LocalDate.parse(matches.first.value, formatter)
                    rightLD = LocalDate.parse(matches.second.value, formatter)
                } catch (ex: Exception) {
                    return null
                }

                // Equal dates give a zero period and would repeat the same name.
                if (leftLD == rightLD) return null
                // 03/01/2020 and 10/01/2020 are one week apart, so the result is 17/01/2020.
                val nextRightLD = rightLD.plus(Period(leftLD, rightLD))
                return Pair(matches.second, nextRightLD.toString(formatter))
            }

    private fun handleCase(text: String, match: MatchResult, prediction: String): String {
        var resultString = prediction
        // The match belongs to the later string. MAR makes the prediction APR, mar makes it apr,
        // and Mar makes it Apr. Digits take the first branch, which leaves digit predictions
        // unchanged.
        val matchedText = text.substring(match.range)
        when {
            matchedText == matchedText.toUpperCase() -> resultString = resultString.toUpperCase()
            matchedText == matchedText.toLowerCase() -> resultString = resultString.toLowerCase()
            matchedText == matchedText.capitalize() -> resultString = resultString.capitalize()
        }
        return text.replaceRange(match.range, resultString).toString()
    }

    private fun numberMatch(pattern: String): (left: String, right: String) -> Pair<MatchResult, String>? = fun(left, right): Pair<MatchResult, String>? {
        val matches = regexp(pattern, left, right) ?: return null
        val n1 = toIntOrNull(matches.first.value)
        val n2 = toIntOrNull(matches.second.value)
        // Equal numbers, and values that do not parse as Int (including ones too large), give no
        // prediction.
        return if (n1 == n2 || n1 == null || n2 == null) {
            null
        } else {
            val diff = (n2 - n1)
            // For 007 and 009 the diff is 2, and 11 is padded to the left match's length as 011.
            val newValue = (n2 + diff).toString().padStart(matches.first.value.length, '0')
            return Pair(matches.second, newValue)
        }
    }

    private fun predictNext(left: String, right: String, matchers: Array<(left: String, right: String) -> Pair<MatchResult, String>?>): String {
        matchers.forEach {
            val matchPairSet = it(left, right)
            if (matchPairSet != null) {
                return handleCase(right, matchPairSet.first, matchPairSet.second)
            }
        }
        return String.empty()
    }

    private fun regexp(regexpStr: String, left: String, right: String): Pair<MatchResult, MatchResult>? {
        val regexp = regexpStr.toRegex(IGNORE_CASE)
        val leftMatch = regexp.find(left) ?: return null
        val righMatch = regexp.find(right) ?: return null
        // The hits must start at the same index and the surrounding text must be equal, so a1b
        // pairs with a2b but not with b2a.
        if (leftMatch.range.first != righMatch.range.first) return null
        val newLeft = left.removeRange(leftMatch.range).toString()
        val newRight = right.removeRange(righMatch.range).toString()
        return if (newLeft == newRight) Pair(leftMatch, righMatch) else null
    }

    private fun toIntOrNull(s: String): Int? {
        return try {
            Integer.parseInt(s)
        } catch (e: NumberFormatException) {
            null
        }
    }

    override fun predict(values: List<String>): String {
        var result: String = String.empty()

        // Fewer than two values give an empty result.
        if (values.size > 1) {
            val left = values.fromEnd(2)
            val right = values.fromEnd(1)
            result = predictNext(left, right, matchers)

            // With three or more values, the same rule must also explain the last step; if it does
            // not, the guess is dropped.
            if (values.size > 2) {
                val previous = values.fromEnd(3)
                val prediction = predictNext(previous, left, matchers)
                if (prediction != right) {
                    result = String.empty()
                }
            }

            // A guess that is already in the list is dropped.
            if (values.contains(result)) {
                result = String.empty()
            }
        }
        return result
    }
}
