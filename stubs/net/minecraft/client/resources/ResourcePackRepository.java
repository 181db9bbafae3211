// Stand-in for Minecraft's ResourcePackRepository.
package net.minecraft.client.resources;

import java.io.*;
import java.util.*;

import net.minecraft.util.*;

public class ResourcePackRepository {
    public final DefaultResourcePack field_110620_b;
    private final File dir;
    private final List<Entry> available = new ArrayList<Entry>(), selected = new ArrayList<Entry>();

    public ResourcePackRepository(File gameDir) {
        dir = new File(gameDir, "resourcepacks");
        dir.mkdirs();
        field_110620_b = new DefaultResourcePack(new File(gameDir, "vanilla"));
        func_110611_a();
        // Every listed pack starts selected, whereas Minecraft restores the selection saved in its
        // settings.
        selected.addAll(available);
    }

    public File func_110612_e() { return dir; }

    public void func_110611_a() {
        final File[] files = dir.listFiles();
        Arrays.sort(files);
        available.clear();
        for (final File file : files) {
            if (file.isDirectory() || file.getName().endsWith(".zip")) { available.add(new Entry(file.getName())); }
        }
    }

    public List<Entry> func_110609_b() { return available; }
    public List<Entry> func_110613_c() { return selected; }

    public void func_148527_a(List<Entry> entries) {
        selected.clear();
        selected.addAll(entries);
    }

    public static class Entry {
        private final String name;

        Entry(String name) { this.name = name; }
        public String func_110515_d() { return name; }
    }

    public static class DefaultResourcePack {
        private final File dir;

        DefaultResourcePack(File dir) { this.dir = dir; }

        public InputStream func_110590_a(ResourceLocation location) throws IOException {
            return new FileInputStream(new File(dir, "assets/" + location.domain + "/" + location.path));
        }
    }
}
