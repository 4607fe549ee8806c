// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

public class Biome {
    private final ClimateSettings climateSettings;

    public Biome(ClimateSettings climateSettings) { this.climateSettings = climateSettings; }

    // No biome modifiers run here.
    public ClimateSettings getModifiedClimateSettings() { return climateSettings; }

    public record ClimateSettings(
            boolean hasPrecipitation, float temperature, TemperatureModifier temperatureModifier, float downfall) { }

    public enum TemperatureModifier { NONE, FROZEN }
}
