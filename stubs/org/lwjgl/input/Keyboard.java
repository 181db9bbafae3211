// Stand-in for LWJGL's Keyboard.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_V = 47;
    public static int eventKey;
    public static char eventCharacter;
    /**
     * It is ignored, so there is no key repeat.
     */
    public static void enableRepeatEvents(boolean enable) { }
}
