package melrinex.immersivefx.platform.event;

/** A chat message the player sends. */
public record ChatSendEvent(String message) { }
