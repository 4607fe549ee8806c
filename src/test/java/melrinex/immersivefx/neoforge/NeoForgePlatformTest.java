/*
 * Checks NeoForgePlatform against NeoForge's mod list, version checker, block and key-mapping
 * APIs. Mod queries read whatever ModList.of last set, and update status is translated from
 * VersionChecker results. A custom appearance is detected by whether a block overrides
 * getAppearance. Each platform key modifier maps to NeoForge's modifier by name.
 */
package melrinex.immersivefx.neoforge;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;

import melrinex.immersivefx.platform.IPlatform;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndLightGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.common.VersionChecker;
import net.neoforged.neoforge.common.VersionChecker.CheckResult;
import net.neoforged.neoforge.common.VersionChecker.Status;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.junit.jupiter.api.Test;

class NeoForgePlatformTest {
    private final NeoForgePlatform platform = new NeoForgePlatform();

    @Test
    void modListAnswersFromNeoForge() {
        // The mod list is global, so this checks the state before this test fills it.
        assertFalse(platform.isModLoaded("a"));
        ModInfo a = new ModInfo("a", "A", "1.0");
        ModInfo b = new ModInfo("b", "B", "1.0");
        ModInfo c = new ModInfo("c", "C", "1.0");
        // Two mod sources, with 'b' in both. The first one wins, and getModIds lists each id once.
        ModList.of(List.of(() -> List.of(a, b), () -> List.of(new ModInfo("b", "Other B", "2.0"), c)));
        assertTrue(platform.isModLoaded("a"));
        assertEquals(List.of("a", "b", "c"), platform.getModIds());
        assertEquals(Optional.of(new IPlatform.ModInfo("b", "B", "1.0")), platform.getModInfo("b"));

        VersionChecker.setResult(a, new CheckResult(Status.OUTDATED, new ComparableVersion("2.1"), "updates/a"));
        // An outdated result with no target version or link still gives a status, with both fields
        // null.
        VersionChecker.setResult(b, new CheckResult(Status.OUTDATED, null, null));
        // An up-to-date mod gives empty, the same as a mod that is not loaded.
        VersionChecker.setResult(c, new CheckResult(Status.UP_TO_DATE, new ComparableVersion("1.0"), null));
        assertEquals(Optional.of(new IPlatform.UpdateStatus("2.1", "updates/a")), platform.getOutdatedStatus("a"));
        assertEquals(Optional.of(new IPlatform.UpdateStatus(null, null)), platform.getOutdatedStatus("b"));
        assertEquals(Optional.empty(), platform.getOutdatedStatus("c"));
        assertEquals(Optional.empty(), platform.getOutdatedStatus("unknown"));
    }

    @Test
    void customAppearanceOnlyWhenTheBlockOverridesIt() {
        // Overriding getAppearance, even to return the state unchanged, counts as a custom
        // appearance.
        Block custom = new Block(null, null) {
            @Override
            public BlockState getAppearance(BlockState state, BlockAndLightGetter level, BlockPos pos, Direction side,
                    BlockState queryState, BlockPos queryPos) {
                return state;
            }
        };
        assertFalse(platform.hasCustomAppearance(new Block(null, null)));
        assertTrue(platform.hasCustomAppearance(custom));
    }

    @Test
    void everyKeyModifierMapsToNeoForgesOfTheSameName() {
        KeyMapping key = new KeyMapping(new InputConstants.Key(65));
        InputConstants.Key code = new InputConstants.Key(66);
        // One key mapping is reused, so each round must replace both the modifier and the key, and
        // the modifier must share its enum name.
        for (IPlatform.KeyModifier modifier : IPlatform.KeyModifier.values()) {
            platform.setKeyModifierAndCode(key, modifier, code);
            assertEquals(modifier.name(), key.getKeyModifier().name());
            assertSame(code, key.getKey());
        }
    }
}
