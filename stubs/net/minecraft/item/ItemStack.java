// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import net.minecraft.entity.*;
import net.minecraft.init.*;
import net.minecraft.util.*;

public class ItemStack {
    private final Item item;
    private final int damage;
    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int size, int damage) { this.item = item; this.damage = damage; }
    public IIcon func_77954_c() { return item; }

    /**
     * It gives the registry name, plus the entity name for eggs, rather than a translated name.
     */
    public String func_82833_r() {
        return item.func_94215_i() + (item == Items.field_151063_bx ? " " + EntityList.func_75617_a(damage) : "");
    }
}
