package melrinex.immersivefx.platform.event;

import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;

/** A player's chat message that arrived: how it is decorated, the text and the sender. */
public record ChatReceivedEvent(ChatType.Bound boundChatType, Component message, UUID sender) { }
