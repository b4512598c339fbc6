// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilitySet: an ordered list of registered ability cores.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.registries.RegistryObject;

public class AbilitySet {
    private final List<RegistryObject<? extends AbilityCore<?>>> abilities;

    @SafeVarargs
    public AbilitySet(RegistryObject<? extends AbilityCore<?>>... abilities) {
        this.abilities = Collections.unmodifiableList(Arrays.asList(abilities.clone()));
    }

    /** Host: the entries in the order given. */
    public List<RegistryObject<? extends AbilityCore<?>>> getAbilities() {
        return abilities;
    }
}
