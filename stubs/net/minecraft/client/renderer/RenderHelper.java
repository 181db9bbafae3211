// Stand-in for Minecraft's RenderHelper.
package net.minecraft.client.renderer;

/**
 * Every method is empty, so lighting never changes.
 */
public class RenderHelper {
    public static void func_74520_c() { }
    public static void func_74518_a() { }
    public static void func_74519_b() { }
}
