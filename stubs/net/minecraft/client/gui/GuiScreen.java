// Stand-in for Minecraft's GuiScreen.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

import org.lwjgl.input.*;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    /**
     * A static string takes the place of the system clipboard.
     */
    private static String clipboard = "";
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected FontRenderer field_146289_q;
    private final List<GuiButton> buttons = new ArrayList<GuiButton>();

    /**
     * Forge first posts a cancelable Pre event before clearing the buttons, but this stub posts
     * only Post.
     */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        buttons.clear();
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, buttons));
    }

    public void func_73866_w_() { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (final GuiButton b : buttons) { field_146289_q.func_78261_a(b.field_146126_j, b.x, b.y, -1); }
    }

    /**
     * This fires Pre for any mouse button and calls no action handler, whereas Minecraft reacts
     * only to the left button.
     */
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        for (final GuiButton b : buttons) {
            if (mouseX >= b.x && mouseY >= b.y && mouseX < b.x + b.width && mouseY < b.y + b.height) {
                MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(this, b));
            }
        }
    }

    public void func_146274_d() {
        if (Mouse.eventButton >= 0) {
            func_73864_a(Mouse.eventX * field_146294_l / field_146297_k.field_71443_c,
                    field_146295_m - Mouse.eventY * field_146295_m / field_146297_k.field_71440_d - 1, Mouse.eventButton);
        }
    }

    public void func_146282_l() { func_73869_a(Keyboard.eventCharacter, Keyboard.eventKey); }
    protected void func_73869_a(char typedChar, int keyCode) { if (keyCode == 1) { field_146297_k.func_147108_a(null); } }
    public void func_146281_b() { }
    public void func_146276_q_() { }

    protected void drawHoveringText(List<?> lines, int x, int y, FontRenderer font) {
        for (int i = 0; i < lines.size(); i++) {
            font.func_78261_a((String) lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }

    public static String func_146277_j() { return clipboard; }
    public static void func_146275_d(String text) { clipboard = text; }

    public static class FontRenderer {
        public int func_78256_a(String text) { return text.length() * 6; }
        public void func_78261_a(String text, int x, int y, int color) { System.out.println(x + "," + y + " " + text); }
    }

    public static class RenderItem {
        public void func_82406_b(FontRenderer font, Minecraft.TextureManager textures, ItemStack stack, int x, int y) {
            System.out.println(x + "," + y + " [item " + stack.func_82833_r() + "]");
        }
    }
}
