package com.dw.bianmin.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音: the full pinyin of a name, lower case, without tones or spaces ("北京" → "beijing",
 * "绿" → "lv"). A character with several readings takes its first; other characters are kept,
 * lower-cased. A null or empty name gives "#", so the result is never null or empty.
 */
public class HanyuToPinyin {

    private HanyuToPinyin() {
    }

    public static String converterToSpell(String chines) {
        if (chines == null || chines.isEmpty()) {
            return "#";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder spell = new StringBuilder();
        for (char c : chines.toCharArray()) {
            String[] readings = null;
            if (c > 128) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0) {
                spell.append(readings[0]);
            } else {
                spell.append(Character.toLowerCase(c));
            }
        }
        return spell.toString();
    }
}
