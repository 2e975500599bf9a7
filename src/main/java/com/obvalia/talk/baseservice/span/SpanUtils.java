/*
 * Builds styled Android text. Static helpers copy a CharSequence into a SpannableString and mark
 * one range as bold, colored, resized or clickable, or they replace a range or HTML images with a
 * drawable. Other helpers scan plain text for URLs and phone numbers and turn each match into a
 * colored ContentClickableSpan. The range helpers share one bounds check and return the unstyled
 * copy when it fails instead of throwing. Phone matches from the platform Patterns matcher are
 * further filtered by digit count in isPhone, and clicks reach a ContentClickListener along with
 * the matched text and its SpanContentType.
 */
package com.obvalia.talk.baseservice.span;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;

import cn.cydevex.util.ActivityUtil;
import cn.cydevex.util.LinkSpan;

import com.app.log.JsonMap;
import cn.obvalia.talk.module.classroom.classroom.ColorResources;
import cn.obvalia.junior.afterclass.dialog.ShareInviteDialog.CenteredImageSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.router.PageRouter;
import v2.ResourceUtils;

public class SpanUtils {

    /**
     * Matches any single non-digit; isPhone deletes every match so that only digits are counted.
     */
    private static final String NUMBER_REG_EX = "[^0-9]";
    /**
     * 分段定义粗字体
     *
     * @param start        粗字体开始位置
     * @param length       粗字体长度
     * @param text         原文本
     * @return 转换后的文本
     */
    public static SpannableString getBoldText(int start, int length, CharSequence text) {
        // The result is a new SpannableString built from text, so the caller's input is not
        // changed.
        SpannableString spannableString = new SpannableString(text);
        int end = start + length;
        // Shared bounds rule: start must lie inside the text and start+length must not pass its
        // end. Example: text "abcdef", start 2, length 3 gives end 5, so "cde" is bolded; start 4,
        // length 3 gives end 7 > 6 and the copy comes back unstyled. Empty text always fails
        // because start < text.length() cannot hold.
        if (start >= 0 && length >= 0 && start < text.length() && end <= text.length()) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 分段定义文本点击
     *
     * @param start           可点击文本开始位置
     * @param length          可点击文本长度
     * @param text            原文本
     * @param color           文本字体颜色
     * @return 处理后的文本
     */
    public static SpannableString getClickableSpan(int start, int length, CharSequence text,
                                                   int color, boolean underlineEnable, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(text);
        int end = start + length;
        if (start >= 0 && length >= 0 && start < text.length() && end <= text.length()) {
            // LinkSpan carries the click listener and the underline flag; color comes from a
            // separate ForegroundColorSpan over the same range.
            LinkSpan span = new LinkSpan(onClickListener, underlineEnable, 0);
            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan spanC = new ForegroundColorSpan(color);
            spannableString.setSpan(spanC, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 分段字体样式编辑
     *
     * @param start           编辑开始位置
     * @param length          编辑长度
     * @param text            要编辑的文本
     * @param color           文本字体颜色
     * @param fontSize        字号(px为单位)
     * @param fontStyle       字样 非0时加粗
     * @return 编辑好的文本
     */
    public static SpannableString getColoredBoldText(int start, int length, CharSequence text, int color,
                                                     int fontSize, int fontStyle) {
        SpannableString spannableString = new SpannableString(text);
        int end = start + length;
        if (start >= 0 && length >= 0 && start < text.length() && end <= text.length()) {
            ForegroundColorSpan spanC = new ForegroundColorSpan(color);
            spannableString.setSpan(spanC, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A fontSize of 0 keeps the current size; any other value is applied in absolute
            // pixels.
            if (fontSize != 0) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSize);
                spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Any non-zero fontStyle, not only Typeface.BOLD, produces bold.
            if (fontStyle != 0) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 分段字体颜色编辑
     *
     * @param start           编辑开始位置
     * @param length          编辑长度
     * @param text            要编辑的文本
     * @param color           文本字体颜色
     * @return 编辑好的文本
     */
    public static SpannableString getColoredText(int start, int length, CharSequence text, int color) {
        // Delegates with fontSize 0, so only the color span is added.
        return getColoredText(start, length, text, color, 0);
    }

    /**
     * 分段字体颜色编辑
     *
     * @param start           编辑开始位置
     * @param length          编辑长度
     * @param text            要编辑的文本
     * @param color           文本字体颜色
     * @param fontSize        字号(px为单位)
     * @return 编辑好的文本
     */
    public static SpannableString getColoredText(int start, int length, CharSequence text, int color, int fontSize) {
        SpannableString spannableString = new SpannableString(text);
        int end = start + length;
        if (start >= 0 && length >= 0 && start < text.length() && end <= text.length()) {
            ForegroundColorSpan spanC = new ForegroundColorSpan(color);
            spannableString.setSpan(spanC, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (fontSize != 0) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSize);
                spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 分段定义文本字号
     *
     * @param start           编辑开始位置
     * @param length          编辑长度
     * @param text            要编辑的文本
     * @param fontSize        字号(px为单位)
     * @return 编辑好的文本
     */
    public static SpannableString getSizedText(int start, int length, CharSequence text, int fontSize) {
        SpannableString spannableString = new SpannableString(text);
        int end = start + length;
        if (start >= 0 && length >= 0 && start < text.length() && end <= text.length()) {
            // With fontSize 0 the range passes the check but nothing is applied, and a plain copy
            // is returned.
            if (fontSize != 0) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontSize);
                spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /*使用图片填充某段文本*/
    public static SpannableStringBuilder getImageSpan(Context context, String contentText, int startIndex,
                                                      int endIndex, int resId) {
        // Null or empty text yields an empty builder before the drawable is loaded.
        if (TextUtils.isEmpty(contentText)) {
            return new SpannableStringBuilder("");
        }

        Drawable drawable = ResourceUtils.getDrawable(context, resId);
        // Unlike the SpannableString helpers, this takes an end index, allows endIndex ==
        // startIndex, and also falls back to plain text when the resource gives no drawable.
        // Example: "hello" with start 1 and end 3 covers "el".
        if (!(startIndex >= 0 && startIndex < contentText.length() && endIndex <= contentText.length()
                && endIndex >= startIndex) || drawable == null) {
            return new SpannableStringBuilder(contentText);
        }
        // An image span needs bounds to have a size to draw; the intrinsic size keeps the
        // drawable's natural pixels.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //用图片创建span
        CenteredImageSpan span = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        //将文本中的指定部分替换为图片
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentText);
        ssb.setSpan(span, startIndex,
                endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Collects each Patterns.WEB_URL match in order of appearance and keeps duplicates, so callers
     * can style every occurrence.
     */
    private static ArrayList<String> getUrlsInContent(String content) {
        ArrayList<String> urlList = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            urlList.add(url);
        }

        return urlList;
    }

    /**
     * Same scan using Patterns.PHONE, but it drops matches whose digit count fails isPhone.
     */
    private static ArrayList<String> getPhoneInContent(String content) {
        ArrayList<String> urlList = new ArrayList<>();
        Matcher matcher = Patterns.PHONE.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            if (isPhone(url)) {
                urlList.add(url);
            }
        }

        return urlList;
    }

    /**
     * Parses text as HTML. The ImageGetter ignores each img source and returns the same resource
     * drawable, sized to its intrinsic bounds, for every image.
     */
    public static Spanned getImageSpan(final Context context, String text, final int resId) {
        Spanned spanned = Html.fromHtml(text, source -> {
            Drawable drawable = ResourceUtils.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }, null);
        // Only a SpannableStringBuilder result can take new spans; otherwise the plain ImageSpans
        // from fromHtml are returned as they are.
        if (spanned instanceof SpannableStringBuilder) {
            // 给html中的每张图片再套上自定义的图片span
            ImageSpan[] imageSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = spanned.getSpanStart(imageSpan);
                int end = spanned.getSpanEnd(imageSpan);
                // The original ImageSpan is not removed; the CenteredImageSpan is added over the
                // same range and shares its drawable.
                CenteredImageSpan span = new CenteredImageSpan(imageSpan.getDrawable(),
                        DynamicDrawableSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) spanned).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanned;
    }

    /**
     * 为所有的URL添加点击事件
     *
     * @param content 文字内容
     * @return SpannableString
     */
    public static SpannableString spannableStringWithUrlSpan(Context context, String content) {
        // Default listener ignores the content type and opens the clicked URL as a web page in the
        // activity resolved from context, with an empty JsonMap.
        return spannableStringWithUrlSpan(context, content, (view, type, value) -> {
            PageRouter.INSTANCE.openWebPage(ActivityUtil.getActivityFromContext(context), value,
                    new JsonMap());
        });
    }

    /**
     * 文字中URL转超链接匹配
     *
     * @param context  上下文
     * @param content  文字内容
     * @param listener 点击监听
     * @return SpannableString
     */
    public static SpannableString spannableStringWithUrlSpan(Context context, String content,
                                                             ContentClickableSpan.ContentClickListener listener) {
        // URLs come back in text order, and the forward-moving indexOf search relies on that to
        // find each one after the last.
        ArrayList<String> urls = getUrlsInContent(content);
        SpannableString spannableString = new SpannableString(content);
        if (urls.size() > 0) {
            int searchFrom = 0;
            for (String url : urls) {
                // The search resumes after the previous URL, so a URL that appears twice is styled
                // at each of its occurrences.
                int start = content.indexOf(url, searchFrom);
                searchFrom = start + url.length();
                spannableString.setSpan(new ContentClickableSpan(url, SpanContentType.URL, listener),
                        start, start + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Each link also gets an explicit color from url_color_clickable on top of the
                // ContentClickableSpan.
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,
                        ColorResources.url_color_clickable)), start, start + url.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 为所有的URL与电话添加点击事件
     *
     * @param content 文本信息
     * @param listener 信息监听
     * @return SpannableString
     */
    public static SpannableString spannableStringWithUrlAndPhoneSpan(Context context, String content,
                                                                     ContentClickableSpan.ContentClickListener listener) {
        // URLs and phones are matched independently, and each list is located with its own search
        // cursor, so one does not shift the other's positions.
        ArrayList<String> urls = getUrlsInContent(content);
        ArrayList<String> phones = getPhoneInContent(content);
        SpannableString spannableString = new SpannableString(content);
        if (urls.size() > 0 || phones.size() > 0) {
            int urlFrom = 0;
            for (String url : urls) {
                int start = content.indexOf(url, urlFrom);
                urlFrom = start + url.length();
                spannableString.setSpan(new ContentClickableSpan(url, SpanContentType.URL, listener),
                        start, start + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,
                        ColorResources.url_color_clickable)), start, start + url.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int phoneFrom = 0;
            for (String phone : phones) {
                // phoneFrom starts again at 0, separate from urlFrom, because phone matches are
                // found in the whole content again.
                int start = content.indexOf(phone, phoneFrom);
                phoneFrom = start + phone.length();
                // SpanContentType.PHONE lets the shared listener tell a phone tap from a URL tap;
                // both get the same color.
                spannableString.setSpan(new ContentClickableSpan(phone, SpanContentType.PHONE, listener),
                        start, start + phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,
                        ColorResources.url_color_clickable)), start, start + phone.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Counts digits only: "(555) 123-4567" strips to "5551234567", which is 10 digits, so it
     * returns true; "12-34" leaves 4 digits and returns false. The accepted range is 7 to 14
     * digits inclusive.
     */
    private static Boolean isPhone(String phone) {
        boolean isPhone = false;
        Pattern pN = Pattern.compile(NUMBER_REG_EX);
        Matcher mN = pN.matcher(phone);
        phone = mN.replaceAll("").trim();
        if (phone.length() >= 7 && phone.length() <= 14) {
            isPhone = true;
        }

        return isPhone;
    }

    /**
     * Tells a ContentClickListener whether the clicked text was found as a URL or as a phone
     * number.
     */
    public enum SpanContentType {
        URL,
        PHONE
    }
}
