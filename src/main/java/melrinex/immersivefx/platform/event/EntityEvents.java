package melrinex.immersivefx.platform.event;

/**
 * Hooks for entities and players.
 */
public interface EntityEvents {
    /** Before each player tick. */
    EventHook<PlayerTickEvent> PLAYER_TICK_START = new EventHook<>();

    /** After each player tick. */
    EventHook<PlayerTickEvent> PLAYER_TICK_END = new EventHook<>();

    /** Before each entity tick, also a canceled one. */
    EventHook<EntityTickEvent> ENTITY_TICK = new EventHook<>();

    /** When an entity joins a level. */
    EventHook<EntityJoinLevelEvent> JOIN_LEVEL = new EventHook<>();

    /** When a player crafts an item. */
    EventHook<ItemResultEvent> ITEM_CRAFTED = new EventHook<>();

    /** When a player takes a smelted item. */
    EventHook<ItemResultEvent> ITEM_SMELTED = new EventHook<>();

    /** When a player right-clicks a block. */
    EventHook<RightClickBlockEvent> RIGHT_CLICK_BLOCK = new EventHook<>();
}
