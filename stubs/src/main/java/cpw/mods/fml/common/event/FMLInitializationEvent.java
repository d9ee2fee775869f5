// Stand-in for the Forge (FML) class of this name for Minecraft 1.7.10, not the real one.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
