/*
 * Spells an amount in capital Chinese numerals. The input is parsed and rounded to cents. The
 * integer part is written digit by digit with place units, and group units are added every four
 * digits. Yuan, jiao and fen follow. A run of zeros becomes a single 零 before the next nonzero
 * digit, and a group unit is written only when its group has a nonzero digit.
 */
package com.talnolio.mobile.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转人民币大写，如 "1234.5" -> "壹仟贰佰叁拾肆元伍角"；不是数字时为空串
 */
public class ChineseAmountFormatter {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万亿"};

    public static String format(String amount) {
        BigDecimal value;
        try {
            // HALF_UP rounds to two places, so "1.005" becomes 1.01. A null amount throws
            // NullPointerException, which is not caught here.
            value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value.signum() == 0) {
            return "零元整";
        }
        StringBuilder sb = new StringBuilder();
        if (value.signum() < 0) {
            sb.append("负");
            value = value.negate();
        }
        String integer = value.toBigInteger().toString();
        // remainder(ONE) leaves the fraction of the now non-negative value, so 1234.56 gives 0.56
        // and then 56 cents.
        int cents = value.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        if (!"0".equals(integer)) {
            boolean zero = false;
            boolean groupHasDigit = false;
            int length = integer.length();
            for (int i = 0; i < length; i++) {
                int digit = integer.charAt(i) - '0';
                // position counts from the right. position % 4 picks 拾, 佰 or 仟, and position / 4
                // picks the group; any group above the last index reuses 万亿.
                int position = length - 1 - i;
                if (digit == 0) {
                    zero = true;
                } else {
                    if (zero) {
                        sb.append(DIGITS[0]);
                        zero = false;
                    }
                    sb.append(DIGITS[digit]).append(UNITS[position % 4]);
                    groupHasDigit = true;
                }
                // Example: 10005 gives 壹万零伍, and 100000000 gives 壹亿 with no 万, because its middle
                // group has no nonzero digit.
                if (position % 4 == 0) {
                    if (groupHasDigit) {
                        sb.append(GROUPS[Math.min(position / 4, GROUPS.length - 1)]);
                    }
                    groupHasDigit = false;
                }
            }
            sb.append("元");
        }
        int jiao = cents / 10;
        int fen = cents % 10;
        // Whole amounts end in 整, so 1234 gives 壹仟贰佰叁拾肆元整.
        if (cents == 0) {
            sb.append("整");
            return sb.toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (!"0".equals(integer)) {
            sb.append(DIGITS[0]);
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.toString();
    }
}
