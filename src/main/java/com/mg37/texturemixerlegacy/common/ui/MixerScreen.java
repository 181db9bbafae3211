/*
 * Holds the state of one mixer screen: init loads the entry keys from LegacyCore, and refresh
 * builds the visible rows for the current tab and search, ordered by item order. render draws the
 * tabs, the search text, the scrolled list clipped to the left column, one box per source of the
 * selected entry, and two buttons. mouseClicked picks tabs, rows and sources through
 * LegacyCore.choose and runs apply or close. Previews are decoded and uploaded once per source and
 * path, and close must be called to release them.
 */
package com.mg37.texturemixerlegacy.common.ui;

import com.mg37.texturemixerlegacy.common.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

/** Tabs, a searchable list of what the packs hold, and the selected entry's versions to pick from. */
public final class MixerScreen {
    /**
     * ROW is the list row height, TOP the y of the list's top, BOXES the x where source boxes
     * start, and TAB the tab width; the tab with ordinal 2 spans x 108 to 158.
     */
    private static final int ROW = 20, TOP = 40, BOXES = 160, TAB = 52;
    /**
     * Group 1 is the armor material, so textures/models/armor/leather_layer_2_overlay.png gives
     * leather.
     */
    private static final Pattern ARMOR = Pattern.compile("textures/models/armor/(.+)_layer_[12](_overlay)?\\.png");

    private final Gfx gfx;
    private final List<Row> rows = new ArrayList<Row>();
    /** Image and uploaded handle by source and path, made once; null for no image. */
    private final Map<String, Object[]> previews = new HashMap<String, Object[]>();
    private Set<String> entries;
    private Category tab = Category.MOBS;
    private String search = "";
    private Row selected;
    /** The sources that hold the selected entry. */
    private List<String> holders = new ArrayList<String>();
    /**
     * scroll is a pixel offset into the list; frames counts render calls and turns the armor
     * preview.
     */
    private int width, height, scroll, frames;

    public MixerScreen(Gfx gfx) {
        this.gfx = gfx;
    }

    public void init(int w, int h) {
        width = w;
        height = h;
        // Entries are read once per init, so an apply does not add or remove rows until the screen
        // is set up again.
        entries = LegacyCore.entries();
        refresh();
    }

