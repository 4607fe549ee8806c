/*
 * Keeps each priority's listeners in a separate list and runs exactly one list per post call.
 * Because the map keeps no order between priorities, the caller decides which priority is posted
 * first and last.
 */
package melrinex.immersivefx.platform.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * A loader-neutral event the platform posts, once per {@link Priority} that has listeners.
 *
 * @param <E> The event type.
 */
public final class EventHook<E> {
    private final Map<Priority, List<Consumer<E>>> listeners = new ConcurrentHashMap<>();

    /** Adds a listener; listeners of one priority run in the order they were added. */
    public void addListener(@Nonnull Priority priority, @Nonnull Consumer<E> listener) {
        // Copy-on-write lists let a listener be added while a post is iterating. The new listener
        // first runs on the next post.
        listeners.computeIfAbsent(priority, p -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** @return whether any listener has that priority. */
    public boolean hasListeners(@Nonnull Priority priority) {
        // This is true once any listener was added for that priority. Lists are never removed, so
        // it stays true.
        return listeners.containsKey(priority);
    }

    /** Hands the event to the listeners of one priority. */
    public void post(@Nonnull Priority priority, E event) {
        // A priority with no listeners iterates an empty list, so posting it does nothing.
        for (Consumer<E> listener : listeners.getOrDefault(priority, List.of())) {
            listener.accept(event);
        }
    }
}
