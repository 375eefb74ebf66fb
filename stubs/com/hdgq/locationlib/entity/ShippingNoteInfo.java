// Stand-in for the freight location SDK: one shipping note, as fastjson fills it from script.
package com.hdgq.locationlib.entity;

public class ShippingNoteInfo {

    /** The waybill number. */
    public String shippingNoteNumber;
    /** The waybill's part number. */
    public String serialNumber;
}
