/*
 * Implements the shared Platform interface for the Forge client, fetching the Minecraft singleton
 * on every call instead of holding it. Pack listing and reloading work on the
 * ResourcePackRepository and treat the entry named TextureMixerLegacy specially: it is left out of
 * the listed inputs and is put back last when packs are reloaded. Vanilla assets are read fully
 * into byte arrays. Item and block ids are mapped to registry names with the namespace removed.
 */
package com.mg37.texturemixerlegacy.forge;

import com.mg37.texturemixerlegacy.common.Platform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

final class ForgePlatform implements Platform {
    private static final Logger LOGGER = LogManager.getLogger("Texture Mixer Legacy");

    private static Minecraft mc() {
        return Minecraft.func_71410_x();
    }

    @Override
    public File gameDir() {
        return mc().field_71412_D;
    }

    @Override
    public File resourcePacksDir() {
        return mc().func_110438_M().func_110612_e();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<File> enabledPacks() {
        final ResourcePackRepository repo = mc().func_110438_M();
        final List<File> enabled = new ArrayList<File>();
        // The list is raw, hence the cast and the suppressed warning. Each entry becomes a File
        // named after the entry, inside the directory that resourcePacksDir also returns.
        for (final Object o : repo.func_110613_c()) {
            final ResourcePackRepository.Entry entry = (ResourcePackRepository.Entry) o;
            // Skip our own generated pack.
            if ("TextureMixerLegacy".equals(entry.func_110515_d())) {
                continue;
            }
            enabled.add(new File(repo.func_110612_e(), entry.func_110515_d()));
        }
        return enabled;
    }

    @Override
    public byte[] readVanilla(String assetPath) {
        try {
            // The path is looked up in the minecraft namespace, so "textures/gui/widgets.png"
            // becomes minecraft:textures/gui/widgets.png. Any IOException from opening, reading or
            // closing yields null instead of partial data.
            final InputStream in = mc().func_110438_M().field_110620_b
                    .func_110590_a(new ResourceLocation("minecraft", assetPath));
            try {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                int read;
                // Reads in 8 KB chunks until read returns 0 or -1. The finally block closes the
                // stream even when a read throws.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String itemName(int id) {
        final Item item = Item.func_150899_d(id);
        // Returns null both when no item has this id and when the registry gives no name.
        return item == null ? null : path(Item.field_150901_e.func_148750_c(item));
    }

    @Override
    public String blockName(int id) {
        final Block block = Block.func_149729_e(id);
        return block == null ? null : path(Block.field_149771_c.func_148750_c(block));
    }

    private static String path(String id) {
        // Drops the namespace: "minecraft:stone" becomes "stone". A name without a colon is
        // returned whole, since indexOf gives -1.
        return id == null ? null : id.substring(id.indexOf(':') + 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void reloadWithGeneratedPack() {
        final Minecraft mc = mc();
        final ResourcePackRepository repo = mc.func_110438_M();
        // Refresh the pack list, keep every other selected pack and put ours last.
        repo.func_110611_a();
        final List<ResourcePackRepository.Entry> keep = new ArrayList<ResourcePackRepository.Entry>();
        ResourcePackRepository.Entry ourEntry = null;
        // keep preserves the order of func_110613_c with every TextureMixerLegacy entry removed,
        // so the generated pack can only appear once, at the end.
        for (Object o : repo.func_110613_c()) {
            final ResourcePackRepository.Entry entry = (ResourcePackRepository.Entry) o;
            if (!"TextureMixerLegacy".equals(entry.func_110515_d())) {
                keep.add(entry);
            }
        }
        // Our entry is looked up in func_110609_b instead. If several match, the last one wins; if
        // none does, the list is set without it.
        for (Object o : repo.func_110609_b()) {
            final ResourcePackRepository.Entry entry = (ResourcePackRepository.Entry) o;
            if ("TextureMixerLegacy".equals(entry.func_110515_d())) {
                ourEntry = entry;
            }
        }
        if (ourEntry != null) {
            keep.add(ourEntry);
        }
        repo.func_148527_a(keep);

        // field_151453_l is rebuilt from the list just passed to func_148527_a, name for name. It
        // must come after that call, or it would still mirror the old list when func_74303_b and
        // func_110436_a run.
        mc.field_71474_y.field_151453_l.clear();
        for (Object o : repo.func_110613_c()) {
            mc.field_71474_y.field_151453_l.add(((ResourcePackRepository.Entry) o).func_110515_d());
        }
        mc.field_71474_y.func_74303_b();
        mc.func_110436_a();
    }

    @Override
    public void log(String message) {
        LOGGER.info(message);
    }
}
