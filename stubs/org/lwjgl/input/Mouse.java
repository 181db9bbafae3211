// Stand-in for LWJGL's Mouse.
package org.lwjgl.input;

public class Mouse {
    public static int eventX, eventY, eventButton, eventDWheel;
    public static int getEventX() { return eventX; }
    public static int getEventY() { return eventY; }
    public static int getEventDWheel() { return eventDWheel; }
}
