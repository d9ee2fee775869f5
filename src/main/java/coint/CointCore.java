/*
 * Forwards the three FML lifecycle events, in list order, to each module in a fixed list, which
 * here holds one EntityStatsModule. preInit loads the config file before any module runs. By the
 * time modules start, CointConfig's static fields therefore hold the file's values, or the
 * defaults it has just written.
 */
package coint;

import coint.config.CointConfig;
import coint.module.IModule;
import coint.module.entitystats.EntityStatsModule;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod class that the server loads. It hands the FML lifecycle events to each module.
 */
@Mod(modid = CointCore.MODID, name = "Coint", version = "1.0")
public class CointCore {

    public static final String MODID = "coint";
    public static final Logger LOG = LogManager.getLogger(MODID);

    /**
     * Arrays.asList gives a fixed-size list, so modules are added here, not at runtime; every
     * lifecycle loop visits them in this order.
     */
    private final List<IModule> modules = Arrays.<IModule>asList(new EntityStatsModule());

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        CointConfig.load(event.getSuggestedConfigurationFile());
        for (IModule module : modules) {
            module.preInit();
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        for (IModule module : modules) {
            module.init();
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        for (IModule module : modules) {
            module.postInit();
        }
    }
}
