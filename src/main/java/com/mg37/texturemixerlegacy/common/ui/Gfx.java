/*
 * Drawing, text, texture upload, item lookup, clipboard and click-sound calls that a game version
 * gives the mixer screen. upload returns an opaque handle that image draws from and release frees,
 * and scissor clips later drawing until endScissor.
 */
package com.mg37.texturemixerlegacy.common.ui;

import java.awt.image.BufferedImage;
import java.util.List;

/** What a game version gives the mixer to draw with. */
public interface Gfx {
    int textWidth(String text);

    void text(String text, int x, int y, int color);

    void rect(int x1, int y1, int x2, int y2, int color);

    void scissor(int x, int y, int width, int height);

    void endScissor();

    void background();

    Object upload(BufferedImage image);

    /**
     * Draws the source rectangle u,v,uw,vh of a textureW by textureH texture, scaled into w by h
     * at x,y.
     */
    void image(Object handle, int x, int y, int w, int h, int u, int v, int uw, int vh, int textureW, int textureH);

    void release(Object handle);

    ItemInfo item(String itemModel);

    Object spawnEgg(String entityName);

    void drawItem(Object stack, int x, int y, float scale);

    void drawArmor(Object layer1, Object layer2, Object overlay1, Object overlay2, int tint,
            int x, int y, int size, float rotation);

    Object soundHandler();

    void tooltip(List<String> lines, int x, int y);

    String translate(String key, Object... args);

    String paste();

    void copy(String text);

    void click();

    void close();

    /**
     * Result of an item lookup: the stack to draw, its display name, its creative category key,
     * and the order used to sort list rows.
     */
    final class ItemInfo {
        public final Object stack;
        public final String name, category;
        public final int order;

        public ItemInfo(Object stack, String name, String category, int order) {
            this.stack = stack;
            this.name = name;
            this.category = category;
            this.order = order;
        }
    }
}
