// Stand-in for the Forge (FML) class of this name for Minecraft 1.7.10, not the real one: only what
// the mod and the example use.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class TickEvent extends Event {

    public enum Phase {
        START, END
    }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** Posted at the start and at the end of each server tick. */
    public static class ServerTickEvent extends TickEvent {

        public ServerTickEvent(Phase phase) {
            super(phase);
        }
    }
}
