// Stand-in for Forge's MinecraftForge.
package net.minecraftforge.common;

/**
 * Starts null here; Forge creates the bus when the class loads.
 */
public class MinecraftForge { public static cpw.mods.fml.common.eventhandler.EventBus EVENT_BUS; }
