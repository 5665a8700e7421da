// Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry): a message pushed to the device.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
