/*
 * Holds one package-visible static int, initialised to 2, that any class in the package can read
 * or change.
 */
package com.telbenex.dont.app.touch.phone;

public class Fix_Val {
    static int setingsBtnAdCounter =2;
}
