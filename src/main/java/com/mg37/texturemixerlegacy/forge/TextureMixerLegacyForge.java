/*
 * Forge entry point for the client. On initialisation it gives LegacyCore a ForgePlatform,
 * registers a key binding that defaults to V, and subscribes this object to both Forge's and FML's
 * event buses. The mixer screen opens from a button added to the resource-packs screen, or from
 * the key when no screen is shown.
 */
package com.mg37.texturemixerlegacy.forge;

import com.mg37.texturemixerlegacy.common.LegacyCore;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreenResourcePacks;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

@Mod(modid = "texturemixerlegacy", name = "Texture Mixer Legacy", version = "1.0.0", acceptedMinecraftVersions = "[1.7.10]")
public class TextureMixerLegacyForge {
    /**
     * Identifies the injected button in onAction, so it must differ from the ids of the other
     * buttons on that screen.
     */
    private static final int BUTTON_ID = 3737;

    private KeyBinding openKey;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // LegacyCore gets its platform before the key or the button can open a screen. Both buses
        // are needed: the GUI events come through the Forge bus, and tick events come through the
        // FML one.
        LegacyCore.init(new ForgePlatform());
        openKey = new KeyBinding("tml.key.open", Keyboard.KEY_V, "tml.key.category");
        ClientRegistry.registerKeyBinding(openKey);
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onInitGui(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.gui instanceof GuiScreenResourcePacks) {
            final String label = I18n.func_135052_a("tml.button.open");
            // Width is the label width plus 16, but never less than 80: a 100-pixel label gives
            // 116. The button sits at 4,4 and is 20 high.
            event.buttonList.add(new GuiButton(BUTTON_ID, 4, 4,
                    Math.max(80, Minecraft.func_71410_x().field_71466_p.func_78256_a(label) + 16), 20, label));
        }
    }

    @SubscribeEvent
    public void onAction(GuiScreenEvent.ActionPerformedEvent.Pre event) {
        if (event.gui instanceof GuiScreenResourcePacks && event.button.field_146127_k == BUTTON_ID) {
            // The resource-packs screen becomes the parent, so closing the mixer returns to it.
            // Cancelling stops vanilla handling of this button.
            Minecraft.func_71410_x().func_147108_a(new LegacyMixerScreen(event.gui));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts only in the END phase, so key presses are checked once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        final Minecraft minecraft = Minecraft.func_71410_x();
        // Drains every queued press. Only the first can open a screen, because afterwards
        // field_71462_r is no longer null.
        while (openKey.func_151468_f()) {
            if (minecraft.field_71462_r == null) {
                minecraft.func_147108_a(new LegacyMixerScreen(null));
            }
        }
    }
}
