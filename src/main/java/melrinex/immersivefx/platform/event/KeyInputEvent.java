package melrinex.immersivefx.platform.event;

/** A key pressed, repeated or released, with the modifier keys held. */
public record KeyInputEvent(int key, int keycode, int action, int modifiers) { }
