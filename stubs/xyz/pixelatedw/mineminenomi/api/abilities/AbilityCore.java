// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore: what defines an ability (id, name, category, type, factory, descriptions, unlock check, icon) and makes its instances.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public class AbilityCore<T extends IAbility> {
    @FunctionalInterface
    public interface IFactory<T extends IAbility> {
        T create(AbilityCore<T> core);
    }

    @FunctionalInterface
    public interface ICanUnlock {
        boolean canUnlock(LivingEntity entity);
    }

    private final String id;
    private final String name;
    private final AbilityCategory category;
    private final AbilityType type;
    private final IFactory<T> factory;
    private final List<Component> description;
    private final List<AbilityDescriptionLine.IDescriptionLine> advancedDescription;
    private final SourceHakiNature sourceHakiNature;
    private final SourceElement sourceElement;
    private final ICanUnlock unlockCheck;
    private final ResourceLocation icon;
    private final String modId;
    private ResourceLocation registryName;

    private AbilityCore(Builder<T> b, String modId) {
        this.id = b.id;
        this.name = b.name;
        this.category = b.category;
        this.type = b.type;
        this.factory = b.factory;
        this.description = Collections.unmodifiableList(new ArrayList<>(b.description));
        this.advancedDescription = Collections.unmodifiableList(new ArrayList<>(b.advancedDescription));
        this.sourceHakiNature = b.sourceHakiNature;
        this.sourceElement = b.sourceElement;
        this.unlockCheck = b.unlockCheck;
        this.icon = b.icon;
        this.modId = modId;
    }

    public T createAbility() {
        return factory.create(this);
    }

    public String getName() { return name; }
    public AbilityCategory getCategory() { return category; }
    public AbilityType getType() { return type; }
    public ResourceLocation getIcon() { return icon; }
    public List<Component> getDescription() { return description; }
    public List<AbilityDescriptionLine.IDescriptionLine> getAdvancedDescription() { return advancedDescription; }
    public SourceHakiNature getSourceHakiNature() { return sourceHakiNature; }
    public SourceElement getSourceElement() { return sourceElement; }

    /** The registry name if registered (set at the registry step or found in the ability registry), else modId:id. */
    public ResourceLocation getId() {
        if (registryName == null) registryName = ModRegistries.ABILITIES.getKey(this);
        return registryName != null ? registryName : new ResourceLocation(modId, id);
    }

    /** Host: set by the registry step from the core's registry entry. */
    public void setRegistryName(ResourceLocation name) {
        this.registryName = name;
    }

    public boolean canUnlock(LivingEntity entity) {
        return unlockCheck == null || unlockCheck.canUnlock(entity);
    }

    @Override
    public String toString() {
        return "AbilityCore[" + getId() + "]";
    }

    public static class Builder<T extends IAbility> {
        private final String id;
        private final String name;
        private final AbilityCategory category;
        private final AbilityType type;
        private final IFactory<T> factory;
        private final List<Component> description = new ArrayList<>();
        private final List<AbilityDescriptionLine.IDescriptionLine> advancedDescription = new ArrayList<>();
        private SourceHakiNature sourceHakiNature;
        private SourceElement sourceElement;
        private ICanUnlock unlockCheck;
        private ResourceLocation icon;

        public Builder(String id, String name, AbilityCategory category, IFactory<T> factory) {
            this(id, name, category, AbilityType.ACTION, factory);
        }

        public Builder(String id, String name, AbilityCategory category, AbilityType type, IFactory<T> factory) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.type = type;
            this.factory = factory;
        }

        public Builder<T> addDescriptionLine(Component... lines) {
            Collections.addAll(description, lines);
            return this;
        }

        /** A computed line is kept with the advanced description. */
        public Builder<T> addDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) {
            Collections.addAll(advancedDescription, lines);
            return this;
        }

        public Builder<T> addAdvancedDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) {
            Collections.addAll(advancedDescription, lines);
            return this;
        }

        public Builder<T> setSourceHakiNature(SourceHakiNature nature) {
            this.sourceHakiNature = nature;
            return this;
        }

        public Builder<T> setSourceElement(SourceElement element) {
            this.sourceElement = element;
            return this;
        }

        public Builder<T> setUnlockCheck(ICanUnlock check) {
            this.unlockCheck = check;
            return this;
        }

        public Builder<T> setIcon(ResourceLocation icon) {
            this.icon = icon;
            return this;
        }

        public AbilityCore<T> build() {
            return build("mineminenomi");
        }

        public AbilityCore<T> build(String modId) {
            return new AbilityCore<>(this, modId);
        }
    }
}
