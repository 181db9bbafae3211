// Stand-in for FML's FMLCommonHandler.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.*;

/**
 * bus stays null until assigned here, unlike FML, whose handler makes its own bus.
 */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    public EventBus bus;
    public static FMLCommonHandler instance() { return INSTANCE; }
    public EventBus bus() { return bus; }
}
