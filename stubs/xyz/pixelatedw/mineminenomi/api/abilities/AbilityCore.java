// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore: what defines an ability (id, name, category, type, factory, unlock check) and makes its instances; descriptions, sources and icon are taken but not kept.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesources.SourceHakiNature;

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
    private final ICanUnlock unlockCheck;

    private AbilityCore(Builder<T> b) {
        this.id = b.id;
        this.name = b.name;
        this.category = b.category;
        this.type = b.type;
        this.factory = b.factory;
        this.unlockCheck = b.unlockCheck;
    }

    public T createAbility() {
        return factory.create(this);
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public AbilityCategory getCategory() { return category; }
    public AbilityType getType() { return type; }

    public boolean canUnlock(LivingEntity entity) {
        return unlockCheck == null || unlockCheck.canUnlock(entity);
    }

    public static class Builder<T extends IAbility> {
        private final String id;
        private final String name;
        private final AbilityCategory category;
        private final AbilityType type;
        private final IFactory<T> factory;
        private ICanUnlock unlockCheck;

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

        public Builder<T> addDescriptionLine(Component... lines) { return this; }
        public Builder<T> addDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) { return this; }
        public Builder<T> addAdvancedDescriptionLine(AbilityDescriptionLine.IDescriptionLine... lines) { return this; }
        public Builder<T> setSourceHakiNature(SourceHakiNature nature) { return this; }
        public Builder<T> setSourceElement(SourceElement element) { return this; }
        public Builder<T> setIcon(ResourceLocation icon) { return this; }

        public Builder<T> setUnlockCheck(ICanUnlock check) {
            this.unlockCheck = check;
            return this;
        }

        public AbilityCore<T> build() {
            return new AbilityCore<>(this);
        }

        public AbilityCore<T> build(String modId) {
            return build();
        }
    }
}
