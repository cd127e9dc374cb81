/*
 * Pulls two numbers out of a version string with a regex, keeping -1 for any part not found.
 */
package cn.evvitra.ad.inland.support;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VersionParser {
    /**
     * Exactly three leading digits, optional non-digits, then an optional two- or three-digit
     * group; "123abc45x" gives 123 and 45, while "1234" gives 123 and -1 because one trailing
     * digit cannot form the group.
     */
    public static final Pattern versionPattern = Pattern.compile("^(\\d{3})[^\\d]*(\\d{2,3})?.*$");

    public static int[] parseVersion(String verStr) {
        // A null verStr makes matcher throw NullPointerException.
        Matcher m = versionPattern.matcher(verStr);
        int[] result = {-1, -1};

        if (m.matches()) {
            String major = m.group(1);
            String minor = m.group(2);

            if (major != null) {
                try {
                    result[0] = Integer.parseInt(major, 10);

                    if (minor != null) {
                        result[1] = Integer.parseInt(minor, 10);
                    }
                } catch (NumberFormatException ignore) {
                }
            }
        }

        return result;
    }
}
