/*
 * Keeps the user's choices as a map from entry key to source name, loaded from a properties file
 * under the game folder by init, which must run before holders, entries, read or apply because
 * those use the stored platform. entries scans each enabled pack, whether a folder or a zip, under
 * assets/minecraft/ and turns each file path into a category key. holders and read then find which
 * sources hold one path and fetch its bytes. apply rebuilds the TextureMixerLegacy pack from the
 * choices, saves them, and asks the platform to reload.
 */
package com.mg37.texturemixerlegacy.common;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** What the enabled packs hold, the user's choices, and the generated pack made of them. */
public final class LegacyCore {
    /**
     * Every pack path is read below this prefix, and all paths passed in or kept as keys are
     * relative to it.
     */
    private static final String ASSETS = "assets/minecraft/";
    /** Asset path prefixes in Category order; anything else is OTHER. */
    private static final String[][] PREFIXES = {{"textures/entity/"}, {"textures/blocks/"},
            {"textures/items/", "textures/models/armor/"}, {"textures/gui/"}, {"sounds/", "sounds.json"},
            {"textures/particle/"}, {"mcpatcher/", "optifine/"}};
    // OptiFine names some files after numeric ids, e.g. block20.properties
    private static final Pattern NUMBERED = Pattern.compile("(block|item)(\\d{1,9}).*");
    /** Entry key to source name; an entry without one is left to the normal pack order. */
    private static final Properties CHOICES = new Properties();
    /**
     * Set by init; holders, entries, read and apply dereference it, so they fail if called first,
     * while choice and choose do not touch it.
     */
    private static Platform platform;

