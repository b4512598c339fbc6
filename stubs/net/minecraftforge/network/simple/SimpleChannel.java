// Stand-in for the host class net.minecraftforge.network.simple.SimpleChannel: message types by id; send runs encode, decode and (on a client) the handler.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, MessageBuilder<?>> byId = new TreeMap<>();
    /** Host: every message sent, as decoded from its bytes. */
    public final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /**
     * The direction argument is ignored in this stub, whereas Forge uses it to limit which side
     * may receive the message.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id);
    }

    /** Host: the registered message classes in id order. */
    public List<Class<?>> getMessageTypes() {
        return byId.values().stream().<Class<?>>map(r -> r.type).toList();
    }

    /**
     * This stub ignores the target, unlike Forge, which sends the message over the network to it.
     * Here the message is encoded to a buffer and decoded back, the decoded copy is recorded in
     * sent, and the handler runs directly whenever a client instance exists.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MessageBuilder<M> reg = find(message);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        reg.encoder.accept(message, buf);
        M copy = reg.decoder.apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException(buf.readableBytes() + " bytes left after decoding " + reg.type.getName());
        sent.add(copy);
        if (Minecraft.m_91087_() != null && reg.consumer != null) {
            NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
            reg.consumer.accept(copy, () -> context);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> MessageBuilder<M> find(M message) {
        for (MessageBuilder<?> r : byId.values()) {
            if (r.type == message.getClass()) return (MessageBuilder<M>) r;
        }
        throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
    }

    /** Once added, the builder is the message type's registration. */
    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null) throw new IllegalStateException("Message " + type.getName() + " needs an encoder and a decoder");
            if (byId.containsKey(id)) throw new IllegalStateException("Message id " + id + " already used on " + name);
            if (getMessageTypes().contains(type)) throw new IllegalStateException("Message " + type.getName() + " already registered on " + name);
            byId.put(id, this);
        }
    }
}
