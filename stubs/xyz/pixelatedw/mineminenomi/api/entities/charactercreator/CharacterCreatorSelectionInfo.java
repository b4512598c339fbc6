// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo: the top/bottom ability rows of a race or style (icon and order are not kept).
package xyz.pixelatedw.mineminenomi.api.entities.charactercreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CharacterCreatorSelectionInfo {
    private final List<Supplier<? extends AbilityCore<?>>> topAbilities = new ArrayList<>();
    private final List<Supplier<? extends AbilityCore<?>>> bottomAbilities = new ArrayList<>();

    public CharacterCreatorSelectionInfo(ResourceLocation icon, int order) {
    }

    @SafeVarargs
    public final CharacterCreatorSelectionInfo addTopAbilities(Supplier<? extends AbilityCore<?>>... abilities) {
        Collections.addAll(topAbilities, abilities);
        return this;
    }

    @SafeVarargs
    public final CharacterCreatorSelectionInfo addBottomAbilities(Supplier<? extends AbilityCore<?>>... abilities) {
        Collections.addAll(bottomAbilities, abilities);
        return this;
    }

    public List<Supplier<? extends AbilityCore<?>>> getTopAbilities() { return Collections.unmodifiableList(topAbilities); }
    public List<Supplier<? extends AbilityCore<?>>> getBottomAbilities() { return Collections.unmodifiableList(bottomAbilities); }
}
