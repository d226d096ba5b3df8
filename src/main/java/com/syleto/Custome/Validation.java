package com.syleto.Custome;

import android.util.Patterns;

/**
 * Field checks. isValid is true when the value passes the rule.
 */
public class Validation {

    /** Not empty once trimmed. */
    public static final int BLANK_CHECK = 1;
    /** An e-mail address; "" fails. */
    public static final int EMAIL = 2;
    /** At least 6 characters with an upper-case and a lower-case letter, a digit and a special character. */
    public static final int STRONGPASSWORD = 3;

    public static boolean isValid(int rule, String value) {
        if (value == null) {
            return false;
        }
        switch (rule) {
            case BLANK_CHECK:
                return value.trim().length() > 0;
            case EMAIL:
                return Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();
            case STRONGPASSWORD:
                return value.length() >= 6
                        && value.matches(".*[A-Z].*")
                        && value.matches(".*[a-z].*")
                        && value.matches(".*[0-9].*")
                        && value.matches("(?s).*[^A-Za-z0-9].*");
            default:
                return false;
        }
    }
}