    public static void init(Platform p) {
        platform = p;
        // Cleared first so a second init with no file on disk does not keep the earlier choices.
        CHOICES.clear();
        final File file = choicesFile();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                CHOICES.load(in);
            } catch (IOException e) {
                // A broken file is logged rather than thrown, so init still finishes.
                p.log("Unreadable " + file + ": " + e);
            }
        }
        p.log(CHOICES.size() + " choices loaded");
    }

    private static File choicesFile() {
        return new File(platform.gameDir(), "config/texturemixerlegacy.properties");
    }

    /** Enabled packs by file name, in their order, then vanilla; those that hold the file. */
    public static List<String> holders(String path) {
        final List<String> names = new ArrayList<String>();
        // Pack order from the platform is kept, and vanilla is always appended last, after every
        // pack.
        for (final File pack : platform.enabledPacks()) {
            // read is called with the file name as the source, so it re-checks that the pack is
            // enabled and opens a zip again for each path asked.
            if (read(pack.getName(), path) != null) {
                names.add(pack.getName());
            }
        }
        if (platform.readVanilla(path) != null) {
            names.add("vanilla");
        }
        return names;
    }

    public static Set<String> entries() {
        final Set<String> keys = new TreeSet<String>();
        for (final File pack : platform.enabledPacks()) {
            if (pack.isDirectory()) {
                // Walking starts at assets/minecraft with an empty prefix, so folder keys match
                // the zip names after their prefix is cut.
                walk(new File(pack, ASSETS), "", keys);
                continue;
            }
            // Anything that is not a folder is opened as a zip; an unreadable one is logged and
            // skipped while the other packs are still scanned.
            try (ZipFile zip = new ZipFile(pack)) {
                for (final ZipEntry entry : Collections.list(zip.entries())) {
                    // The TreeSet merges a path held by several packs into one sorted key.
                    if (entry.getName().startsWith(ASSETS) && !entry.isDirectory()) {
                        add(keys, entry.getName().substring(ASSETS.length()));
                    }
                }
            } catch (IOException e) {
                platform.log("Unreadable " + pack + ": " + e);
            }
        }
        return keys;
    }

    private static void walk(File dir, String prefix, Set<String> keys) {
        final File[] files = dir.listFiles();
        // listFiles gives null for a pack folder without assets/minecraft, which then adds
        // nothing.
        for (final File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                walk(file, prefix + file.getName() + "/", keys);
            } else {
                add(keys, prefix + file.getName());
            }
        }
    }

    /** A .mcmeta goes with its texture, so it makes no entry of its own. */
    private static void add(Set<String> keys, String path) {
        // For example textures/blocks/stone.png.mcmeta adds nothing, while
        // textures/blocks/stone.png adds a key.
        if (!path.endsWith(".mcmeta")) {
            keys.add(categoryOf(path).key(path));
        }
    }

    public static Category categoryOf(String path) {
        // The first prefix that matches wins, and its row index picks the Category, so PREFIXES
        // must stay in the enum's order; textures/items/apple.png matches row 2, the third
        // constant.
        for (int i = 0; i < PREFIXES.length; i++) {
            for (final String prefix : PREFIXES[i]) {
                if (path.startsWith(prefix)) {
                    return Category.values()[i];
                }
            }
        }
        return Category.OTHER;
    }

    /** Null when the source lacks the file, or is no longer enabled. */
    public static byte[] read(String source, String path) {
        // The name vanilla is reserved, so a pack file of that name is never read from the pack
        // folder.
        if (source.equals("vanilla")) {
            return platform.readVanilla(path);
        }
        final File pack = new File(platform.resourcePacksDir(), source);
        // Matching is by File equality against the enabled list, so a source chosen earlier and
        // since disabled reads as null.
        if (!platform.enabledPacks().contains(pack)) {
            return null;
        }
        try {
            if (pack.isDirectory()) {
                final File file = new File(pack, ASSETS + path);
                return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
            try (ZipFile zip = new ZipFile(pack)) {
                final ZipEntry entry = zip.getEntry(ASSETS + path);
                if (entry == null) {
                    return null;
                }
                final byte[] data = new byte[(int) entry.getSize()];
                new DataInputStream(zip.getInputStream(entry)).readFully(data);
                return data;
            }
        } catch (IOException e) {
            platform.log("Unreadable " + pack + ": " + e);
            return null;
        }
    }

    public static String choice(String key) {
        return CHOICES.getProperty(key);
    }

    /** A null source clears the choice. */
    public static void choose(String key, String source) {
        if (source == null) {
            CHOICES.remove(key);
        } else {
            CHOICES.setProperty(key, source);
        }
    }

    public static void apply() {
        // The generated pack is a folder inside the resource packs folder, next to the packs it is
        // built from.
        final File out = new File(platform.resourcePacksDir(), "TextureMixerLegacy");
        try {
            // The old output is removed entirely, so a choice cleared since the last apply leaves
            // no file behind.
            delete(out);
            write(new File(out, "pack.mcmeta"), "{\"pack\":{\"pack_format\":1,\"description\":\"Texture Mixer Legacy\"}}".getBytes("UTF-8"));
            for (final String key : CHOICES.stringPropertyNames()) {
                final String path = Category.nameOf(key);
                // A chosen source that no longer holds the file, or is no longer enabled, is
                // logged and skipped, but its choice stays and is saved below.
                final byte[] data = read(choice(key), path);
                if (data == null) {
                    platform.log("Skipped " + key + ": not in " + choice(key));
                    continue;
                }
                write(new File(out, ASSETS + path), data);
                // The .mcmeta is taken from the same source as the texture, never from another
                // pack.
                final byte[] meta = read(choice(key), path + ".mcmeta");
                if (meta != null) {
                    write(new File(out, ASSETS + path + ".mcmeta"), meta);
                }
            }
            // Choices are saved only after the pack is written; any IOException returns before
            // this and before the reload.
            final ByteArrayOutputStream saved = new ByteArrayOutputStream();
            CHOICES.store(saved, null);
            write(choicesFile(), saved.toByteArray());
        } catch (IOException e) {
            platform.log("Could not apply: " + e);
            return;
        }
        platform.reloadWithGeneratedPack();
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, so the recursion stops there
        // and only the delete runs.
        final File[] files = file.listFiles();
        for (final File child : files == null ? new File[0] : files) {
            delete(child);
        }
        file.delete();
    }

    private static void write(File file, byte[] data) throws IOException {
        // Parent folders are made first because the output tree was just deleted.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public static String optifineName(String fileName) {
        final Matcher m = NUMBERED.matcher(fileName);
        // For block20.properties, group 1 is block and group 2 is 20, so platform.blockName(20) is
        // asked; at most nine digits keep parseInt within int range, and a name that does not
        // match or a null lookup gives back the file name unchanged.
        final String name = !m.matches() ? null : m.group(1).equals("block")
                ? platform.blockName(Integer.parseInt(m.group(2))) : platform.itemName(Integer.parseInt(m.group(2)));
        return name == null ? fileName : name;
    }
}
