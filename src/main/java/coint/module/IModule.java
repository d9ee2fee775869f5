package coint.module;

/**
 * A part of the mod that CointCore holds and hands the FML lifecycle to
 */
public interface IModule {

    String getId();

    String getName();

    void preInit();

    void init();

    void postInit();

    boolean isEnabled();
}
