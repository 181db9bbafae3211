// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int x1, int y1, int x2, int y2, int color) { }

    /**
     * Prints position and size instead of drawing the texture.
     */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height,
            float textureWidth, float textureHeight) {
        System.out.println(x + "," + y + " [image " + width + "x" + height + "]");
    }
}
