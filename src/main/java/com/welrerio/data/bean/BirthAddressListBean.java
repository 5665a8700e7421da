/*
 * Reads the birthAddressJson array as ProjectBean items, the same key that BirthAddressBean reads
 * as AddressInfo entries.
 */
package com.welrerio.data.bean;

import java.io.Serializable;
import java.util.List;

public class BirthAddressListBean implements Serializable {

    private List<ProjectBean> birthAddressJson;

    public List<ProjectBean> getBirthAddressJson() {
        return birthAddressJson;
    }

    public void setBirthAddressJson(List<ProjectBean> birthAddressJson) {
        this.birthAddressJson = birthAddressJson;
    }

}
