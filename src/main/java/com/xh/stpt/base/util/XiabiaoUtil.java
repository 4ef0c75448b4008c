package com.xh.stpt.base.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pollutant names with their numbers set as subscripts (下标): PM2.5, PM10, SO2, NO2, O3 show as
 * PM₂.₅, PM₁₀, SO₂, NO₂, O₃. The text itself is kept (toString() gives it back as passed); any other
 * text, numbers and place names, is returned as it is.
 */
public class XiabiaoUtil {

    private static final Pattern FORMULA = Pattern.compile("(?<=PM)(2\\.5|25|10)|(?<=[SN]O)2|(?<=O)3", Pattern.CASE_INSENSITIVE);

    public static SpannableString getxb(String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        Matcher m = FORMULA.matcher(s);
        while (m.find()) {
            s.setSpan(new SubscriptSpan(), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new RelativeSizeSpan(0.7f), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
