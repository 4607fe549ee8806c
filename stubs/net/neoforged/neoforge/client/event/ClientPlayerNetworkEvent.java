// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.neoforged.bus.api.Event;

/**
 * Has no Clone subclass, unlike NeoForge.
 */
public abstract class ClientPlayerNetworkEvent extends Event {
    private final LocalPlayer player;
    private final MultiPlayerGameMode multiPlayerGameMode;
    private final Connection connection;

    ClientPlayerNetworkEvent(LocalPlayer player, MultiPlayerGameMode multiPlayerGameMode, Connection connection) {
        this.player = player;
        this.multiPlayerGameMode = multiPlayerGameMode;
        this.connection = connection;
    }

    public LocalPlayer getPlayer() { return player; }
    public MultiPlayerGameMode getMultiPlayerGameMode() { return multiPlayerGameMode; }
    public Connection getConnection() { return connection; }

    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(LocalPlayer player, MultiPlayerGameMode multiPlayerGameMode, Connection connection) {
            super(player, multiPlayerGameMode, connection);
        }
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
        public LoggingOut(LocalPlayer player, MultiPlayerGameMode multiPlayerGameMode, Connection connection) {
            super(player, multiPlayerGameMode, connection);
        }
    }
}
