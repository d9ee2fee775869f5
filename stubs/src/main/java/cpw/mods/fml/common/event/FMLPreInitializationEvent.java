// Stand-in for the Forge (FML) class of this name for Minecraft 1.7.10, not the real one: only what
// the mod and the example use.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configurationFile;

    public FMLPreInitializationEvent(File configurationFile) {
        this.configurationFile = configurationFile;
    }

    /** The mod's own file in the server's config folder. */
    public File getSuggestedConfigurationFile() {
        return configurationFile;
    }
}
