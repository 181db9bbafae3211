package com.mg37.texturemixerlegacy.forge;

import com.mg37.texturemixerlegacy.common.ui.Gfx;
import com.mg37.texturemixerlegacy.common.ui.MixerScreen;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The 1.7.10 host screen: passes input to the shared mixer UI and draws it
 * with vanilla rendering calls.
 */
public class LegacyMixerScreen extends GuiScreen implements Gfx {
    /**
     * Screen restored by close(). It is null when the mixer was opened from the key binding, so
     * closing then leaves no screen.
     */
    private final GuiScreen parent;
    private final MixerScreen screen;

    public LegacyMixerScreen(GuiScreen parent) {
        this.parent = parent;
        // Set before the MixerScreen is built, so any Gfx call from its constructor already has a
        // Minecraft instance.
        this.field_146297_k = Minecraft.func_71410_x();
        this.screen = new MixerScreen(this);
    }

    /**
     * Key repeat is switched on for as long as the screen is open and switched off again in
     * func_146281_b.
     */
    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        screen.init(field_146294_l, field_146295_m);
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        screen.render(mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(final int mouseX, final int mouseY, final int button) {
        screen.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void func_146274_d() {
        // The superclass runs first so its own mouse handling is kept. Only wheel movement is
        // forwarded here.
        super.func_146274_d();
        final int scroll = Mouse.getEventDWheel();
        if (scroll != 0) {
            // Window pixels are scaled to GUI units, and Y is flipped because LWJGL counts from
            // the bottom. For example, with field_71440_d 960 and field_146295_m 480, event Y 0
            // maps to 480 - 0 - 1 = 479, the bottom row.
            final int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            final int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
            screen.mouseScrolled(mouseX, mouseY, scroll);
        }
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode) {
        screen.keyTyped(typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        screen.close();
    }

    // ---- Gfx bridge ----

    @Override
    public int textWidth(String text) {
        return field_146289_q.func_78256_a(text);
    }

    @Override
    public void text(String text, int x, int y, int color) {
        field_146289_q.func_78261_a(text, x, y, color);
    }

    @Override
    public void rect(int x1, int y1, int x2, int y2, int color) {
        Gui.func_73734_a(x1, y1, x2, y2, color);
    }

    @Override
    public void scissor(int x, int y, int width, int height) {
        // glScissor takes window pixels with a bottom-left origin, so GUI values are multiplied by
        // the scale and Y is flipped. With scale 2, window height 960, y 10 and height 100, the
        // box starts at 960 - 110 * 2 = 740. The test stays on until endScissor.
        final ScaledResolution resolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        final int scale = resolution.func_78325_e();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor(x * scale, field_146297_k.field_71440_d - (y + height) * scale, width * scale, height * scale);
    }

    @Override
    public void endScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    @Override
    public void background() {
        this.func_146276_q_();
    }

    @Override
    public Object upload(BufferedImage image) {
        // The handle is the ResourceLocation under which the DynamicTexture is registered. image
        // and release cast it back, so only handles from upload may be passed to them.
        return field_146297_k.func_110434_K().func_110578_a("texturemixerlegacy", new DynamicTexture(image));
    }

    @Override
    public void image(Object handle, int x, int y, int w, int h, int u, int v, int uw, int vh, int textureW, int textureH) {
        // Resets the colour to white so a tint left by an earlier draw does not colour the image.
        // Blending lets alpha show through.
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glEnable(GL11.GL_BLEND);
        field_146297_k.func_110434_K().func_110577_a((ResourceLocation) handle);
        Gui.func_152125_a(x, y, u, v, uw, vh, w, h, textureW, textureH);
    }

    @Override
    public void release(Object handle) {
        field_146297_k.func_110434_K().func_147645_c((ResourceLocation) handle);
    }

    /**
     * Shared by every instance, built on the first item() call and never rebuilt, so items
     * registered later are not seen.
     */
    private static Map<String, ItemInfo> itemsByIcon;

    @Override
    public ItemInfo item(String itemModel) {
        if (itemsByIcon == null) {
            itemsByIcon = buildItems();
        }
        return itemsByIcon.get(itemModel);
    }

    /** One entry per icon name, ordered by creative tab, then by registry order. */
    private static Map<String, ItemInfo> buildItems() {
        final Map<String, ItemInfo> map = new HashMap<String, ItemInfo>();
        int order = 0;
        for (final Object o : Item.field_150901_e) {
            final Item item = (Item) o;
            final CreativeTabs tab = item.func_77640_w();
            final List<ItemStack> stacks = new ArrayList<ItemStack>();
            try {
                // Gathers stacks for the item's creative tab. If that throws, the list is emptied
                // and the item falls back to a single default stack.
                item.func_150895_a(item, tab, stacks);
            } catch (final Throwable ignored) {
                stacks.clear(); // a broken add-on must not take the browser down
            }
            if (stacks.isEmpty()) {
                stacks.add(new ItemStack(item));
            }
            final String category = tab == null ? null : tab.func_78024_c();
            // Items with no tab get 99 as their tab order and a null category, so they sort after
            // tabbed ones.
            final int tabOrder = tab == null ? 99 : tab.func_78021_a();
            for (final ItemStack stack : stacks) {
                try {
                    final IIcon icon = stack.func_77954_c();
                    String model = icon == null ? null : icon.func_94215_i();
                    if (model == null) {
                        continue;
                    }
                    // Only the part after the first colon is used as the key, matching the
                    // unprefixed names that callers pass to item().
                    model = model.substring(model.indexOf(':') + 1);
                    // The first stack seen for an icon name wins. Order is incremented only when
                    // an entry is stored: a tab order of 2 and the fifth stored entry (order 4)
                    // give 20004.
                    if (!map.containsKey(model)) {
                        map.put(model, new ItemInfo(stack, stack.func_82833_r(), category, tabOrder * 10000 + order++));
                    }
                } catch (final Throwable ignored) {
                    // one misbehaving stack must not abort the whole scan
                }
            }
        }
        return map;
    }

    @Override
    public Object spawnEgg(String entityName) {
        // Linear scan over the keys of EntityList.field_75627_a, which are treated as Integer ids.
        // The first id whose name equals entityName becomes the damage value of an
        // Items.field_151063_bx stack. Returns null if no name matches.
        for (final Object key : EntityList.field_75627_a.keySet()) {
            final int id = ((Integer) key).intValue();
            if (entityName.equals(EntityList.func_75617_a(id))) {
                return new ItemStack(Items.field_151063_bx, 1, id);
            }
        }
        return null;
    }

    @Override
    public void drawItem(Object stack, int x, int y, float scale) {
        // The push/pop pair confines the translate and scale to this item. Lighting and depth test
        // are left off afterwards for the flat UI drawing that follows.
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        RenderHelper.func_74520_c();
        field_146296_j.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), (ItemStack) stack, 0, 0);
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    private static ModelBiped steveModel, outerArmor, innerArmor;
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    @Override
    public void drawArmor(Object layer1, Object layer2, Object overlay1, Object overlay2, int tint,
            int x, int y, int size, float rotation) {
        // All three models are built together on first use and shared statically, using 0, 1 and
        // 0.5 as the constructor argument.
        if (steveModel == null) {
            steveModel = new ModelBiped(0F);
            outerArmor = new ModelBiped(1F);
            innerArmor = new ModelBiped(0.5F);
        }
        // size is halved into the model scale: a size of 64 gives 32 on each axis.
        final float s = size / 2F;
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 150F);
        GL11.glScalef(s, s, s);
        GL11.glTranslatef(0, -0.5F, 0);
        GL11.glRotatef(-12F, 1, 0, 0); // slight tilt toward the viewer
        RenderHelper.func_74519_b();
        GL11.glRotatef(rotation, 0, 1, 0);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 1F);

        final float pixel = 0.0625F; // 1/16 — one model pixel

        // body under the armor
        field_146297_k.func_110434_K().func_110577_a(STEVE);
        // Draws the seven body parts of the plain model with the STEVE texture bound, before any
        // armor.
        for (final ModelRenderer part : new ModelRenderer[]{
                steveModel.field_78116_c, steveModel.field_78114_d, steveModel.field_78115_e,
                steveModel.field_78112_f, steveModel.field_78113_g,
                steveModel.field_78123_h, steveModel.field_78124_i}) {
            part.func_78785_a(pixel);
        }

        // layer 2 goes on the inner model, layer 1 on the outer one; base
        // layers take the tint, their overlays are drawn untinted
        final ModelRenderer[] outer = {outerArmor.field_78116_c, outerArmor.field_78115_e,
                outerArmor.field_78112_f, outerArmor.field_78113_g,
                outerArmor.field_78123_h, outerArmor.field_78124_i};
        final ModelRenderer[] inner = {innerArmor.field_78115_e,
                innerArmor.field_78123_h, innerArmor.field_78124_i};
        // Drawing order is layer2, then overlay2, then layer1, then overlay1. Each overlay
        // therefore goes on top of its base, and the outer model goes over the inner one. Null
        // entries are skipped.
        final Object[][] layers = {
                {layer2, inner, Boolean.TRUE}, {overlay2, inner, Boolean.FALSE},
                {layer1, outer, Boolean.TRUE}, {overlay1, outer, Boolean.FALSE}};
        for (final Object[] layer : layers) {
            if (layer[0] == null) {
                continue;
            }
            // A negative tint means no tint. Otherwise 0xA06540 gives red 160/255, green 101/255
            // and blue 64/255.
            if (Boolean.TRUE.equals(layer[2]) && tint >= 0) {
                GL11.glColor4f(((tint >> 16) & 0xFF) / 255F, ((tint >> 8) & 0xFF) / 255F,
                        (tint & 0xFF) / 255F, 1F);
            } else {
                GL11.glColor4f(1F, 1F, 1F, 1F);
            }
            field_146297_k.func_110434_K().func_110577_a((ResourceLocation) layer[0]);
            for (final ModelRenderer part : (ModelRenderer[]) layer[1]) {
                part.func_78785_a(pixel);
            }
        }

        // Restores white colour, culling, depth state and the matrix, so later UI draws are
        // unaffected.
        GL11.glColor4f(1F, 1F, 1F, 1F);
        RenderHelper.func_74518_a();
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    @Override
    public Object soundHandler() {
        return field_146297_k.func_147118_V();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void tooltip(List<String> lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
        // Lighting is switched off after the tooltip so later UI draws are not lit.
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    @Override
    public String translate(String key, Object... args) {
        // Returns null instead of the key whenever I18n gives the key back unchanged, so the
        // caller can choose its own fallback. A translation identical to its key also yields null.
        final String result = I18n.func_135052_a(key, args);
        return result.equals(key) ? null : result;
    }

    @Override
    public String paste() {
        return GuiScreen.func_146277_j();
    }

    @Override
    public void copy(String text) {
        GuiScreen.func_146275_d(text);
    }

    @Override
    public void click() {
        // Plays gui.button.press at 1.0F through the same sound handler that soundHandler()
        // exposes.
        field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(
                new ResourceLocation("gui.button.press"), 1.0F));
    }

    @Override
    public void close() {
        field_146297_k.func_147108_a(parent);
    }
}
