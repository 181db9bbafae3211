// Stand-in for Minecraft's ModelRenderer.
package net.minecraft.client.model;

public class ModelRenderer {
    /**
     * Draws nothing here; Minecraft renders the part's boxes.
     */
    public void func_78785_a(float scale) { }
}
