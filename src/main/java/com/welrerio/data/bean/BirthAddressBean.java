/*
 * Wraps the birthAddressJson array as a list of AddressInfo; BirthAddressListBean reads the same
 * key into ProjectBean items instead.
 */
package com.welrerio.data.bean;

import java.io.Serializable;
import java.util.List;

public class BirthAddressBean implements Serializable {

    private List<AddressInfo> birthAddressJson;

    public List<AddressInfo> getBirthAddressJson() {
        return birthAddressJson;
    }

    public void setBirthAddressJson(List<AddressInfo> birthAddressJson) {
        this.birthAddressJson = birthAddressJson;
    }

}
