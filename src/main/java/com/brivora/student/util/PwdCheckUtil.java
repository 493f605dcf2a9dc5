package com.brivora.student.util;

/**
 * The password rule of the register, forget-password and change-password screens: at least 6
 * characters, with at least two of the kinds upper-case letter, lower-case letter and digit.
 */
public class PwdCheckUtil {

    public static boolean isTongGuo(String pwd) {
        if (pwd == null || pwd.length() < 6) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        int kinds = (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0);
        return kinds >= 2;
    }
}
