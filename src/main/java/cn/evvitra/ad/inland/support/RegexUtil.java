package cn.evvitra.ad.inland.support;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Matches a URL against a page rule: a regular expression that must be found in the text. An
 * empty or invalid rule matches nothing.
 */
public class RegexUtil {
    public static boolean regMatches(String regex, String text) {
        if (regex == null || regex.isEmpty() || text == null) return false;
        try {
            return Pattern.compile(regex).matcher(text).find();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
}
