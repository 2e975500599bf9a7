package com.velraria.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * Minutes are marked with a single quote and seconds with a double quote, e.g. 2' 5".
     */
    private static final String MINUTE_PLACE_HOLDER = "%d'";
    private static final String SECOND_PLACE_HOLDER = "%d\"";
    private static final String TIME_DIVIDER = ":";

    private static final String CHINESE_CHARACTER_REGEX = "[\u4e00-\u9fa5]";
    private static final String ENGLISH_WORD_REGEX = "[a-zA-Z]+";

    public static double centToYuan(long cent) {
        return cent / 100.0d;
    }

    public static String centToYuanString(long cent) {
        // Picks two-decimal output only when the remainder is positive: 1234 gives "12.34" and
        // 1200 gives "12". A negative amount such as -1234 has remainder -34, so it takes the
        // integer path and gives "-12".
        long number = cent % 100l;

        if (number > 0) {
            // Formatting with the default Locale means the decimal separator follows the device
            // locale.
            return String.format(Locale.getDefault(), "%.2f", Float.valueOf(((float)cent / 100)));
        }

        return Long.toString(cent / 100);
    }

    /**
     * 统计给定String字符长度
     * 一个中文算2个字符
     *
     * @param sentence
     * @return
     */
    public static int countCharacterLength(CharSequence sentence) {
        if (TextUtils.isEmpty(sentence)) {
            return 0;
        }

        Pattern p = Pattern.compile(CHINESE_CHARACTER_REGEX);
        Matcher m = p.matcher(sentence);
        int count = 0;
        while (m.find()) {
            count++;
        }

        // Equals length plus the matched count, so "ab中文" (length 4, 2 matches) gives 6.
        return sentence.length() - count + count * 2;
    }

    /**
     * Each run of Latin letters adds englishWordRatio, truncated to int after every word. Each
     * Chinese character adds one. Digits, spaces and punctuation add nothing.
     */
    public static int countSentenceWordsWithoutNumber(CharSequence sentence, float englishWordRatio) {
        if (sentence == null || sentence.length() == 0)
            return 0;

        Pattern patternCJK = Pattern.compile(CHINESE_CHARACTER_REGEX);
        int nEngCount = 0;
        Matcher ma = Pattern.compile(ENGLISH_WORD_REGEX).matcher(sentence);
        while (ma.find()) {
            nEngCount = (int) (nEngCount + englishWordRatio);
        }
        Matcher m = patternCJK.matcher(sentence);//查询中文字符
        int nCount = 0;

        while (m.find()) {
            nCount++;
        }

        return nEngCount + nCount;
    }

    public static int countSentenceWordsWithoutNumber(CharSequence sentence) {
        return countSentenceWordsWithoutNumber(sentence, 1.0f);
    }

    public static String formatDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        // For example, 125 seconds gives minute 2 and second 5, so the result is "2'5\"". Under a
        // minute the minute part is left out, so 45 gives "45\"".
        int minute = duration / 60;
        int second = duration % 60;

        if (minute > 0) {
            sb.append(String.format(Locale.getDefault(), MINUTE_PLACE_HOLDER, minute));
        }
        sb.append(String.format(Locale.getDefault(), SECOND_PLACE_HOLDER, second));

        return sb.toString();
    }

    /**
     * 格式化语音时长，单位为秒
     */
    public static String formatDurationForPlayback(int duration) {
        String res = "";
        // Hours are shown only from 3600 seconds upward and are not zero-padded. For example, 3725
        // gives "1:" and leaves 125 for the rest.
        if (duration >= 60 * 60) {
            res += "" + duration / 3600;
            duration %= 3600;
            res += TIME_DIVIDER;
        }
        // Minutes and seconds are written digit by digit to get two digits each, so 125 gives
        // "02:05" and 3725 gives "1:02:05".
        res += duration / 60 / 10;
        res += duration / 60 % 10;
        res += TIME_DIVIDER;
        res += duration % 60 / 10;
        res += duration % 60 % 10;
        return res;
    }

    /**
     * 通话时间使用。如果小时为0，不显示小时
     * @param duration
     * @return
     */
    public static String formatDurationInCall(int duration) {
        StringBuilder sb = new StringBuilder();

        int hours = duration/3600;
        // Minutes are taken after removing whole hours, so 3725 gives hours 1, min 2, second 5,
        // which prints as "1:02:05". For 75 the result is "01:15".
        int min = duration%3600/60;
        int second = duration%60;

        if (hours > 0){
            sb.append(hours).append(":");
        }

        sb.append(String.format(Locale.getDefault(), "%02d:%02d",min,second));
        return sb.toString();
    }


    public static String formatLongDuration(int duration) {
        StringBuilder sb = new StringBuilder();
        int minute = duration / 60;
        int second = duration % 60;

        // Minutes are padded to two digits but not wrapped into hours, so 125 gives "02'05\"" and
        // 3600 gives "60'00\"".
        if (minute > 9) {
            sb.append(String.format(Locale.getDefault(), MINUTE_PLACE_HOLDER, minute));
        } else if (minute > 0) {
            sb.append(String.format(Locale.getDefault(), "0" + MINUTE_PLACE_HOLDER, minute));
        } else {
            sb.append("00'");
        }

        if (second > 9) {
            sb.append(String.format(Locale.getDefault(), SECOND_PLACE_HOLDER, second));
        } else if (second > 0) {
            sb.append(String.format(Locale.getDefault(), "0" + SECOND_PLACE_HOLDER, second));
        } else {
            sb.append("00\"");
        }

        return sb.toString();
    }

    public static String getDateFormat(int month, int dayOfMonth) {
        // month is a zero-based Calendar constant, so the Chinese form adds one; for example,
        // month 0 and day 5 gives "1月5日".
        if (DeviceUtils.isLanguageChinese()) {
            return (month + 1) + "月" + dayOfMonth + "日";
        }else {
            switch (month) {
                case Calendar.JANUARY:
                    return "Jan. " + dayOfMonth;

                case Calendar.FEBRUARY:
                    return "Feb. " + dayOfMonth;

                case Calendar.MARCH:
                    return "Mar. " + dayOfMonth;

                case Calendar.APRIL:
                    return "Apr. " + dayOfMonth;

                case Calendar.MAY:
                    return "May. " + dayOfMonth;

                case Calendar.JUNE:
                    return "Jun. " + dayOfMonth;

                case Calendar.JULY:
                    return "July. " + dayOfMonth;

                case Calendar.AUGUST:
                    return "Aug. " + dayOfMonth;

                case Calendar.SEPTEMBER:
                    return "Sep. " + dayOfMonth;

                case Calendar.OCTOBER:
                    return "Oct. " + dayOfMonth;

                case Calendar.NOVEMBER:
                    return "Nov. " + dayOfMonth;

                case Calendar.DECEMBER:
                    return "Dec. " + dayOfMonth;
                default:
                    // Any month outside the Calendar constants gives an empty string in the
                    // non-Chinese branch.
                    return "";
            }
        }

    }
}
