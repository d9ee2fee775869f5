// Stand-in for the Forge (FML) class of this name for Minecraft 1.7.10, not the real one: only what
// the mod and the example use.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener) {
        listeners.add(listener);
    }

    /** Calls each registered object's public @SubscribeEvent methods whose parameter takes the event. */
    public void post(Event event) {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
