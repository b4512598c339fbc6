// Stand-in for the host class net.minecraftforge.network.NetworkEvent: the handling context given to a message consumer.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;

        public Context(NetworkDirection direction) {
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The stand-in has one thread: the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing here reads the handled flag. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
