// Stand-in for Minecraft's CreativeTabs.
package net.minecraft.creativetab;

public class CreativeTabs {
    private final int index;
    private final String label;
    public CreativeTabs(int index, String label) { this.index = index; this.label = label; }
    public int func_78021_a() { return index; }
    /**
     * It returns the bare label, whereas Minecraft adds the itemGroup prefix.
     */
    public String func_78024_c() { return label; }
}
