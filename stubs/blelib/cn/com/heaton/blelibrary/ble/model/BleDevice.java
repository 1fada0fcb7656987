// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): a Bluetooth LE device.
package cn.com.heaton.blelibrary.ble.model;

public class BleDevice {
    private final String address, name;
    private int state;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getBleAddress() { return address; }

    public String getBleName() { return name; }

    public boolean isConnected() { return state == 2; }

    public boolean isConnectting() { return state == 1; }
}
