// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * Key is the only subclass; NeoForge also has mouse input events.
 */
public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;
        private final int keycode;
        private final int action;
        private final int modifiers;

        public Key(int key, int keycode, int action, int modifiers) {
            this.key = key;
            this.keycode = keycode;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() { return key; }
        public int getKeycode() { return keycode; }
        public int getAction() { return action; }
        public int getModifiers() { return modifiers; }
    }
}
