// Stand-in for Minecraft's ScaledResolution.
package net.minecraft.client.gui;

import net.minecraft.client.*;

public class ScaledResolution {
    public ScaledResolution(Minecraft mc, int width, int height) { }
    /**
     * It always returns 2 and ignores the display size.
     */
    public int func_78325_e() { return 2; }
}
