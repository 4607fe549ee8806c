// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.UUID;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.Event;

/**
 * Not cancellable and has no setMessage here, unlike NeoForge's chat received event.
 */
public abstract class ClientChatReceivedEvent extends Event {
    public static class Player extends ClientChatReceivedEvent {
        private final ChatType.Bound boundChatType;
        private final Component message;
        private final UUID sender;

        public Player(ChatType.Bound boundChatType, Component message, UUID sender) {
            this.boundChatType = boundChatType;
            this.message = message;
            this.sender = sender;
        }

        public ChatType.Bound getBoundChatType() { return boundChatType; }
        public Component getMessage() { return message; }
        public UUID getSender() { return sender; }
    }
}
