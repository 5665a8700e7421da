package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * Answer to an SMS code request.
 */
public class CodeResult implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }
}
