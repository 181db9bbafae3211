// Stand-in for Minecraft's ModelBiped.
package net.minecraft.client.model;

public class ModelBiped {
    public final ModelRenderer field_78116_c = new ModelRenderer(), field_78114_d = new ModelRenderer(),
            field_78115_e = new ModelRenderer(), field_78112_f = new ModelRenderer(), field_78113_g = new ModelRenderer(),
            field_78123_h = new ModelRenderer(), field_78124_i = new ModelRenderer();
    /**
     * The inflation is ignored and no boxes are built, unlike Minecraft.
     */
    public ModelBiped(float inflation) { }
}
