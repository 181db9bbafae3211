/*
 * Runs the Forge mod against the game classes on the test classpath, with packs and vanilla files
 * under target/test-classes/game. Before each test the saved choices are deleted, a fresh game is
 * made, the mod is loaded, standard output is captured, and a mixer screen is opened whose image
 * and armor draws are recorded in drawn. play sends text commands through Main.command and returns
 * only the last command's output, which the tests match against drawn text and positions.
 */
package com.mg37.texturemixerlegacy.forge;

import static org.junit.Assert.*;

import com.mg37.texturemixerlegacy.common.LegacyCore;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.*;

/** The jobs in the stand-in game, on test resources: a folder pack, a .zip, a broken .zip, vanilla. */
public class JobsTest {
    private final File game = new File("target/test-classes/game");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<String> drawn = new ArrayList<String>();
    private Minecraft mc;

    @Before
    public void start() throws Exception {
        // Removing the saved choices keeps one test's apply from leaking into the next.
        new File(game, "config/texturemixerlegacy.properties").delete();
        // A new game also replaces both event buses, so handlers registered by an earlier test are
        // gone.
        mc = new Minecraft(game);
        Main.load(TextureMixerLegacyForge.class);
        // Output is captured only after loading, so the mod's load messages are not in it.
        System.setOut(new PrintStream(out, true));
        mc.func_147108_a(new LegacyMixerScreen(null) {
            @Override
            public void image(Object handle, int x, int y, int w, int h, int u, int v, int uw, int vh, int textureW, int textureH) {
                // Records the source rectangle and texture width, such as 0,0,182,22/256.
                drawn.add(u + "," + v + "," + uw + "," + vh + "/" + textureW);
            }

            @Override
            public void drawArmor(Object layer1, Object layer2, Object overlay1, Object overlay2, int tint, int x, int y, int size, float turn) {
                // Records whether the first two layer handles exist and the tint in hex.
                drawn.add((layer1 != null) + "," + (layer2 != null) + "," + Integer.toHexString(tint));
            }
        });
    }

    /** Returns what the last command printed. */
    private String play(String... commands) {
        for (final String command : commands) {
            // Both buffers are cleared before every command, so only the last command's output and
            // draws remain.
            out.reset();
            drawn.clear();
            Main.command(mc, command);
        }
        return out.toString();
    }

    /** A generated file: an image's width (each source's has its own), or a folder's names. */
    private String generated(String path) throws IOException {
        final File file = new File(game, "resourcepacks/TextureMixerLegacy/assets/minecraft/textures/" + path);
        // A folder gives its sorted file names and a file gives its image width, so each source's
        // copy can be told apart.
        return file.isDirectory() ? new TreeSet<String>(Arrays.asList(file.list())).toString() : "" + ImageIO.read(file).getWidth();
    }

    @Test
    public void packScreenButtonOpensTheMixerOverItAndCancelsTheClick() {
        assertTrue(play("key 1", "packs").contains("4,4 Texture Mixer"));
        final GuiScreen packs = mc.field_71462_r;
        assertTrue(play("click 10 10", "key 1").startsWith("-- GuiScreenResourcePacks"));
        // A pre-action event for button id 3737 must come back canceled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Pre(packs, new GuiButton(3737, 0, 0, 0, 0, ""))));
    }

    @Test
    public void keyVOpensTheMixerInGameOnly() {
        assertTrue(play("key 1", "key 47").startsWith("-- LegacyMixerScreen"));
        play("key 1", "packs");
        // Key code 47 is fed to the key bindings while the resource pack screen is open, and the
        // next command must leave that screen in place.
        KeyBinding.func_74507_a(47);
        assertTrue(play("move 0 0").startsWith("-- GuiScreenResourcePacks"));
    }

