// Plain stand-in for the MSA OAID SDK (a device-identifier service, not rebuilt here).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
}
