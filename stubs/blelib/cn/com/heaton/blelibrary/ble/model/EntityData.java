// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): a large write, sent in packets.
package cn.com.heaton.blelibrary.ble.model;

/**
 * Takes the builder's settings at build(); packet length defaults to 20, the rest to false, null
 * or zero.
 */
public class EntityData {
    public final boolean lastPackComplete, autoWriteMode;
    public final String address;
    public final byte[] data;
    public final int packLength;
    public final long delay;

    private EntityData(Builder b) {
        lastPackComplete = b.lastPackComplete;
        autoWriteMode = b.autoWriteMode;
        address = b.address;
        data = b.data;
        packLength = b.packLength;
        delay = b.delay;
    }

    public static class Builder {
        private boolean lastPackComplete, autoWriteMode;
        private String address;
        private byte[] data;
        private int packLength = 20;
        private long delay;

        public Builder setLastPackComplete(boolean v) { lastPackComplete = v; return this; }

        public Builder setAutoWriteMode(boolean v) { autoWriteMode = v; return this; }

        public Builder setAddress(String v) { address = v; return this; }

        public Builder setData(byte[] v) { data = v; return this; }

        public Builder setPackLength(int v) { packLength = v; return this; }

        public Builder setDelay(long v) { delay = v; return this; }

        public EntityData build() { return new EntityData(this); }
    }
}
