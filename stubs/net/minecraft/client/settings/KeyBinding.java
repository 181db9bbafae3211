// Stand-in for Minecraft's KeyBinding.
package net.minecraft.client.settings;

import net.minecraft.client.*;

public class KeyBinding {
    private final int keyCode;
    private int presses;
    public KeyBinding(String description, int keyCode, String category) { this.keyCode = keyCode; }

    /**
     * Every binding with this code gets a press here, whereas Minecraft keeps one binding per
     * code.
     */
    public static void func_74507_a(int keyCode) {
        for (final KeyBinding binding : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            binding.presses += binding.keyCode == keyCode ? 1 : 0;
        }
    }

    public boolean func_151468_f() { return presses > 0 && presses-- > 0; }
}
