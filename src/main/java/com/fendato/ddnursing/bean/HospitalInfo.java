package com.fendato.ddnursing.bean;

/**
 * Reply of service/hospital: the picture url of the hospital's charge QR code, empty when none.
 */
public class HospitalInfo {

    /**
     * Named like its JSON key; renaming it makes Gson leave it null.
     */
    private String charge_qrcode;

    public String getCharge_qrcode() {
        return charge_qrcode;
    }
}
