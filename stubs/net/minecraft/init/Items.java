// Stand-in for Minecraft's Items.
package net.minecraft.init;

import net.minecraft.item.*;

public class Items { public static final Item field_151063_bx = Item.func_150899_d(383); }