    private void refresh() {
        rows.clear();
        // Scroll returns to the top on each rebuild, so a shorter list cannot start past its end.
        scroll = 0;
        for (final String key : entries) {
            // A Row is built only for keys in the current tab, since its constructor asks gfx for
            // items and spawn eggs.
            final Row row = Category.of(key) == tab ? new Row(key) : null;
            // Name and path are joined with a newline and compared in lower case, so "ple" finds
            // apple.png while no match can span the two.
            if (row != null && (row.name + "\n" + row.path).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                rows.add(row);
            }
        }
        // stable: rows without an item stay in path order, after the others
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                // Rows without an item sort as Integer.MAX_VALUE; Collections.sort is stable, so
                // equal rows keep their key order.
                return Integer.compare(a.item == null ? Integer.MAX_VALUE : a.item.order, b.item == null ? Integer.MAX_VALUE : b.item.order);
            }
        });
    }

    private static boolean in(int mx, int my, int x1, int y1, int x2, int y2) {
        // The right and bottom edges are outside the rectangle.
        return mx >= x1 && my >= y1 && mx < x2 && my < y2;
    }

    private int bottom() {
        // The bottom 26 pixels are kept for the buttons.
        return height - 26;
    }

    private int boxWidth() {
        // With width 854 and three holders: (854 - 4 - 160) / 3 - 4 = 226; Math.max keeps the
        // divisor at least 1 when nothing holds the entry.
        return (width - 4 - BOXES) / Math.max(1, holders.size()) - 4;
    }

    private Row rowAt(int mx, int my) {
        // The row index is found from y and scroll; in() is checked before the index is used, so a
        // click above the list never reaches rows.get.
        final int i = (my - TOP + scroll) / ROW;
        return in(mx, my, 4, TOP, 154, bottom()) && i < rows.size() ? rows.get(i) : null;
    }

    public void render(int mx, int my) {
        frames++;
        gfx.background();
        for (final Category c : Category.values()) {
            // Each tab spans 4 + ordinal * 52 to 2 + (ordinal + 1) * 52, a 2-pixel gap between
            // tabs; mouseClicked tests the same rectangle.
            gfx.rect(4 + c.ordinal() * TAB, 4, 2 + (c.ordinal() + 1) * TAB, 18, c == tab ? 0xFF4060A0 : 0xFF303030);
            gfx.text(c.label(), 7 + c.ordinal() * TAB, 7, 0xFFFFFF);
        }
        gfx.rect(4, 22, 154, 36, 0xFF000000);
        gfx.text(search.isEmpty() ? "Ara..." : search, 7, 25, 0xFFFFFF);
        gfx.scissor(4, TOP, 150, bottom() - TOP);
        // Drawing starts at the first row the scroll reaches and stops at the first row whose top
        // is at or below the list bottom.
        for (int i = scroll / ROW; i < rows.size() && TOP + i * ROW - scroll < bottom(); i++) {
            final Row row = rows.get(i);
            final int y = TOP + i * ROW - scroll;
            if (row.icon != null) {
                gfx.drawItem(row.icon, 6, y + 2, 1F);
            }
            gfx.text(row.name, 26, y + 2, 0xFFFFFF);
            // The chosen source, if any, is drawn in green under the name.
            if (LegacyCore.choice(row.key) != null) {
                gfx.text(LegacyCore.choice(row.key), 26, y + 11, 0x55FF55);
            }
        }
        gfx.endScissor();
        // Box i starts at BOXES + i * (boxWidth() + 4), which mouseClicked inverts to find the
        // clicked box.
        for (int i = 0; selected != null && i < holders.size(); i++) {
            drawSource(holders.get(i), BOXES + i * (boxWidth() + 4), boxWidth());
        }
        for (final String label : new String[]{"Uygula", "Bitti"}) {
            // The first label's button sits at x 4 and the second at 68, each 60 wide, the same
            // rectangles mouseClicked tests.
            final int x = label.equals("Bitti") ? 68 : 4;
            gfx.rect(x, height - 22, x + 60, height - 4, 0xFF404040);
            gfx.text(label, x + 12, height - 17, 0xFFFFFF);
        }
        final Row hover = rowAt(mx, my);
        if (hover != null) {
            final List<String> lines = new ArrayList<String>();
            lines.add(hover.name);
            lines.add(hover.path);
            if (hover.item != null && hover.item.category != null) {
                // When the game has no translation for the group key, the raw category is shown
                // instead.
                final String group = gfx.translate("itemGroup." + hover.item.category);
                lines.add(group != null ? group : hover.item.category);
            }
            if (LegacyCore.choice(hover.key) != null) {
                lines.add("Kaynak: " + LegacyCore.choice(hover.key));
            }
            gfx.tooltip(lines, mx, my);
        }
    }

    private void drawSource(String source, int x, int w) {
        // The box of the chosen source is drawn green.
        gfx.rect(x, TOP, x + w, bottom(), source.equals(LegacyCore.choice(selected.key)) ? 0xFF306030 : 0xFF303030);
        gfx.text(source, x + 3, TOP + 3, 0xFFFFFF);
        // The preview area is the box less a 3-pixel margin on each side, and ph also leaves 14
        // pixels for the source name.
        final int pw = w - 6, ph = bottom() - TOP - 17;
        final Matcher armor = ARMOR.matcher(selected.path);
        if (armor.matches()) {
            final String layer = "textures/models/armor/" + armor.group(1) + "_layer_";
            // All four layers come from the same source, each null when that source lacks it; only
            // leather gets the 0xA06540 tint, others pass -1, and the turn grows by 2 each frame.
            gfx.drawArmor(handle(source, layer + "1.png"), handle(source, layer + "2.png"), handle(source, layer + "1_overlay.png"),
                    handle(source, layer + "2_overlay.png"), armor.group(1).equals("leather") ? 0xA06540 : -1,
                    x + w / 2, TOP + 14 + ph / 2, Math.min(pw, ph) - 8, frames * 2F);
            return;
        }
        final Object[] preview = preview(source, selected.path);
        if (preview == null) {
            return;
        }
        final BufferedImage image = (BufferedImage) preview[0];
        // GUI crops are for a 256-wide texture; another image is one rect of its own size
        final int[][] crops = GuiRegions.of(selected.path);
        // A 512-wide widgets.png gives s = 2, so the crop {0, 0, 182, 22} is read from u 0, v 0 at
        // 364 by 44 texture pixels.
        final float s = crops == null ? 1F : image.getWidth() / 256F;
        final int[][] rects = crops == null ? new int[][]{{0, 0, image.getWidth(), image.getHeight()}} : crops;
        int maxW = 0, sumH = 0;
        for (final int[] r : rects) {
            maxW = Math.max(maxW, r[2]);
            sumH += r[3];
        }
        // fitted to the box, one below the other
        final float f = Math.min(pw / (maxW * s), ph / (sumH * s));
        int y = TOP + 14;
        for (final int[] r : rects) {
            gfx.image(preview[1], x + 3, y, (int) (r[2] * s * f), (int) (r[3] * s * f), (int) (r[0] * s), (int) (r[1] * s),
                    (int) (r[2] * s), (int) (r[3] * s), image.getWidth(), image.getHeight());
            // Each rectangle starts below the last by its drawn height, so they stack without
            // overlap.
            y += (int) (r[3] * s * f);
        }
    }

    private Object[] preview(String source, String path) {
        final String id = source + ":" + path;
        if (!previews.containsKey(id)) {
            final byte[] data = LegacyCore.read(source, path);
            BufferedImage image = null;
            try {
                image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
            } catch (IOException e) {
                // no preview
            }
            // The image is null when the source lacks the file or ImageIO cannot decode it, and
            // then nothing is uploaded.
            previews.put(id, image == null ? null : new Object[]{image, gfx.upload(image)});
        }
        return previews.get(id);
    }

    private Object handle(String source, String path) {
        // The second call is a cache hit, so the file is read at most once.
        return preview(source, path) == null ? null : preview(source, path)[1];
    }

    public void mouseClicked(int mx, int my, int button) {
        for (final Category c : Category.values()) {
            if (in(mx, my, 4 + c.ordinal() * TAB, 4, 2 + (c.ordinal() + 1) * TAB, 18)) {
                tab = c;
                // A tab change rebuilds the list but keeps the selected entry and its source
                // boxes.
                refresh();
                gfx.click();
            }
        }
        if (rowAt(mx, my) != null) {
            selected = rowAt(mx, my);
            // Holders are found again on each selection, so a pack enabled or disabled since is
            // reflected.
            holders = LegacyCore.holders(selected.path);
        }
        // a click on the picked source clears the choice
        final int box = (mx - BOXES) / (boxWidth() + 4);
        if (selected != null && in(mx, my, BOXES, TOP, width, bottom()) && box < holders.size()) {
            final String source = holders.get(box);
            // Clicking the source already chosen clears it; any other holder replaces it.
            LegacyCore.choose(selected.key, source.equals(LegacyCore.choice(selected.key)) ? null : source);
        }
        if (in(mx, my, 4, height - 22, 64, height - 4)) {
            LegacyCore.apply();
        }
        if (in(mx, my, 68, height - 22, 128, height - 4)) {
            gfx.close();
        }
    }

    public void mouseScrolled(int mx, int my, int amount) {
        // With 30 rows and height 480: bottom is 454, so the limit is 600 - 454 + 40 = 186; each
        // notch moves 20 pixels, a positive amount moving up, and a list shorter than the area
        // pins scroll at 0.
        scroll = Math.max(0, Math.min(rows.size() * ROW - bottom() + TOP, scroll - Integer.signum(amount) * ROW));
    }

    /** Esc closes; the rest edits the search. */
    public void keyTyped(char typedChar, int keyCode) {
        // Key code 1 is Escape and 14 is Backspace; typed character 3 is Ctrl+C and 22 is Ctrl+V.
        if (keyCode == 1) {
            gfx.close();
        } else if (typedChar == 3) {
            gfx.copy(search);
        } else if (typedChar == 22 || keyCode == 14 || typedChar >= ' ' && typedChar != 127) {
            search = typedChar == 22 ? search + gfx.paste()
                    : keyCode == 14 ? search.substring(0, Math.max(0, search.length() - 1)) : search + typedChar;
            refresh();
        }
    }

    public void close() {
        // Entries cached as null had nothing uploaded, so only real handles are released.
        for (final Object[] preview : previews.values()) {
            if (preview != null) {
                gfx.release(preview[1]);
            }
        }
        previews.clear();
    }

    private final class Row {
        final String key, path, name;
        final Gfx.ItemInfo item;
        final Object icon;

        Row(String key) {
            this.key = key;
            path = Category.nameOf(key);
            // For textures/items/apple.png, file is apple.png and base is apple.
            final String file = path.substring(path.lastIndexOf('/') + 1), base = file.replaceAll("\\.png$", "");
            final Category category = Category.of(key);
            // Only items and blocks are looked up as items; other tabs get null.
            item = category == Category.ITEMS || category == Category.BLOCKS ? gfx.item(base) : null;
            icon = item != null ? item.stack : category == Category.MOBS
                    ? gfx.spawnEgg(base.substring(0, 1).toUpperCase(Locale.ROOT) + base.substring(1)) : null;
            // The item's name wins, then the OptiFine id name, then the plain file name.
            name = item != null ? item.name : category == Category.OPTIFINE ? LegacyCore.optifineName(file) : file;
        }
    }
}
