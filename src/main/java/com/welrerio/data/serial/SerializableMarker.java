package com.welrerio.data.serial;

import java.io.Serializable;

/**
 * 可序列化标记
 */
public class SerializableMarker implements Serializable {
}
