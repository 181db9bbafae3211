// Stand-in for Minecraft's DynamicTexture.
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
    /**
     * Ignores the image; Minecraft uploads it as an OpenGL texture.
     */
    public DynamicTexture(java.awt.image.BufferedImage image) { }
}
