/*
 * Compares version strings by splitting them with a tokenizer into integer parts and comparing
 * those parts left to right. The version under test comes from a system property, from the running
 * Java feature release, or from a caller directly. A static initializer fills the six-entry
 * probeKeys table before any method runs: index 5 names the property read by
 * isPropertyVersionAtLeast, index 4 names the property read by classifyProperty, and indexes 0 to
 * 3 are the substrings that classifyProperty looks for in that property's value.
 */
package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Functions for comparing version strings and classifying system
 * property values.
 */
public class VersionCheck {
    /**
     * Set once in the static initializer and read only by index; indexes 4 and 5 are property
     * names, and 0 to 3 are search substrings.
     */
    private static String[] probeKeys;
    // Decodes the property keys with a repeating XOR key.
    static {
        // Six slots, each built by the same loop from its own literal, so changing one slot's
        // literal affects no other slot.
        String[] strings = new String[6];

        String s = "".intern();
        char[] chars = s.toCharArray();
        int length0 = chars.length;
        // Each character is XORed with the key character at position i % 5, so the fifth character
        // reuses the first key character.
        for (int i = 0; length0 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[0] = (new String(chars)).intern();

        s = "".intern();
        chars = s.toCharArray();
        int length1 = chars.length;
        for (int i = 0; length1 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[1] = (new String(chars)).intern();

        s = "".intern();
        chars = s.toCharArray();
        int length2 = chars.length;
        for (int i = 0; length2 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[2] = (new String(chars)).intern();

        s = "".intern();
        chars = s.toCharArray();
        int length3 = chars.length;
        for (int i = 0; length3 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[3] = (new String(chars)).intern();

        s = "".intern();
        chars = s.toCharArray();
        int length4 = chars.length;
        for (int i = 0; length4 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[4] = (new String(chars)).intern();

        s = "".intern();
        chars = s.toCharArray();
        int length5 = chars.length;
        for (int i = 0; length5 > i; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: c = (char)(c ^ ('H')); break;
                case 1: c = (char)(c ^ ('y')); break;
                case 2: c = (char)(c ^ ('\036')); break;
                case 3: c = (char)(c ^ ('$')); break;
                default: c = (char)(c ^ ('x')); break;
            };
            chars[i] = c;
        }
        strings[5] = (new String(chars)).intern();

        // Published only after all six slots are set, so no method can see a partly filled table.
        probeKeys = strings;
    }

    /**
     * Checks whether the version held in a system property is at least
     * the given version.
     */
    public static boolean isPropertyVersionAtLeast(String version) {
        // Under a security manager, System.getProperty can throw SecurityException, which is
        // reported as false; a missing property gives null, which isVersionAtLeast also turns into
        // false.
        try {
            return isVersionAtLeast(System.getProperty(probeKeys[5]), version);
        } catch (SecurityException t) {
            return false;
        }
    }

    /**
     * Checks whether the running Java's feature release is at least
     * the given version.
     */
    public static boolean isRuntimeVersionAtLeast(String version) {
        // The feature number becomes a one-part version, so with feature 17, requested "11" gives
        // true, and a requested version with extra nonzero parts after 17 gives false.
        return isVersionAtLeast(String.valueOf(Runtime.version().feature()), version);
    }

    /**
     * Compares two version parameters and determines if the current
     * version is the same or later than the requested version.
     */
    public static boolean isVersionAtLeast(String current, String requested) {
        // A missing value on either side means the check fails rather than throws.
        if (current == null || requested == null) return false;

        int[] currentParts = null, requestedParts = null;
        // A token that is not a number makes the whole check false.
        try {
            currentParts = parseVersion(current);
            requestedParts = parseVersion(requested);
        } catch (NumberFormatException e) {
            return false;
        }

        // Only the shared leading parts are compared, and the first unequal pair decides the
        // result.
        int min = Math.min(currentParts.length, requestedParts.length);
        for (int i = 0; i < min; i++) {
            if (currentParts[i] > requestedParts[i]) return true;
            if (currentParts[i] < requestedParts[i]) return false;
        }
        // Requested parts beyond current's length must all be zero: with current [1,2], requested
        // [1,2,0] passes but [1,2,1] fails. Extra parts on the current side are ignored.
        for (int i = min; i < requestedParts.length; i++) {
            if (requestedParts[i] > 0) return false;
        }

        // All compared parts are equal, or current has more parts, so current counts as at least
        // requested.
        return true;
    }

    private static int[] parseVersion(String version)
    throws NumberFormatException {
        // Tokens are split twice, outer then inner, and flattened in order into one list.
        Vector tokens = new Vector();
        StringTokenizer outerTokens =
            new StringTokenizer(version, "", false);

        while (outerTokens.hasMoreTokens()) {
            String token = outerTokens.nextToken();
            StringTokenizer innerTokens =
                new StringTokenizer(token, "", false);

            while (innerTokens.hasMoreTokens())
                tokens.addElement(innerTokens.nextToken());
        }

        // Integer.parseInt throws NumberFormatException for a non-digit or out-of-range token, and
        // isVersionAtLeast catches it. Input with no tokens gives an empty array.
        int[] result = new int[tokens.size()];
        for (int i = 0; i < tokens.size(); i++)
            result[i] = Integer.parseInt((String) tokens.elementAt(i));

        return result;
    }

    /**
     * Classifies a system property value by the probe keys it contains.
     * @return 0 or 1 for the matching group, & -1 when none matches
     */
    public static int classifyProperty() {
        // Stays -1 when neither group matches or when reading the property throws
        // SecurityException.
        int result = -1;

        try {
            String property = System.getProperty(probeKeys[4]);
            // The group 0 keys are tested first, so a value that contains keys from both groups is
            // classified as 0.
            if ((property.indexOf(probeKeys[0]) != -1) || (property.indexOf(probeKeys[2]) != -1))
                result = 0;
            else if ((property.indexOf(probeKeys[3]) != -1) || (property.indexOf(probeKeys[1]) != -1))
                result = 1;
        } catch (SecurityException t) {
        }

        return result;
    }
}
