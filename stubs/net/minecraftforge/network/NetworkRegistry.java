// Stand-in for the host class net.minecraftforge.network.NetworkRegistry: builds a named channel and checks it accepts its own version.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepts;
        private Predicate<String> serverAccepts;

        private ChannelBuilder(ResourceLocation name) {
            this.name = name;
        }

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder(name);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepts) {
            this.clientAccepts = accepts;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepts) {
            this.serverAccepts = accepts;
            return this;
        }

        /** Singleplayer: both ends run this same build, so each must accept the version it reports. */
        public SimpleChannel simpleChannel() {
            String v = version.get();
            if (!clientAccepts.test(v) || !serverAccepts.test(v)) {
                throw new IllegalStateException("Channel " + name + " rejects its own protocol version " + v);
            }
            return new SimpleChannel(name);
        }
    }
}
