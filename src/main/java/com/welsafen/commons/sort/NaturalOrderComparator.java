package com.welsafen.commons.sort;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<String> {
    // Returns the character at the index, or '\0' past the end of the string
    private static char charAt(String str, int index) {
        if (index >= str.length()) {
            return '\u0000';
        }
        return str.charAt(index);
    }

    // Compares two digit runs: the longer run wins, otherwise the first differing digit decides
    private int compareRight(String left, String right) {
        char leftChar;
        char rightChar;
        int leftIndex = 0;
        int rightIndex = 0;
        int bias = 0;
        while (true) {
            leftChar = charAt(left, leftIndex);
            rightChar = charAt(right, rightIndex);
            if (!Character.isDigit(leftChar) && !Character.isDigit(rightChar)) {
                return bias;
            }
            if (!Character.isDigit(leftChar)) {
                return -1;
            }
            if (!Character.isDigit(rightChar)) {
                return 1;
            }
            if (leftChar < rightChar) {
                if (bias == 0) {
                    bias = -1;
                }
            } else if (leftChar > rightChar) {
                if (bias == 0) {
                    bias = 1;
                }
            } else if (leftChar == 0 && rightChar == 0) {
                break;
            }
            leftIndex++;
            rightIndex++;
        }
        return bias;
    }

    @Override // java.util.Comparator
    public int compare(String left, String right) {
        int leftIndex = 0;
        int rightIndex = 0;
        int leftZeros = 0;
        int rightZeros = 0;
        while (true) {
            char leftChar = charAt(left, leftIndex);
            char rightChar = charAt(right, rightIndex);
            // Skip leading zeros, counting them
            while (leftChar == '0') {
                leftZeros++;
                int nextIndex = leftIndex + 1;
                char next = charAt(left, nextIndex);
                if (!Character.isDigit(next)) {
                    break;
                }
                leftIndex = nextIndex;
                leftChar = next;
            }
            while (rightChar == '0') {
                rightZeros++;
                int nextIndex = rightIndex + 1;
                char next = charAt(right, nextIndex);
                if (!Character.isDigit(next)) {
                    break;
                }
                rightIndex = nextIndex;
                rightChar = next;
            }
            if (Character.isDigit(leftChar) && Character.isDigit(rightChar) && leftChar != '0' && rightChar != '0') {
                int digitRunOrder = compareRight(left.substring(leftIndex), right.substring(rightIndex));
                if (digitRunOrder != 0) {
                    return digitRunOrder;
                }
            }
            if ((leftChar != '0' || rightChar != '0' || leftZeros == rightZeros) && (leftChar != 0 || rightChar != 0)) {
                int charDifference = Character.toLowerCase(leftChar) - Character.toLowerCase(rightChar);
                if (charDifference != 0) {
                    return charDifference;
                }
                leftIndex++;
                rightIndex++;
            } else {
                return leftZeros - rightZeros;
            }
        }
    }
}
