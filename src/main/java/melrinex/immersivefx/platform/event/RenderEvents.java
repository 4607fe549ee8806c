package melrinex.immersivefx.platform.event;

/**
 * Hooks for level rendering.
 */
public interface RenderEvents {
    /** When the fog is set up. */
    EventHook<RenderFogEvent> RENDER_FOG = new EventHook<>();

    /** After the sky is rendered. */
    EventHook<AfterSkyEvent> AFTER_SKY = new EventHook<>();

    /** When the level's render state is extracted. */
    EventHook<ExtractLevelRenderStateEvent> EXTRACT_LEVEL_RENDER_STATE = new EventHook<>();

    /** When custom geometry may be submitted. */
    EventHook<SubmitCustomGeometryEvent> SUBMIT_CUSTOM_GEOMETRY = new EventHook<>();
}
