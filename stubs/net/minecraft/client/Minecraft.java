// Stand-in for Minecraft: one game in a folder.
package net.minecraft.client;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.eventhandler.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.audio.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.*;
import net.minecraft.client.settings.*;
import net.minecraft.util.*;
import net.minecraftforge.common.*;

public class Minecraft {
    private static Minecraft instance;
    public final File field_71412_D;
    public final GameSettings field_71474_y = new GameSettings();
    public final GuiScreen.FontRenderer field_71466_p = new GuiScreen.FontRenderer();
    public final int field_71443_c = 854, field_71440_d = 480;
    public GuiScreen field_71462_r;
    private final ResourcePackRepository packs;
    private final TextureManager textures = new TextureManager();

    public Minecraft(File gameDir) throws IOException {
        instance = this;
        // a new game starts with empty event buses, as a new run would
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLCommonHandler.instance().bus = new EventBus();
        field_71412_D = gameDir;
        packs = new ResourcePackRepository(gameDir);
        final File lang = new File(gameDir, "vanilla/assets/minecraft/lang/en_US.lang");
        if (lang.isFile()) { I18n.load(new FileInputStream(lang)); }
    }

    public static Minecraft func_71410_x() { return instance; }
    public ResourcePackRepository func_110438_M() { return packs; }
    public TextureManager func_110434_K() { return textures; }
    public SoundHandler func_147118_V() { return new SoundHandler(); }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) { field_71462_r.func_146281_b(); }
        field_71462_r = screen;
        if (screen != null) { screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2); }
    }

    /**
     * Only prints the pack list, where the game reloads its resources.
     */
    public void func_110436_a() { System.out.println("Reloading resource packs: " + field_71474_y.field_151453_l); }

    public class GameSettings {
        public final List<String> field_151453_l = new ArrayList<String>();
        public final List<KeyBinding> field_74324_K = new ArrayList<KeyBinding>();

        /**
         * Writes only the resource pack line, where the game saves every option.
         */
        public void func_74303_b() {
            try {
                Files.write(new File(field_71412_D, "options.txt").toPath(), ("resourcePacks:" + field_151453_l).getBytes("UTF-8"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static class SoundHandler {
        /**
         * Plays nothing, unlike the game's sound handler.
         */
        public void func_147682_a(PositionedSoundRecord sound) { }
    }

    public static class TextureManager {
        public final Map<ResourceLocation, Object> field_110585_a = new HashMap<ResourceLocation, Object>();

        public ResourceLocation func_110578_a(String name, Object texture) {
            final ResourceLocation location = new ResourceLocation("dynamic/" + name);
            field_110585_a.put(location, texture);
            return location;
        }

        /**
         * Binds nothing, unlike the game.
         */
        public void func_110577_a(ResourceLocation location) { }
        public void func_147645_c(ResourceLocation location) { field_110585_a.remove(location); }
    }
}
