// Stand-in for Minecraft's Item.
package net.minecraft.item;

import java.util.*;

import net.minecraft.creativetab.*;
import net.minecraft.entity.*;
import net.minecraft.init.*;
import net.minecraft.util.*;

public class Item implements IIcon {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    static {
        // Only these three items exist here.
        field_150901_e.func_148756_a(1, "minecraft:stone", new Item(new CreativeTabs(0, "buildingBlocks")));
        field_150901_e.func_148756_a(260, "minecraft:apple", new Item(new CreativeTabs(6, "food")));
        field_150901_e.func_148756_a(383, "minecraft:spawn_egg", new Item(new CreativeTabs(4, "misc")));
    }

    private final CreativeTabs tab;
    private Item(CreativeTabs tab) { this.tab = tab; }
    public static Item func_150899_d(int id) { return (Item) field_150901_e.func_148754_a(id); }
    public CreativeTabs func_77640_w() { return tab; }

    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> list) {
        for (final int id : this == Items.field_151063_bx ? EntityList.field_75627_a.keySet() : Collections.singleton(0)) {
            list.add(new ItemStack(item, 1, id));
        }
    }

    /**
     * The item serves as its own icon, named by its registry name, whereas Minecraft keeps icons
     * as separate objects.
     */
    @Override
    public String func_94215_i() { return field_150901_e.func_148750_c(this); }

    public static class RegistryNamespaced implements Iterable<Object> {
        private final Map<Integer, Object> byId = new LinkedHashMap<Integer, Object>();
        private final Map<Object, String> names = new HashMap<Object, String>();

        public void func_148756_a(int id, String name, Object object) {
            byId.put(id, object);
            names.put(object, name);
        }

        public Object func_148754_a(int id) { return byId.get(id); }
        public String func_148750_c(Object object) { return names.get(object); }

        @Override
        public Iterator<Object> iterator() { return byId.values().iterator(); }
    }
}
