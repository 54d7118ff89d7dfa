/*
 * Enumerates four search options: case-insensitive and diacritic-insensitive matching, smart
 * search, and regular expressions.
 */
package com.pspdfkit.document.search;

public enum SearchOption {

    CASE_INSENSITIVE,

    DIACRITIC_INSENSITIVE,

    SMART_SEARCH,

    REGULAR_EXPRESSION,
}
