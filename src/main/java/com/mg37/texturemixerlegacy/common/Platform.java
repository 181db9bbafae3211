package com.mg37.texturemixerlegacy.common;

import java.io.File;
import java.util.List;

/** What the core needs from the game it runs in. */
public interface Platform {
    File gameDir();

    File resourcePacksDir();

    /**
     * In pack order; LegacyCore compares these to resourcePacksDir plus a file name.
     */
    List<File> enabledPacks();

    byte[] readVanilla(String assetPath);

    String itemName(int id);

    String blockName(int id);

    void reloadWithGeneratedPack();

    void log(String message);
}
