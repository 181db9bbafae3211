// Stand-in for Minecraft's EntityList.
package net.minecraft.entity;

import java.util.*;

public class EntityList {
    public static final Map<Integer, String> field_75627_a = new LinkedHashMap<Integer, String>();

    static {
        // Only the Creeper is listed, under id 50.
        field_75627_a.put(50, "Creeper");
    }

    public static String func_75617_a(int id) { return field_75627_a.get(id); }
}
