package melrinex.immersivefx.platform.event;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;

/** The player joining or leaving a world; each part is null when absent. */
public record ClientConnectionEvent(
        @Nullable LocalPlayer player, @Nullable MultiPlayerGameMode gameMode, @Nullable Connection connection) { }
