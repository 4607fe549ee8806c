// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final Player entity;

    PlayerEvent(Player entity) { this.entity = entity; }

    public Player getEntity() { return entity; }

    public static class ItemCraftedEvent extends PlayerEvent {
        private final ItemStack crafting;

        /**
         * Takes no crafting container, unlike NeoForge's, which also takes one and exposes it
         * through getInventory.
         */
        public ItemCraftedEvent(Player entity, ItemStack crafting) {
            super(entity);
            this.crafting = crafting;
        }

        public ItemStack getCrafting() { return crafting; }
    }

    public static class ItemSmeltedEvent extends PlayerEvent {
        private final ItemStack smelting;

        public ItemSmeltedEvent(Player entity, ItemStack smelting) {
            super(entity);
            this.smelting = smelting;
        }

        public ItemStack getSmelting() { return smelting; }
    }
}
