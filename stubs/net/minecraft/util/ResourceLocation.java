// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.util;

public class ResourceLocation {
    public final String domain;
    public final String path;
    public ResourceLocation(String domain, String path) { this.domain = domain; this.path = path; }
    /**
     * No colon split here; Minecraft reads "domain:path" from the string.
     */
    public ResourceLocation(String path) { this("minecraft", path); }
}
