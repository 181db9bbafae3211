package com.mg37.texturemixerlegacy.common.ui;

/**
 * Maps legacy vanilla GUI textures to their rendered regions, so the preview
 * can crop the used parts out of a texture instead of drawing the whole image.
 *
 * {@code of} returns {u, v, w, h} rects in texture pixels that define the crop,
 * or null to draw the texture fully.
 */
final class GuiRegions {
    private GuiRegions() {
    }

    /**
     * Returns null when the path is outside textures/gui/ or has no known layout. Each rect is {u,
     * v, w, h}.
     */
    static int[][] of(String path) {
        final String prefix = "textures/gui/";
        if (!path.startsWith(prefix)) {
            return null;
        }
        final String n = path.substring(prefix.length());

        // hotbar plus the normal and hovered button strips
        if (n.equals("widgets.png")) {
            return new int[][]{{0, 0, 182, 22}, {0, 66, 200, 20}, {0, 86, 200, 20}};
        }
        if (n.equals("icons.png")) {
            return new int[][]{{0, 0, 182, 74}};
        }
        if (n.equals("book.png")) {
            return new int[][]{{0, 0, 192, 192}};
        }
        if (n.equals("demo_background.png")) {
            return new int[][]{{0, 0, 248, 166}};
        }
        // Two halves of the title logo, one below the other, separated by one pixel row (v 0 and v
        // 45, each 44 high).
        if (n.equals("title/minecraft.png")) {
            return new int[][]{{0, 0, 155, 44}, {0, 45, 155, 44}};
        }
        // creative-inventory tab strips
        if (n.startsWith("container/creative_inventory/tab_")) {
            return new int[][]{{0, 0, 195, 136}};
        }
        if (n.equals("container/creative_inventory/tabs.png")) {
            return new int[][]{{0, 0, 168, 64}};
        }

        // containers with a non-standard box size
        if (n.equals("container/generic_54.png")) {
            return new int[][]{{0, 0, 176, 222}};
        }
        if (n.equals("container/beacon.png")) {
            return new int[][]{{0, 0, 230, 219}};
        }
        if (n.equals("container/hopper.png")) {
            return new int[][]{{0, 0, 176, 133}};
        }
        // no crop for stats_icons.png
        if (n.equals("container/stats_icons.png")) {
            return null;
        }

        // other containers: the standard 176x166 box
        if (n.startsWith("container/")) {
            return new int[][]{{0, 0, 176, 166}};
        }

        // anything else: no crop
        return null;
    }
}
