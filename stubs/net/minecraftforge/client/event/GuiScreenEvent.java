// Stand-in for Forge's GuiScreenEvent.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.gui.*;

public class GuiScreenEvent extends cpw.mods.fml.common.eventhandler.Event {
    public final GuiScreen gui;

    GuiScreenEvent(GuiScreen gui) { this.gui = gui; }

    public static class InitGuiEvent {
        public static class Post extends GuiScreenEvent {
            public final List<GuiButton> buttonList;
            public Post(GuiScreen gui, List<GuiButton> buttonList) { super(gui); this.buttonList = buttonList; }
        }
    }

    public static class ActionPerformedEvent {
        /**
         * This event is not cancelable here, unlike Forge.
         */
        public static class Pre extends GuiScreenEvent {
            public final GuiButton button;
            public Pre(GuiScreen gui, GuiButton button) { super(gui); this.button = button; }
        }
    }
}
