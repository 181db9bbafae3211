// Stand-in for Minecraft's launcher: the game and mods, then commands from standard input.
package net.minecraft.client.main;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.gameevent.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.*;
import net.minecraft.client.settings.*;

import org.lwjgl.input.*;

public class Main {
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        final Minecraft mc = new Minecraft(new File(args[0]));
        for (int i = 1; i < args.length; i++) { load(Class.forName(args[i])); }
        final Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) { command(mc, in.nextLine()); }
    }

    public static void load(Class<?> mod) throws Exception {
        I18n.load(mod.getResourceAsStream("/assets/" + mod.getAnnotation(Mod.class).modid() + "/lang/en_US.lang"));
        final Object instance = mod.newInstance();
        for (final Method method : mod.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every @EventHandler method is handed an FMLInitializationEvent, whatever its
                // parameter type, whereas FML passes each event only to handlers that accept that
                // event type.
                method.invoke(instance, new FMLInitializationEvent());
            }
        }
    }

    /** Plays one command, then ticks and prints the open screen. */
    public static void command(Minecraft mc, String line) {
        final String[] w = line.split(" ");
        final boolean type = w[0].equals("type");
        if (w[0].equals("packs")) {
            mc.func_147108_a(new GuiScreenResourcePacks());
        } else if (type || w[0].equals("key")) {
            for (final char c : (type ? line.substring(5) : w.length > 2 ? "" + (char) Integer.parseInt(w[2]) : "\0").toCharArray()) {
                Keyboard.eventKey = type ? 0 : Integer.parseInt(w[1]);
                Keyboard.eventCharacter = c;
                if (mc.field_71462_r == null) {
                    KeyBinding.func_74507_a(Keyboard.eventKey);
                } else {
                    mc.field_71462_r.func_146282_l();
                }
            }
        } else if (w.length > 2 && mc.field_71462_r != null) {
            // display pixels: scale 2, Y upward
            mouseX = Integer.parseInt(w[1]);
            mouseY = Integer.parseInt(w[2]);
            Mouse.eventX = mouseX * 2;
            Mouse.eventY = mc.field_71440_d - 1 - mouseY * 2;
            Mouse.eventButton = w[0].equals("click") ? 0 : -1;
            Mouse.eventDWheel = w[0].equals("scroll") ? Integer.parseInt(w[3]) : 0;
            if (!w[0].equals("move")) { mc.field_71462_r.func_146274_d(); }
        }
        // Both tick phases are posted back to back with no game tick between them, unlike the real
        // client loop.
        for (final TickEvent.Phase phase : TickEvent.Phase.values()) { FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase)); }
        System.out.println("-- " + (mc.field_71462_r == null ? "game" : mc.field_71462_r.getClass().getSimpleName()));
        if (mc.field_71462_r != null) { mc.field_71462_r.func_73863_a(mouseX, mouseY, 0F); }
    }
}
