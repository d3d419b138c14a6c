/*
 * Holds a single static instance that is created when the class loads.
 */
package app.common;

import com.yandex.div2.c1_2;

public abstract class Themes {

    public static final c1_2 themeColors = new c1_2();
}
