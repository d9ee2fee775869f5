// Stand-in for the Forge (FML) class of this name for Minecraft 1.7.10, not the real one: only what
// the mod and the example use.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The bus that the server's tick events are posted on. */
    public EventBus bus() {
        return bus;
    }
}
