/*
 * Setter-only holder for a liveness check request with card id, address, image and mobile. Any
 * field left unset stays null.
 */
package com.welrerio.data.bean;

/**
 * Liveness check request of the H5 verify page.
 */
public class VerifyRequest {

    private String cardId;
    private String address;
    /**
     * The image is held as a String, so the picture travels as text rather than raw bytes.
     */
    private String image;
    private String mobile;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
