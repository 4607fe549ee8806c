// Stand-in for FancyModLoader.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModList {
    private static volatile ModList instance;
    private final List<IModFileInfo> files;
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    private ModList(List<IModFileInfo> files) {
        this.files = List.copyOf(files);
        for (IModFileInfo file : files) {
            // A repeated mod id silently keeps its first container, whereas FancyModLoader reports
            // duplicate mods as a loading error.
            for (IModInfo mod : file.getMods()) containers.putIfAbsent(mod.getModId(), new ModContainer(mod));
        }
    }

    /** Makes the mod list, with one container per mod id. */
    public static ModList of(List<IModFileInfo> files) { return instance = new ModList(files); }

    /** @return the mod list, or null before the loader has made it. */
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return containers.containsKey(modId); }
    public List<IModFileInfo> getModFiles() { return files; }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(containers.get(modId));
    }
}
