package com.jalnotra.interfaces;

import java.io.Serializable;

/**
 * What an app asks of a native request, passed to the adapter under "interface".
 */
public interface AdLoadParams2 extends Serializable {
    int getAdCount();
}
