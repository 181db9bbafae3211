// Stand-in for Minecraft's PositionedSoundRecord.
package net.minecraft.client.audio;

public class PositionedSoundRecord {
    /**
     * Ignores the sound and pitch, unlike the game's record.
     */
    public static PositionedSoundRecord func_147674_a(net.minecraft.util.ResourceLocation sound, float pitch) {
        return new PositionedSoundRecord();
    }
}