    @Test
    public void browseShowsTabsWithIconsInCreativeOrderAndTooltips() {
        // The first mob row has the Creeper spawn egg as icon and its name at 26,42, which is TOP
        // + 2.
        assertTrue(play("move 0 0").contains("0,0 [item minecraft:spawn_egg Creeper]\n26,42 creeper.png\n"));
        // x 120 falls in the third tab, spanning 108 to 160; y 65 hovers row (65 - 40) / 20 = 1,
        // whose tooltip ends with the translated group Food.
        assertTrue(play("click 120 10", "move 20 65").matches("(?s).*42 minecraft:spawn_egg.*62 minecraft:apple\n.*82 leather_layer_1.png\n.*73 Food\n.*"));
        // x 330 is the seventh tab; block20 is named glass through its id, while item9 keeps its
        // file name.
        assertTrue(play("click 330 10").contains("26,42 glass\n26,62 item9.png\n"));
    }

    @Test
    public void searchFiltersPastesAndCopies() {
        // APX matches nothing for apple; after Backspace, AP does, since matching ignores case.
        assertFalse(play("click 120 10", "type APX").contains("apple"));
        assertTrue(play("key 14").contains("26,42 minecraft:apple"));
        GuiScreen.func_146275_d("ple");
        // Character 22 pastes ple after AP, and character 3 copies APple back to the clipboard.
        assertTrue(play("key 47 22", "key 46 3").contains("7,25 APple"));
        assertEquals("APple", GuiScreen.func_146277_j());
    }

    @Test
    public void aClickPicksTheSourceASecondClearsItAndPreviewsShow() {
        // Picks the fourth tab at x 170, its first row at y 45, and the first source box at x 200,
        // since (200 - 160) / (boxWidth() + 4) is 0.
        play("click 170 10", "click 20 45", "click 200 100");
        assertEquals("PackA", LegacyCore.choice("gui/textures/gui/widgets.png"));
        // The first three draws are the chosen source's 512-wide crops at s = 2, and the fourth
        // starts the next source's 256-wide texture.
        assertTrue(drawn.toString().startsWith("[0,0,364,44/512, 0,132,400,40/512, 0,172,400,40/512, 0,0,182,22/256"));
        // The second click on the same box clears the choice, then row (85 - 40) / 20 = 2 of the
        // third tab, leather_layer_1, is selected.
        play("click 200 100", "click 120 10", "click 20 85");
        assertNull(LegacyCore.choice("gui/textures/gui/widgets.png"));
        // One holder is drawn: layer 1 present, layer 2 absent, with the leather tint.
        assertEquals("[true,false,a06540]", drawn.toString());
        play("key 1");
        // Closing the screen must release every texture it uploaded.
        assertTrue(mc.func_110434_K().field_110585_a.isEmpty());
    }

    @Test
    public void applyWritesTheChosenFilesAndSelectsThePackLast() throws Exception {
        LegacyCore.choose("blocks/textures/blocks/stone.png", "PackB.zip");
        LegacyCore.choose("items/textures/items/apple.png", "vanilla");
        LegacyCore.choose("gui/textures/gui/widgets.png", "PackB.zip");
        // Picking PackA for stone in the UI replaces the PackB.zip choice set above.
        play("click 70 10", "click 20 45", "click 200 100");
        // Removes the enabled pack at index 2 before applying; the expected folder list below has
        // no gui folder.
        mc.func_110438_M().func_110613_c().remove(2);
        // The screen is 240 high, so the first button spans y 218 to 236 and x 4 to 64, and this
        // click applies.
        play("click 30 225");
        assertEquals("16 8 [blocks, items] [stone.png, stone.png.mcmeta]", generated("blocks/stone.png") + " "
                + generated("items/apple.png") + " " + generated("") + " " + generated("blocks"));
        // The generated pack must be saved last in the options file's pack list.
        assertTrue(new String(Files.readAllBytes(new File(game, "options.txt").toPath())).endsWith("PackA, TextureMixerLegacy]"));
        // A fresh init reads the saved file, so the UI's pick for stone must survive.
        LegacyCore.init(new ForgePlatform());
        assertEquals("PackA", LegacyCore.choice("blocks/textures/blocks/stone.png"));
    }
}
