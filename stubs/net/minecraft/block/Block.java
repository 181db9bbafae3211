// Stand-in for Minecraft's Block.
package net.minecraft.block;

import net.minecraft.item.*;

public class Block {
    public static final Item.RegistryNamespaced field_149771_c = new Item.RegistryNamespaced();

    static {
        // Only stone (1) and glass (20) exist here; the game registers every block.
        field_149771_c.func_148756_a(1, "minecraft:stone", new Block());
        field_149771_c.func_148756_a(20, "minecraft:glass", new Block());
    }

    public static Block func_149729_e(int id) { return (Block) field_149771_c.func_148754_a(id); }
}
