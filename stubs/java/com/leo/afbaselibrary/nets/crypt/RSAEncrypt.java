// Stand-in for the base library com.leo.afbaselibrary: the RSA key holder. The app only hands it
// its three key parameters once; this stand-in keeps them and does nothing else with them.
package com.leo.afbaselibrary.nets.crypt;

public class RSAEncrypt {
    private static String sParam1;
    private static String sParam2;
    private static String sParam3;

    public static void init(String param1, String param2, String param3) {
        sParam1 = param1;
        sParam2 = param2;
        sParam3 = param3;
    }
}
