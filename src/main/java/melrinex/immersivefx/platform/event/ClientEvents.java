package melrinex.immersivefx.platform.event;

/**
 * Hooks for the client's connection, screens, chat and input.
 */
public interface ClientEvents {
    /** When the player joins a world. */
    EventHook<ClientConnectionEvent> LOGGING_IN = new EventHook<>();

    /** When the player leaves a world. */
    EventHook<ClientConnectionEvent> LOGGING_OUT = new EventHook<>();

    /** When a screen is about to open. */
    EventHook<ScreenOpeningEvent> SCREEN_OPENING = new EventHook<>();

    /** When the player sends a chat message. */
    EventHook<ChatSendEvent> CHAT_SEND = new EventHook<>();

    /** When a player's chat message arrives. */
    EventHook<ChatReceivedEvent> CHAT_RECEIVED = new EventHook<>();

    /** When a key is pressed, repeated or released. */
    EventHook<KeyInputEvent> KEY_INPUT = new EventHook<>();
}
