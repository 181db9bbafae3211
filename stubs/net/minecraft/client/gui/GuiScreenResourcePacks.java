// Stand-in for Minecraft's resource-pack screen.
package net.minecraft.client.gui;

public class GuiScreenResourcePacks extends GuiScreen {
}
