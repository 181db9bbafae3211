/*
 * Defines the user-facing texture categories and converts between a category and keys of the form
 * id/name, where id is the lower-case constant name.
 */
package com.mg37.texturemixerlegacy.common;

import java.util.Locale;

/** Top-level user categories. Every source's textures belong to one. */
public enum Category {
    MOBS, BLOCKS, ITEMS, GUI, SOUNDS, PARTICLES, OPTIFINE, OTHER;

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String key(String name) {
        return id() + "/" + name;
    }

    /**
     * Splits at the first slash, so "blocks/stone" gives BLOCKS. A key with no slash makes
     * substring(0, -1) throw, and an unknown prefix makes valueOf throw.
     */
    public static Category of(String key) {
        return valueOf(key.substring(0, key.indexOf('/')).toUpperCase(Locale.ROOT));
    }

    /**
     * Everything after the first slash: "items/a/b" gives "a/b". A key with no slash comes back
     * whole, because -1 + 1 is 0.
     */
    public static String nameOf(String key) {
        return key.substring(key.indexOf('/') + 1);
    }

    /**
     * OTHER and any constant not listed fall to the default label.
     */
    public String label() {
        switch (this) {
            case MOBS: return "Moblar";
            case BLOCKS: return "Bloklar";
            case ITEMS: return "Itemler";
            case GUI: return "GUI";
            case SOUNDS: return "Sesler";
            case PARTICLES: return "Partiküller";
            case OPTIFINE: return "OptiFine";
            default: return "Diğer";
        }
    }
}
